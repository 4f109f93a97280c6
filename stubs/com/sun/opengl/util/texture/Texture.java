/* Stand-in for the JOGL 1.1 API that this project is written against, handing on to JOGL 2. */
package com.sun.opengl.util.texture;

import com.jogamp.opengl.GLContext;

/**
 * An OpenGL texture; its calls act on the GL context that is current.
 */
public class Texture {
    private final com.jogamp.opengl.util.texture.Texture texture;

    public Texture(com.jogamp.opengl.util.texture.Texture texture) {
        this.texture = texture;
    }

    public TextureCoords getImageTexCoords() {
        return new TextureCoords(texture.getImageTexCoords());
    }

    public void bind() {
        texture.bind(GLContext.getCurrentGL());
    }

    public void enable() {
        texture.enable(GLContext.getCurrentGL());
    }

    public void disable() {
        texture.disable(GLContext.getCurrentGL());
    }
}
