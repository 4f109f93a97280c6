package org.jdesktop.jogl;

import org.jdesktop.animation.timing.interpolation.Evaluator;

public class EvaluatorPoint3f extends Evaluator<Point3f> {
    /**
     * Calculate the in-between value between two points,
     * based on the specified fraction, which should be a
     * value between 0 and 1.
     */
    public Point3f evaluate(Point3f v0, Point3f v1, float fraction) {
        float x = v0.getX() + ((v1.getX() - v0.getX()) * fraction);
        float y = v0.getY() + ((v1.getY() - v0.getY()) * fraction);
        float z = v0.getZ() + ((v1.getZ() - v0.getZ()) * fraction);
        return new Point3f(x, y, z);
    }
}
