/* Stand-in for the JOGL 1.1 API that this project is written against, handing on to JOGL 2. */
package com.sun.opengl.util;

import java.util.HashSet;
import java.util.Set;

import javax.media.opengl.GLAutoDrawable;

/**
 * Renders its drawables over and over on a thread of its own, between start and stop.
 */
public class Animator {
    private final com.jogamp.opengl.util.Animator animator = new com.jogamp.opengl.util.Animator();
    private final Set<GLAutoDrawable> drawables = new HashSet<GLAutoDrawable>();

    public Animator(GLAutoDrawable drawable) {
        add(drawable);
    }

    /**
     * Adds a drawable; one that is already animated is left as it is, where JOGL 2 would refuse it.
     */
    public void add(GLAutoDrawable drawable) {
        if (drawables.add(drawable)) {
            animator.add(drawable.getDelegate());
        }
    }

    public void start() {
        animator.start();
    }

    public void stop() {
        animator.stop();
    }
}
