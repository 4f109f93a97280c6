/*
 * Runs the real program through Main.main and checks what it shows on screen. The tests share one
 * frame and run in name order: test1 checks the still start screen, test2 presses Start and
 * watches the animations, and test3 runs this class's main in a second JVM. That JVM must exit
 * with status 0 after its window is closed. A display and OpenGL are needed.
 */
package pellerix;

import static org.jdesktop.jogl.Screen.near;
import static org.jdesktop.jogl.Screen.pixel;
import static org.jdesktop.jogl.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.jdesktop.jogl.Scene3D;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name order keeps test1 ahead of test2, because once Start is pressed the scene no longer shows
 * the still front panel that test1 looks for.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainTest {
    private static Frame frame;
    private static Scene3D scene;
    private static JButton start;

    @BeforeClass
    public static void startProgram() throws Exception {
        frame = startMain();
        // Expects the scene as the frame's first child and the Start button as its second. Any
        // other layout breaks these casts.
        scene = (Scene3D) frame.getComponent(0);
        start = (JButton) frame.getComponent(1);
    }

    private static Frame startMain() throws Exception {
        Main.main(new String[0]);
        // Takes the most recently made frame, which is the program's window as long as nothing
        // creates another frame after Main does.
        return Frame.getFrames()[Frame.getFrames().length - 1];
    }

    @Test
    public void test1StartShowsTheFrontPanelCentred() throws Exception {
        assertEquals("A frame", frame.getTitle());
        assertEquals(500, scene.getWidth());
        assertEquals(500, scene.getHeight());
        assertEquals("Start", start.getText());
        // josh1.jpg is light grey and fills the middle of the front panel; the counter is white.
        assertTrue(waitFor(() -> near(pixel(scene, 250, 250), 211, 211, 211)));
        assertTrue(waitFor(() -> {
            // Scans x 10 to 59 along row y 20, where the counter's text sits. Reading a run of
            // pixels is needed because a single pixel may fall in a gap between glyphs.
            for (int x = 10; x < 60; x++) {
                if (near(pixel(scene, x, 20), 255, 255, 255)) {
                    return true;
                }
            }
            return false;
        }));
    }

    @Test
    public void test2StartButtonRunsTheAnimations() throws Exception {
        // Clicks on the event dispatch thread and waits until the click's listeners have returned.
        SwingUtilities.invokeAndWait(start::doClick);
        // The front panel moves away and shows the back panel's vacation1.jpg, which is light blue.
        assertTrue(waitFor(() -> near(pixel(scene, 250, 400), 173, 216, 230)));
        // Gives the chained animations time to reach the spinning stage before sampling begins.
        Thread.sleep(2500);
        // The double-sided surface spins: blue at the front, green at the back. Below the back
        // panel's text its glow keeps changing width.
        Set<String> faces = new HashSet<String>();
        Set<Color> glow = new HashSet<Color>();
        // 40 samples taken 100 ms apart cover about four seconds. Each face pixel is sorted by its
        // dominant channel, and anything else counts as edge.
        for (int i = 0; i < 40; i++) {
            Color face = pixel(scene, 105, 150);
            faces.add(face.getBlue() > 150 && face.getGreen() < 100 ? "front"
                    : face.getGreen() > 150 && face.getBlue() < 100 ? "back" : "edge");
            glow.add(pixel(scene, 330, 264));
            Thread.sleep(100);
        }
        assertTrue(faces.toString(), faces.contains("front") && faces.contains("back"));
        // More than three distinct colours at one point means the glow changed over the sampling
        // period rather than standing still.
        assertTrue(glow.toString(), glow.size() > 3);
    }

    @Test
    public void test3ClosingTheWindowEndsTheProgram() throws Exception {
        // The child runs on the same JVM and classpath, so it loads the same classes. Its output
        // is discarded, but its errors appear in this test's log.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process program = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), MainTest.class.getName())
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // A program still running after 60 s fails here. exitValue is read only after waitFor has
        // reported that the process ended.
        assertTrue(program.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, program.exitValue());
    }

    /** Starts the program, then closes its window as a user would. */
    public static void main(String[] args) throws Exception {
        // The three seconds let the window appear and render. Posting WINDOW_CLOSING goes through
        // the frame's window listeners, so the process ends only if Main exits on that event.
        Frame frame = startMain();
        Thread.sleep(3000);
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    }
}
