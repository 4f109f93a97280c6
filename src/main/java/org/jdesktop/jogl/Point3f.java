/*
 * Float coordinates used for the camera, surface anchors and their animation. With final fields
 * and no setters, one point can be handed to several owners without one owner's change reaching
 * another.
 */
package org.jdesktop.jogl;

/**
 * A point in 3D space. It cannot be changed; a new point takes its place instead.
 */
public class Point3f {
    private final float x, y, z;

    public Point3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
