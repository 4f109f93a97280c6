/*
 * Timing target that makes a given surface visible when its animation ends; its other callbacks do
 * nothing.
 */
package pellerix;

import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.jogl.Abstract3DSurface;

public class ShowSurface implements TimingTarget {
	
	Abstract3DSurface surface;

	public ShowSurface(Abstract3DSurface surface) {
		this.surface = surface;
	}

	public void begin() {
	}

	public void end() {
		surface.setVisible(true);
	}

	public void repeat() {
	}

	public void timingEvent(float fraction) {
	}

}
