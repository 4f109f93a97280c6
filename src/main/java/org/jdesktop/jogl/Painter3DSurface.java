/*
 * Draws a Swing painter's output onto a flat textured quad placed in a 3D scene. init creates a
 * texture renderer of the current pixel size. Each display call runs the painter into that
 * renderer only while the surface is dirty, uploads the result, then draws a quad moved to the
 * anchor, turned about Y and sized by scale, with an optional fading mirror below it. repaint
 * queues the same painting step on one background thread that all instances share, and the dirty
 * flag and the instance lock keep it in step with display.
 */
package org.jdesktop.jogl;

import com.sun.opengl.util.j2d.TextureRenderer;
import com.sun.opengl.util.texture.Texture;
import com.sun.opengl.util.texture.TextureCoords;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLException;

import org.jdesktop.swingx.painter.CheckerboardPainter;
import org.jdesktop.swingx.painter.Painter;

/**
 * Functions generally similar to a JXPainter, but created as part of a scene graph.
 * It therefore has a position, rotation and scale.
 */
public class Painter3DSurface extends Abstract3DSurface {
    /**
     * Created in init, so display and repaint need init to have run first; its size is fixed at
     * the width and height held at that moment.
     */
    private TextureRenderer panelRenderer;
    private int width, height;
    private Painter painter;
    private float scale = 1.0f;
    private boolean animated = false;
    private boolean dirty = true;
    private boolean reflectionEnabled = false;
    /**
     * Off-screen ARGB image that is the paint target only when direct buffer drawing is off; with
     * it on, painting goes straight into the renderer.
     */
    private BufferedImage buf;
    
    /**
     * Creates a new basic surface with the specified width and height. You
     * will probably need to set the painter yourself after creating this
     * panel.
     *
     * @param width the pixel width of this panel
     * @param height the pixel height of this panel
     */
    public Painter3DSurface(int width, int height) {
        buf = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        setWidth(width);
        setHeight(height);
        setAnchor(new Point3f(0, 0, 0));
        setPainter(new CheckerboardPainter(Color.GRAY, Color.WHITE, 50));
        setVisible(true);
    }
    
    /**
     * Set by the background task and cleared after a paint, so repaint queues nothing while it is
     * true.
     */
    private  boolean isDrawing = false;
    private final boolean useThreadedPainting = true;
    /**
     * Static and single-threaded, so repaint requests from every surface run one at a time, in
     * submission order, on the same worker.
     */
    private static ExecutorService pool = Executors.newFixedThreadPool(1);
    public void repaint() {
        // Queues the paint instead of painting on the caller's thread; the painter still runs only
        // if the surface is dirty, and display does the upload.
        if (painter != null & !isDrawing) {
            pool.execute(new Runnable() {
                public void run() {
                    isDrawing = true;
                    doPaintSurface();
                }
            });
        }
    }

    /**
     * Both branches end with a sync over the whole renderer, which copies its image into the GL
     * texture and so belongs in the GL context; being synchronized with executePainter, an upload
     * never overlaps a paint of this instance.
     */
    private synchronized void syncTexture() throws GLException {
        if (useDirectBufferDrawing) {
            int iw = panelRenderer.getWidth();
            int ih = panelRenderer.getHeight();
            panelRenderer.sync(0, 0, iw, ih);
        } else {
            Graphics2D g2d = panelRenderer.createGraphics();
            g2d.drawImage(buf, 0, 0, null);
            g2d.dispose();
            int iw = panelRenderer.getWidth();
            int ih = panelRenderer.getHeight();
            panelRenderer.sync(0, 0, iw, ih);
        }
    }

    private boolean useDirectBufferDrawing = true;
    
    private void doPaintSurface() {
        if (useDirectBufferDrawing) {
            Graphics2D g2d = panelRenderer.createGraphics();
            paintSurface(g2d, panelRenderer.getWidth(), panelRenderer.getHeight());
            g2d.dispose();
        } else {
            Graphics2D g2d = (Graphics2D) buf.getGraphics();
            paintSurface(g2d, buf.getWidth(), buf.getHeight());
            g2d.dispose();
        }
    }
    
    public void init(GLAutoDrawable drawable) {
        panelRenderer = new TextureRenderer(width, height, false);
    }

    protected void paintSurface(Graphics2D g, int width, int height) {
        executePainter(g, width, height);
    }

    /**
     * Paints nothing unless the surface is dirty and a painter is set; the painter gets a null
     * object and the pixel size of the target.
     */
    private synchronized void executePainter(Graphics2D g,
            int width, int height)
    {
        if (isDirty() && getPainter() != null) {
            getPainter().paint(g, null, width, height);
            isDrawing = false;
        }
    }

