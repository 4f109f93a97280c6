/*
 * Draws a frames-per-second counter as flat text over the scene. Each visible display call counts
 * one frame. Once at least a second has passed since the count began, the count becomes a rate and
 * starts over. init must run before display, since display uses the renderer that init makes.
 */
package org.jdesktop.jogl;

import com.sun.opengl.util.j2d.TextRenderer;

import java.awt.Font;

import javax.media.opengl.GLAutoDrawable;

/**
 * Counts the frames in which it is displayed and shows the frames per second over the top-left
 * corner of the scene, renewed about once a second.
 */
public class FPSText extends Abstract3DSurface {

    private TextRenderer textRenderer;
    private int frames = 0;
    private long countStart = System.currentTimeMillis();
    private String text = "FPS: 0";

    public void init(GLAutoDrawable drawable) {
        textRenderer = new TextRenderer(new Font("SansSerif", Font.BOLD, 20), true, false);
    }

    public void display(GLAutoDrawable drawable) {
        if (isVisible()) {
            // Hidden frames are not counted, but countStart keeps its value. The first rate after
            // the counter shows again therefore spans the hidden time as well and comes out low.
            frames++;
            long now = System.currentTimeMillis();
            if (now - countStart >= 1000) {
                // The rate is frames per elapsed second, rounded. For example, 61 frames over 1017
                // ms gives round(59.98) = 60.
                text = "FPS: " + Math.round(frames * 1000f / (now - countStart));
                frames = 0;
                countStart = now;
            }
            textRenderer.beginRendering(drawable.getWidth(), drawable.getHeight());
            textRenderer.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            // Window coordinates start at the bottom left, so a height of 500 puts the baseline at
            // y 470, near the top edge.
            textRenderer.draw(text, 10, drawable.getHeight() - 30);
            textRenderer.endRendering();
        }
    }
}
