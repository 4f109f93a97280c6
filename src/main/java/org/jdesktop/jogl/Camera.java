/*
 * Holds the eye position and turns it into the view. setup always aims one unit down -Z from the
 * eye, so moving the location shifts the whole view but never turns it.
 */
package org.jdesktop.jogl;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

/**
 * The eye of a scene: it stands at its location and looks down the -Z axis, with Y up.
 */
public class Camera {
    private Point3f location = new Point3f(0, 0, 0);

    /**
     * The point is kept as given and read only at the next setup. Because Point3f cannot change,
     * moving the camera always takes a new call here.
     */
    public void setLocation(Point3f location) {
        this.location = location;
    }

    /**
     * Applies the view to the modelview matrix, which the caller has just reset.
     */
    public void setup(GL gl, GLU glu) {
        float x = location.getX();
        float y = location.getY();
        float z = location.getZ();
        // The centre is the eye minus one on Z and the up vector is +Y. For example, an eye at (2,
        // 3, 10) looks at (2, 3, 9).
        glu.gluLookAt(x, y, z, x, y, z - 1, 0, 1, 0);
    }
}