    public void display(GLAutoDrawable drawable) {
        if (isVisible()) {
            // Runs every frame, but once the first upload clears dirty, executePainter returns at
            // once, so a new painter only shows after setDirty(true).
            doPaintSurface();
            
            // have we painted?
            if (isDirty()) {
            	// Clearing dirty after the upload stops painting and uploading again on later
            	// frames.
            	syncTexture();
                setDirty(false);
            }
            GL gl = drawable.getGL();
            Texture tex = panelRenderer.getTexture();
            TextureCoords tc = tex.getImageTexCoords();
            float tx1 = tc.left();
            float ty1 = tc.top();
            float tx2 = tc.right();
            float ty2 = tc.bottom();

            // setup alpha blending
            if (isReflectionEnabled()) {
                // A source factor of ONE expects colours already multiplied by alpha, which is why
                // the vertex colour repeats alpha in all four channels and MODULATE multiplies
                // each texel by it.
                gl.glEnable(GL.GL_BLEND);
                gl.glBlendFunc(GL.GL_ONE, GL.GL_ONE_MINUS_SRC_ALPHA);
                gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, GL.GL_MODULATE);
            }
            // Ten pixels make one scene unit and scale then multiplies: a 500 by 500 surface at
            // scale 0.3 becomes a 15 by 15 unit quad centred on the anchor.
            float w = scale * getWidth() / 10f;
            float h = scale * getHeight() / 10f;
            tex.bind();
            tex.enable();
            
            gl.glTranslatef(getAnchorX(), getAnchorY(), getAnchorZ());
            // glRotatef normalises its axis, so (0, 2, 0) is a plain turn about Y that the later
            // call with (0, 1, 0) undoes exactly.
            gl.glRotatef(yAngle, 0, 2, 0);

            gl.glBegin(GL.GL_QUADS);
            float x = -w / 2f;
            float y = -h / 2f;
            float z = 0;
            float a = getAlpha();
            gl.glColor4f(a, a, a, a); // alpha only
            // Top Left Of The Texture and Quad
            gl.glTexCoord2f(tx1, ty1);
            gl.glVertex3f(x,   y + h, z);
            // Top Right Of The Texture and Quad
            gl.glTexCoord2f(tx2, ty1);
            gl.glVertex3f(x + w, y + h, z);
            // Bottom Right Of The Texture and Quad
            gl.glTexCoord2f(tx2, ty2);
            gl.glVertex3f(x + w, y, z);
            // Bottom Left Of The Texture and Quad
            gl.glTexCoord2f(tx1, ty2);
            gl.glVertex3f(x, y, z);
            // The second quad hangs below the first, shares its bottom edge and reverses the
            // texture rows so the image mirrors; with h of 50 and y of -25 it spans from -25 down
            // to about -58.3, two thirds of the height, showing the lower two thirds of the image.
            if (isReflectionEnabled()) {
                // bottom reflection
                y = y - h;
                a = 0.75f;
                // The top edge starts at 0.3 in every channel and the bottom edge gets zero, so
                // the mirror fades to fully transparent downward.
                gl.glColor4f(a*0.4f, a*0.4f, a*0.4f, a*0.4f);
                gl.glTexCoord2f(tx1, ty2);
                gl.glVertex3f(x,   y + h, z);
                gl.glTexCoord2f(tx2, ty2);
                gl.glVertex3f(x + w, y + h, z);
                gl.glColor4f(0, 0, 0, 0);
                gl.glTexCoord2f(tx2, ty1 + (ty2 - ty1) / 3f);
                gl.glVertex3f(x + w, y + h / 3f, z);
                gl.glTexCoord2f(tx1, ty1 + (ty2 - ty1) / 3f);
                gl.glVertex3f(x,   y + h / 3f, z);
            }
            gl.glEnd();
            // Rotation and then translation are undone in reverse order, restoring the modelview
            // matrix without push and pop so surfaces drawn later are not offset.
            gl.glRotatef(-yAngle, 0, 1, 0);
            gl.glTranslatef(-getAnchorX(), -getAnchorY(), -getAnchorZ());
            tex.disable();
            if (isReflectionEnabled()) {
                gl.glDisable(GL.GL_BLEND);
            }
        }
    }

    public int getWidth() {
        return width;
    }

    /**
     * After init this changes the quad's size on screen but not the renderer or buffer, which keep
     * their creation size.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Painter getPainter() {
        return painter;
    }
    
    public void setPainter(Painter painter) {
        this.painter = painter;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Sets the panel's scale. Does not affect the drawn scale.
     * @param scale the scale
     */
    public void setScale(float scale) {
        // Takes effect on the next display by multiplying the quad's width and height; the
        // texture's pixel size does not change.
        this.scale = scale;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isReflectionEnabled() {
        return reflectionEnabled;
    }

    public void setReflectionEnabled(boolean reflectionEnabled) {
        this.reflectionEnabled = reflectionEnabled;
    }
}
