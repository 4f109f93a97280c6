/* Stand-in for the JOGL 1.1 API that this project is written against, handing on to JOGL 2. */
package javax.media.opengl;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;

/**
 * The fixed-function calls that the scene makes, on the GL of the drawable that is rendering.
 */
public class GL {
    public static final int GL_QUADS = GL2.GL_QUADS;
    public static final int GL_BLEND = GL2.GL_BLEND;
    public static final int GL_ONE = GL2.GL_ONE;
    public static final int GL_ONE_MINUS_SRC_ALPHA = GL2.GL_ONE_MINUS_SRC_ALPHA;
    public static final int GL_TEXTURE_ENV = GL2.GL_TEXTURE_ENV;
    public static final int GL_TEXTURE_ENV_MODE = GL2.GL_TEXTURE_ENV_MODE;
    public static final int GL_MODULATE = GL2.GL_MODULATE;
    public static final int GL_DEPTH_TEST = GL2.GL_DEPTH_TEST;
    public static final int GL_COLOR_BUFFER_BIT = GL2.GL_COLOR_BUFFER_BIT;
    public static final int GL_DEPTH_BUFFER_BIT = GL2.GL_DEPTH_BUFFER_BIT;
    public static final int GL_MODELVIEW = GL2.GL_MODELVIEW;
    public static final int GL_PROJECTION = GL2.GL_PROJECTION;

    private final GL2 gl;

    GL(com.jogamp.opengl.GL gl) {
        // Only a context that offers the GL2 profile is accepted here, since getGL2 throws a
        // GLException for any other, whereas JOGL 1.1's GL interface carried these fixed-function
        // calls on every context.
        this.gl = gl.getGL2();
    }

    /**
     * The drawables' capabilities: JOGL 1.1's 24-bit depth buffer, where JOGL 2 asks for 16 bits,
     * too few to keep the two faces of a DoublePainter3DSurface apart.
     */
    static GLCapabilities capabilities() {
        GLCapabilities capabilities = new GLCapabilities(GLProfile.getDefault());
        capabilities.setDepthBits(24);
        return capabilities;
    }

    public void setSwapInterval(int interval) {
        gl.setSwapInterval(interval);
    }

    public void glEnable(int cap) {
        gl.glEnable(cap);
    }

    public void glDisable(int cap) {
        gl.glDisable(cap);
    }

    public void glClearColor(float red, float green, float blue, float alpha) {
        gl.glClearColor(red, green, blue, alpha);
    }

    public void glClear(int mask) {
        gl.glClear(mask);
    }

    public void glViewport(int x, int y, int width, int height) {
        gl.glViewport(x, y, width, height);
    }

    public void glMatrixMode(int mode) {
        gl.glMatrixMode(mode);
    }

    public void glLoadIdentity() {
        gl.glLoadIdentity();
    }

    public void glTranslatef(float x, float y, float z) {
        gl.glTranslatef(x, y, z);
    }

    public void glRotatef(float angle, float x, float y, float z) {
        gl.glRotatef(angle, x, y, z);
    }

    public void glBlendFunc(int sfactor, int dfactor) {
        gl.glBlendFunc(sfactor, dfactor);
    }

    public void glTexEnvi(int target, int pname, int param) {
        gl.glTexEnvi(target, pname, param);
    }

    public void glBegin(int mode) {
        gl.glBegin(mode);
    }

    public void glEnd() {
        gl.glEnd();
    }

    public void glColor4f(float red, float green, float blue, float alpha) {
        gl.glColor4f(red, green, blue, alpha);
    }

    public void glTexCoord2f(float s, float t) {
        gl.glTexCoord2f(s, t);
    }

    public void glVertex3f(float x, float y, float z) {
        gl.glVertex3f(x, y, z);
    }
}
