/* Stand-in for the JOGL 1.1 API that this project is written against, handing on to JOGL 2. */
package com.sun.opengl.util.texture;

/**
 * The texture coordinates of the image's edges within its texture.
 */
public class TextureCoords {
    private final com.jogamp.opengl.util.texture.TextureCoords coords;

    TextureCoords(com.jogamp.opengl.util.texture.TextureCoords coords) {
        this.coords = coords;
    }

    public float left() {
        return coords.left();
    }

    public float right() {
        return coords.right();
    }

    public float bottom() {
        return coords.bottom();
    }

    public float top() {
        return coords.top();
    }
}
