/* Stand-in for the JOGL 1.1 API that this project is written against, handing on to JOGL 2. */
package com.sun.opengl.util.j2d;

import java.awt.Font;
import java.awt.geom.Rectangle2D;

/**
 * Draws text with OpenGL, either flat over the window or in the 3D scene.
 */
public class TextRenderer {
    private final com.jogamp.opengl.util.awt.TextRenderer renderer;

    public TextRenderer(Font font, boolean antialiased, boolean useFractionalMetrics) {
        renderer = new com.jogamp.opengl.util.awt.TextRenderer(font, antialiased, useFractionalMetrics);
    }

    public Rectangle2D getBounds(String text) {
        return renderer.getBounds(text);
    }

    public void setColor(float r, float g, float b, float a) {
        renderer.setColor(r, g, b, a);
    }

    /** Starts drawing in window coordinates, with (0, 0) at the bottom left. */
    public void beginRendering(int width, int height) {
        renderer.beginRendering(width, height);
    }

    public void draw(String text, int x, int y) {
        renderer.draw(text, x, y);
    }

    public void endRendering() {
        renderer.endRendering();
    }

    public void begin3DRendering() {
        renderer.begin3DRendering();
    }

    /**
     * Draws the text at once, under the current modelview matrix; JOGL 2 would hold the glyphs
     * back until end3DRendering, when the caller may have changed the matrix.
     */
    public void draw3D(String text, float x, float y, float z, float scaleFactor) {
        renderer.draw3D(text, x, y, z, scaleFactor);
        renderer.flush();
    }

    public void end3DRendering() {
        renderer.end3DRendering();
    }
}
