/*
 * Checks the anchor rules of surfaces without needing a display. The per-axis setters must build a
 * new Point3f instead of changing the point that was passed in. The anchor must also be animatable
 * as a bean property through PropertySetter and EvaluatorPoint3f.
 */
package org.jdesktop.jogl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.jdesktop.animation.timing.interpolation.PropertySetter;
import org.junit.Test;

public class SurfaceRulesTest {

    @Test
    public void axisSettersReplaceTheAnchor() {
        Text3DSurface surface = new Text3DSurface();
        Point3f given = new Point3f(1, 2, 3);
        surface.setAnchor(given);
        surface.setAnchorX(4);
        surface.setAnchorY(5);
        surface.setAnchorZ(6);
        // The given point keeps (1, 2, 3) and the surface holds a different object. A caller may
        // therefore reuse a point after passing it in.
        assertNotSame(given, surface.getAnchor());
        assertEquals(1, given.getX(), 0);
        assertEquals(2, given.getY(), 0);
        assertEquals(3, given.getZ(), 0);
        assertEquals(4, surface.getAnchorX(), 0);
        assertEquals(5, surface.getAnchorY(), 0);
        assertEquals(6, surface.getAnchorZ(), 0);
    }

    @Test
    public void evaluatorAnimatesTheAnchorProperty() {
        Painter3DSurface panel = new Painter3DSurface(500, 500);
        PropertySetter setter = new PropertySetter(panel, "anchor", new EvaluatorPoint3f(),
                new Point3f[] { new Point3f(0, 0, 0), new Point3f(-15, -15, 10) });
        // Halfway between (0, 0, 0) and (-15, -15, 10) lies (-7.5, -7.5, 5). The setter must write
        // that point through the surface's anchor property, which the three axis getters then
        // report.
        setter.timingEvent(0.5f);
        assertEquals(-7.5f, panel.getAnchorX(), 0.001f);
        assertEquals(-7.5f, panel.getAnchorY(), 0.001f);
        assertEquals(5f, panel.getAnchorZ(), 0.001f);
    }
}
