package org.jdesktop.jogl;

import javax.media.opengl.GLAutoDrawable;

/**
 * Base class for 3D objects. Interesting "extras" are built-in GL support for:
 * 1) translation in x-, y-, and z- axes, 2) rotation along the y-axis, and
 * 3) visibility flag and alpha values for easy animation. Note that the
 * {@link #init(GLAutoDrawable)} method is not necessarily called within the
 * GL context. Your implementation does not have to assume that a GL context exists
 * during this method, and should instead set up any GL objects in a deferred
 * manner, e.g. in the first {@link #display(GLAutoDrawable)} call.
 */
public abstract class Abstract3DSurface {
    /**
     * Rotation in degrees about the Y axis.
     */
    protected float yAngle = 0;
    protected boolean visible = true;
    protected float anchorX, anchorZ, anchorY;
    /**
     * The axis setters replace this point with a new one rather than changing it, so a point given
     * to setAnchor is never modified afterwards.
     */
    protected Point3f anchor = new Point3f(0, 0, 0);
    /**
     * The subclasses pass this value to all four channels of glColor4f, so 0 to 1 is the useful
     * range; nothing here clamps it.
     */
    protected float alpha = 1.0f;
    
    /**
     * If a surface is not visible, it is not drawn.
     * @return true if the surface is visible
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The alpha is blended between all drawn objects; thus if you have two
     * surfaces overlapping, each with alpha 0.5, then behind the objects you
     * will have 4 colors: solid, 1 object front, 1 object back, and 2 objects.
     * @return the alpha value for this surface
     */
    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Anchor is the 3D location of the surface
     * @return the x coord of the anchor
     */
    public float getAnchorX() {
        // Throws NullPointerException if setAnchor was given null.
        return getAnchor().getX();
    }

    /**
     * Anchor is the 3D location of the surface
     * @return the y coord of the anchor
     */
    public float getAnchorY() {
        return getAnchor().getY();
    }

    /**
     * Anchor is the 3D location of the surface
     * @return the z coord of the anchor
     */
    public float getAnchorZ() {
        return getAnchor().getZ();
    }

    /**
     * The anchor's X is the center of the surface along the X axis; for instance, 
     * a surface with an anchor X of 2 and a width of 2 will have its 
     * left edge at 1 and its right edge at 3.
     * @param anchorX 
     */
    public void setAnchorX(float anchorX) {
        // The other two coordinates are copied from the current anchor.
        setAnchor(new Point3f(anchorX,  getAnchor().getY(), getAnchor().getZ()));
    }

    /**
     * The anchor's Y is the center of the surface along the Y axis; for instance, 
     * a surface with an anchor Y of 2 and a height of 2 will have its 
     * bottom edge at 1 and its top edge at 3.
     * @param anchorY
     */
    public void setAnchorY(float anchorY) {
        setAnchor(new Point3f(getAnchor().getX(), anchorY, getAnchor().getZ()));
    }

    /**
     * The anchor's Z is the depth of the object
     * @param anchorZ
     */
    public void setAnchorZ(float anchorZ) {
        setAnchor(new Point3f(getAnchor().getX(),  getAnchor().getY(), anchorZ));
    }

    /**
     * The anchor is the center <x, y, z> coordinate of this object.
     * @return the anchor
     */
    public Point3f getAnchor() {
        return anchor;
    }

    public void setAnchor(Point3f anchor) {
        this.anchor = anchor;
    }

    public float getYAngle() {
        return yAngle;
    }

    /**
     * Angle is around the Y-axis. Set to 0 for no rotation.
     * @param angle the angle in degrees.
     */
    public void setYAngle(float angle) {
        this.yAngle = angle;
    }
    
    /**
     * This method *may* be called in the GL Context, OR, it 
     * may be called BEFORE the GL context exists.
     */
    public abstract void init(GLAutoDrawable drawable);
    
    /**
     * This method is expected to be called in the GL Context.
     */
    public abstract void display(GLAutoDrawable drawable);
}
