/*
 * Chains two animators. Added as a target of the first, it starts the next one when the first
 * ends, and it ignores all other timing callbacks.
 */
package pellerix;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTarget;

/**
 * Acts only at the end of its animator, where it starts the next animator unless that one is still
 * running; the other callbacks do nothing.
 */
public class StartAfter implements TimingTarget {

	Animator next;

	public StartAfter(Animator next) {
		this.next = next;
	}

	public void begin() {
	}

	public void end() {
		// A next animator that something else has already started is left running, not started a
		// second time.
		if (!next.isRunning()) {
			next.start();
		}
	}

	public void repeat() {
	}

	public void timingEvent(float fraction) {
	}

}
