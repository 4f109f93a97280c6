/*
 * Shows scenes in a real AWT frame and checks the screen pixels through Screen. Each test builds
 * its surfaces and hands them to show, then polls with waitFor until the expected colours appear.
 * close relies on the scene and frame that show stored, so every test calls show. The tests need a
 * display and working OpenGL.
 */
package org.jdesktop.jogl;

import static org.jdesktop.jogl.Screen.near;
import static org.jdesktop.jogl.Screen.pixel;
import static org.jdesktop.jogl.Screen.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLJPanel;

import org.jdesktop.swingx.painter.MattePainter;
import org.junit.After;
import org.junit.Test;

public class SceneTest {
    private Frame frame;
    private Scene3D scene;

    /**
     * Surfaces are added before the frame is shown and the scene started, so the first rendered
     * frame already holds them. The 500x500 preferred size is what the pixel coordinates in the
     * tests assume, making (250, 250) the centre.
     */
    private void show(Scene3D shown, Abstract3DSurface... surfaces) throws Exception {
        scene = shown;
        for (Abstract3DSurface surface : surfaces) {
            scene.addSurface(surface);
        }
        scene.setPreferredSize(new Dimension(500, 500));
        frame = new Frame();
        frame.add(scene);
        frame.pack();
        frame.setVisible(true);
        scene.start();
    }

    /**
     * Runs after every test: it stops the scene's rendering and then frees the window that held
     * it.
     */
    @After
    public void close() {
        scene.stop();
        frame.dispose();
    }

    /**
     * Samples every second pixel of the half-open box [x0, x1) by [y0, y1) and returns at the
     * first near-white one. Each sample is a separate screen read, so strokes one pixel wide can
     * fall between samples.
     */
    private boolean whiteIn(int x0, int y0, int x1, int y1) throws Exception {
        for (int y = y0; y < y1; y += 2) {
            for (int x = x0; x < x1; x += 2) {
                if (near(pixel(scene, x, y), 255, 255, 255)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void lightweightSceneKeepsItsPerspectiveWhenResized() throws Exception {
        // The no-argument Scene3D gives the heavyweight GLCanvas, while passing false below gives
        // GLJPanel.
        assertTrue(new Scene3D().getComponent(0) instanceof GLCanvas);
        Painter3DSurface panel = new Painter3DSurface(500, 500);
        panel.setPainter(new MattePainter(Color.RED));
        show(new Scene3D(false), panel);
        assertTrue(scene.getComponent(0) instanceof GLJPanel);
        assertTrue(waitFor(() -> near(pixel(scene, 250, 250), 255, 0, 0)));
        // The frame grows 300 wider and 100 shorter, so the scene becomes 800 wide (checked below)
        // and about 400 tall. A square panel centred in it spans roughly x 200 to 600, so x 150
        // must be black while x 400 is red.
        frame.setSize(frame.getWidth() + 300, frame.getHeight() - 100);
        frame.validate();
        // The panel stays square in the middle: no red far to its left.
        assertTrue(waitFor(() -> scene.getWidth() == 800 && near(pixel(scene, 400, 200), 255, 0, 0)
                && near(pixel(scene, 150, 200), 0, 0, 0)));
    }

    @Test
    public void painterSurfaceShowsANewPainterOnceDirty() throws Exception {
        Painter3DSurface panel = new Painter3DSurface(500, 500);
        panel.setPainter(new MattePainter(Color.RED));
        show(new Scene3D(), panel);
        assertTrue(waitFor(() -> near(pixel(scene, 250, 250), 255, 0, 0)));
        panel.setPainter(new MattePainter(Color.BLUE));
        // Half a second with no setDirty call: red must still show, which proves that setPainter
        // alone leaves the texture as it was.
        Thread.sleep(500);
        assertTrue(near(pixel(scene, 250, 250), 255, 0, 0));
        panel.setDirty(true);
        assertTrue(waitFor(() -> near(pixel(scene, 250, 250), 0, 0, 255)));
    }

    @Test
    public void doubleSurfaceShowsItsBackWhenTurned() throws Exception {
        DoublePainter3DSurface surface = new DoublePainter3DSurface(300, 300);
        surface.setFrontPainter(new MattePainter(Color.RED));
        surface.setBackPainter(new MattePainter(Color.BLUE));
        show(new Scene3D(), surface);
        assertTrue(waitFor(() -> near(pixel(scene, 250, 250), 255, 0, 0)));
        // A half turn about Y brings the back face, painted blue, toward the camera at the same
        // centre pixel.
        surface.setYAngle(180);
        assertTrue(waitFor(() -> near(pixel(scene, 250, 250), 0, 0, 255)));
    }

    @Test
    public void textsDrawOnlyWhileVisible() throws Exception {
        Text3DSurface text = new Text3DSurface();
        // Raises the text anchor so the text lands above the centre, in the band y 100 to 140
        // checked below.
        text.setAnchorY(12);
        FPSText fps = new FPSText();
        show(new Scene3D(), text, fps);
        // The text stands above the middle; the counter is in the top-left corner.
        assertTrue(waitFor(() -> whiteIn(100, 100, 400, 140) && whiteIn(5, 5, 80, 30)));
        // No white near the middle confirms the raised anchor moved the text rather than leaving
        // it at the centre.
        assertFalse(whiteIn(100, 240, 400, 300));
        text.setVisible(false);
        fps.setVisible(false);
        // Both texts must vanish, since each draws only while isVisible is true. The counter's
        // frame count freezes meanwhile.
        assertTrue(waitFor(() -> !whiteIn(100, 100, 400, 140) && !whiteIn(5, 5, 80, 30)));
    }
}
