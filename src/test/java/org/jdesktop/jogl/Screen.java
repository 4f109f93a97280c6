/*
 * Reads colours back from the real screen with one shared Robot, compares them within a tolerance
 * and polls conditions. This lets tests wait for OpenGL rendering that happens on other threads.
 */
package org.jdesktop.jogl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;

/**
 * Test helper: reads what a component shows on the screen.
 */
public class Screen {
    private static Robot robot;

    public interface Check {
        boolean holds() throws Exception;
    }

    public static Color pixel(Component component, int x, int y) throws Exception {
        // The Robot is made on first use and then shared by all callers without locking.
        if (robot == null) {
            robot = new Robot();
        }
        Point origin = component.getLocationOnScreen();
        // Coordinates are relative to the component's top-left corner on screen. Whatever is drawn
        // there is read, including any window lying on top.
        return robot.getPixelColor(origin.x + x, origin.y + y);
    }

    public static boolean near(Color color, int r, int g, int b) {
        // The tolerance is the sum of the three channel differences, which must be under 40. For
        // example, (200, 200, 200) against (211, 211, 211) gives 33 and passes.
        return Math.abs(color.getRed() - r) + Math.abs(color.getGreen() - g) + Math.abs(color.getBlue() - b) < 40;
    }

    /** Waits up to ten seconds for the check to hold. */
    public static boolean waitFor(Check check) throws Exception {
        // 100 tries with 100 ms sleeps make the ten seconds, plus the time the checks themselves
        // take. An exception thrown by the check ends the wait at once.
        for (int i = 0; i < 100; i++) {
            if (check.holds()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }
}
