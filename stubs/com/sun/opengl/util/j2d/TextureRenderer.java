/* Stand-in for the JOGL 1.1 API that this project is written against, handing on to JOGL 2. */
package com.sun.opengl.util.j2d;

import com.sun.opengl.util.texture.Texture;

import java.awt.Graphics2D;

/**
 * An image that Java 2D draws into and that OpenGL shows as a texture.
 */
public class TextureRenderer {
    private final com.jogamp.opengl.util.awt.TextureRenderer renderer;

    public TextureRenderer(int width, int height, boolean alpha) {
        renderer = new com.jogamp.opengl.util.awt.TextureRenderer(width, height, alpha);
    }

    /** Draws into the image; no GL context is needed. */
    public Graphics2D createGraphics() {
        return renderer.createGraphics();
    }

    public int getWidth() {
        return renderer.getWidth();
    }

    public int getHeight() {
        return renderer.getHeight();
    }

    /** Brings the given region of the image into the texture, on the current GL context. */
    public void sync(int x, int y, int width, int height) {
        renderer.markDirty(x, y, width, height);
        renderer.getTexture();
    }

    public Texture getTexture() {
        // Wraps anew on every call, so two calls give different objects, unlike JOGL 1.1, which
        // returns the same texture each time.
        return new Texture(renderer.getTexture());
    }
}
