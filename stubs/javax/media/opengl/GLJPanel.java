/* Stand-in for the JOGL 1.1 API that this project is written against, handing on to JOGL 2. */
package javax.media.opengl;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The lightweight drawable: a Swing panel filled by a JOGL 2 GLJPanel.
 */
public class GLJPanel extends JPanel implements GLAutoDrawable {
    private final com.jogamp.opengl.awt.GLJPanel panel = new com.jogamp.opengl.awt.GLJPanel(GL.capabilities());

    public GLJPanel() {
        super(new BorderLayout());
        add(panel, BorderLayout.CENTER);
    }

    public GL getGL() {
        // Wraps anew on every call, so results are never the same object, unlike JOGL 1.1's getGL.
        return new GL(panel.getGL());
    }

    public void addGLEventListener(GLEventListener listener) {
        panel.addGLEventListener(new Listener(this, listener));
    }

    public com.jogamp.opengl.GLAutoDrawable getDelegate() {
        return panel;
    }
}
