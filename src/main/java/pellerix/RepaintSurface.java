/*
 * Timing target for an animator that drives one Painter3DSurface. Only timingEvent acts: on every
 * tick it flags the surface and asks for a new frame.
 */
package pellerix;

import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.jogl.Painter3DSurface;

/**
 * Repaints the surface at each timing event, so that a painter changed by the animation reaches
 * its texture; the other callbacks do nothing.
 */
public class RepaintSurface implements TimingTarget {

	Painter3DSurface surface;

	public RepaintSurface(Painter3DSurface surface) {
		this.surface = surface;
	}

	public void begin() {
	}

	public void end() {
	}

	public void repeat() {
	}

	public void timingEvent(float fraction) {
		// Dirty is set before the repaint. SceneTest shows that a changed painter stays unseen
		// until the surface is dirty, so a repaint alone would keep showing the old texture.
		surface.setDirty(true);
		surface.repaint();
	}

}
