/* Stand-in for the JOGL 1.1 API that this project is written against, handing on to JOGL 2. */
package javax.media.opengl;

/**
 * A component that renders with OpenGL and calls its listeners to draw.
 */
public interface GLAutoDrawable {
    /** The GL to call while a listener is drawing. */
    GL getGL();

    void addGLEventListener(GLEventListener listener);

    int getWidth();

    int getHeight();

    /** The JOGL 2 drawable that this one hands on to. */
    com.jogamp.opengl.GLAutoDrawable getDelegate();
}
