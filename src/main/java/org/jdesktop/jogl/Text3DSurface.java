/*
 * Draws a fixed white string at the surface's anchor, rotated about the Y axis by yAngle, through
 * a TextRenderer built in init, so init must run before display.
 */
package org.jdesktop.jogl;

import com.sun.opengl.util.j2d.TextRenderer;

import java.awt.Font;
import java.awt.geom.Rectangle2D;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

public class Text3DSurface extends Abstract3DSurface {

	private TextRenderer textRenderer;
	
	public void init(GLAutoDrawable drawable) {
        Font font = new Font("SansSerif", Font.BOLD, 50);
        textRenderer = new TextRenderer(font, true, false);
  }
	
	public void display(GLAutoDrawable drawable) {
		if (isVisible()) {
			GL gl = drawable.getGL();
			textRenderer.begin3DRendering();
		
			textRenderer.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		
			gl.glTranslatef(getAnchorX(), getAnchorY(), getAnchorZ());
			gl.glRotatef(yAngle, 0.0f, 1.0f, 0.0f);
		
			String text = "Painters Rule!";
			Rectangle2D rect = textRenderer.getBounds(text);
			// Scale 0.1 makes the scaled width width/10, so an x of -width/20 centres the text on
			// the anchor; a 200-unit-wide string starts at -10 and ends at 10.
			textRenderer.draw3D(text, (float)( - rect.getWidth()/20f), 0.0f, 0.0f, 0.1f);
		
			gl.glTranslatef(-getAnchorX(), -getAnchorY(), -getAnchorZ());
		
			textRenderer.end3DRendering();
		}
	}
}
