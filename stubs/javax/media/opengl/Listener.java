/* Stand-in for the JOGL 1.1 API that this project is written against, handing on to JOGL 2. */
package javax.media.opengl;

/**
 * Hands the events of a JOGL 2 drawable on to a listener of the stand-in drawable that wraps it.
 */
class Listener implements com.jogamp.opengl.GLEventListener {
    private final GLAutoDrawable drawable;
    private final GLEventListener listener;

    Listener(GLAutoDrawable drawable, GLEventListener listener) {
        this.drawable = drawable;
        this.listener = listener;
    }

    public void init(com.jogamp.opengl.GLAutoDrawable delegate) {
        listener.init(drawable);
    }

    public void display(com.jogamp.opengl.GLAutoDrawable delegate) {
        listener.display(drawable);
    }

    public void reshape(com.jogamp.opengl.GLAutoDrawable delegate, int x, int y, int width, int height) {
        listener.reshape(drawable, x, y, width, height);
    }

    public void dispose(com.jogamp.opengl.GLAutoDrawable delegate) {
    }
}
