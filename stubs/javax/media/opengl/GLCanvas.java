/* Stand-in for the JOGL 1.1 API that this project is written against, handing on to JOGL 2. */
package javax.media.opengl;

import java.awt.BorderLayout;
import java.awt.Panel;

/**
 * The heavyweight drawable: a panel filled by a JOGL 2 GLCanvas.
 */
public class GLCanvas extends Panel implements GLAutoDrawable {
    private final com.jogamp.opengl.awt.GLCanvas canvas = new com.jogamp.opengl.awt.GLCanvas(GL.capabilities());

    public GLCanvas() {
        super(new BorderLayout());
        add(canvas, BorderLayout.CENTER);
    }

    public GL getGL() {
        // Wraps anew on every call, so results are never the same object, unlike JOGL 1.1's getGL.
        return new GL(canvas.getGL());
    }

    public void addGLEventListener(GLEventListener listener) {
        canvas.addGLEventListener(new Listener(this, listener));
    }

    public com.jogamp.opengl.GLAutoDrawable getDelegate() {
        return canvas;
    }
}
