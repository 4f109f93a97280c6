package org.jdesktop.jogl;

import com.sun.opengl.util.j2d.TextureRenderer;
import com.sun.opengl.util.texture.Texture;
import com.sun.opengl.util.texture.TextureCoords;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLException;

import org.jdesktop.swingx.painter.CheckerboardPainter;
import org.jdesktop.swingx.painter.Painter;

/**
 * This class offers two painters, one for the "front" of the
 * surface, and one for the "back". It is assumed that the painter
 * will be facing "front" by default, but the yAngle transform
 * can be applied to swap between front and back as needed.
 */
public class DoublePainter3DSurface extends Abstract3DSurface {
    /**
     * Paints a separate texture for each face of one quad. Both painters are painted and uploaded
     * on every visible frame, whether or not they changed.
     */
    private Painter frontPainter;
    private Painter backPainter;
    private TextureRenderer frontRenderer, backRenderer;
    private int width, height;
    
    /**
     * Create a new painter surface with the default "front" and
     * "back" painters, both checkerboards. You must set the
     * front and back painters yourself (e.g., through setFrontPainter
     * and setBackPainter); otherwise they will simply render the
     * default checkerboard painters.
     * 
     * @param width the width in pixels of the texture
     * @param height the height in pixels of the texture
     */
    public DoublePainter3DSurface(int width, int height) {
        this.width = width;
        this.height = height;
        
        // create implicit painters
        setFrontPainter(new CheckerboardPainter(Color.WHITE, Color.BLACK, 25));
        setBackPainter(new CheckerboardPainter(Color.BLUE, Color.GREEN, 25));
    }

    /**
     * display uses these renderers without a null check, so init must run before the first
     * display.
     */
    public void init(GLAutoDrawable drawable) {
        frontRenderer = new TextureRenderer(width, height, false);
        backRenderer = new TextureRenderer(width, height, false);
    }

    public void display(GLAutoDrawable drawable) {
        if (isVisible()) {
            // First draw the painters onto the textures
            paintOntoTexture(frontRenderer, getFrontPainter());
            paintOntoTexture(backRenderer, getBackPainter());
            
            // Now render the textures onto the quads
            GL gl = drawable.getGL();
            frontRenderer.getTexture();
            
            // transformations
            gl.glTranslatef(getAnchorX(), getAnchorY(), getAnchorZ());
            // GL normalises the axis, so (0, 2, 0) is the Y axis; the matching undo below rotates
            // about (0, 1, 0).
            gl.glRotatef(yAngle, 0, 2, 0);
            
            // Render front
            drawTextureQuad(gl, frontRenderer.getTexture(), false);
            
            // Render back
            float epsilon = .01f;
            // The back face sits 0.01 units behind the front so the two quads do not fight in the
            // depth test; the offset is undone straight after.
            gl.glTranslatef(0, 0, -epsilon);
            drawTextureQuad(gl, backRenderer.getTexture(), true);
            gl.glTranslatef(0, 0, epsilon);
            
            // restore modelview matrix
            gl.glRotatef(-yAngle, 0, 1, 0);
            gl.glTranslatef(-getAnchorX(), -getAnchorY(), -getAnchorZ());
        }
    }

    private void drawTextureQuad(GL gl, Texture tex, boolean flipLR)
            throws GLException {
        TextureCoords tc = tex.getImageTexCoords();
        float tx1 = tc.left();
        float ty1 = tc.top();
        float tx2 = tc.right();
        float ty2 = tc.bottom();
        // Ten texture pixels per world unit: a 100 by 100 surface becomes a 10 by 10 quad centred
        // on the anchor.
        float w = width / 10f;
        float h = height / 10f;
        
        // render a single rectangle facing the Z axis
        tex.bind();
        tex.enable();
        gl.glBegin(GL.GL_QUADS);
        float x = -w / 2f;
        float y = -h / 2f;
        float z = 0;
        float a = getAlpha();
        gl.glColor4f(a, a, a, a); // alpha only
        
        // check if we need to flip the L-R image
        if (flipLR) {
            float t = tx1;
            tx1 = tx2;
            tx2 = t;
        }
        
        // main quad
        gl.glTexCoord2f(tx1, ty1);
        gl.glVertex3f(x,   y+h, z);
        gl.glTexCoord2f(tx2, ty1);
        gl.glVertex3f(x+w, y+h, z);
        gl.glTexCoord2f(tx2, ty2);
        gl.glVertex3f(x+w, y  , z);
        gl.glTexCoord2f(tx1, ty2);
        gl.glVertex3f(x,   y  , z);
        
        gl.glEnd();
        tex.disable();
    }

    /**
     * Used for both faces. Throws NullPointerException if the painter was set to null. The whole
     * renderer is uploaded after every paint.
     */
    private void paintOntoTexture(TextureRenderer renderer, Painter painter) {
        Graphics2D g2d = renderer.createGraphics();
        painter.paint(g2d, null, width, height);
        g2d.dispose();
        int iw = renderer.getWidth();
        int ih = renderer.getHeight();
        renderer.sync(0, 0, iw, ih);
    }
    
    public Painter getFrontPainter() {
        return frontPainter;
    }

    public void setFrontPainter(Painter frontPainter) {
        this.frontPainter = frontPainter;
    }

    public Painter getBackPainter() {
        return backPainter;
    }

    public void setBackPainter(Painter backPainter) {
        this.backPainter = backPainter;
    }
}
