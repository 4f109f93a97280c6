/*
 * Builds a demo window holding a 3D scene of painter surfaces, a text surface and a frame-rate
 * display, all wired to Timing Framework animators. Pressing Start runs a short animation that
 * shrinks, moves and turns the front panel; that animator carries StartAfter targets for a timed
 * wait and for a text fade on the background panel, and the wait in turn carries one for the
 * endless rotations. The scene renders from the moment the frame shows, and PropertySetter changes
 * the surfaces through their bean setters.
 */
package pellerix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.imageio.ImageIO;
import javax.swing.JButton;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.animation.timing.interpolation.PropertySetter;
import org.jdesktop.jogl.DoublePainter3DSurface;
import org.jdesktop.jogl.EvaluatorPoint3f;
import org.jdesktop.jogl.FPSText;
import org.jdesktop.jogl.Painter3DSurface;
import org.jdesktop.jogl.Point3f;
import org.jdesktop.jogl.Scene3D;
import org.jdesktop.jogl.Text3DSurface;
import org.jdesktop.swingx.painter.AbstractAreaPainter;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.CheckerboardPainter;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.RectanglePainter;
import org.jdesktop.swingx.painter.TextPainter;
import org.jdesktop.swingx.painter.effects.AreaEffect;
import org.jdesktop.swingx.painter.effects.GlowPathEffect;
import org.jdesktop.swingx.painter.effects.ShadowPathEffect;

public class Main {
    public static void main(String [] args) throws Exception {
        final Scene3D scene = new Scene3D();
        EvaluatorPoint3f eval = new EvaluatorPoint3f();
        CompoundPainter comp = new CompoundPainter();
        RectanglePainter rect = new RectanglePainter();
        rect.setRoundHeight(40);
        rect.setRoundWidth(40);
        rect.setRounded(true);
        rect.setInsets(new Insets(10, 10, 10, 10));
        rect.setFillPaint(Color.GREEN);
        rect.setBorderPaint(Color.GREEN.darker());
        rect.setBorderWidth(15);
        // getResource looks for the image beside the pellerix classes; if it is missing,
        // ImageIO.read gets null and main stops with an exception.
        ImagePainter ip = new ImagePainter(ImageIO.read(Main.class.getResource("josh1.jpg")));
        CheckerboardPainter checker = new CheckerboardPainter(new Color(50, 255, 50), new Color(75, 255, 75), 25);
        TextPainter textp = new TextPainter("I'm a painter", Color.WHITE);
        textp.setVerticalAlignment(AbstractLayoutPainter.VerticalAlignment.BOTTOM);
        textp.setAreaEffects(new AreaEffect[] { new ShadowPathEffect() });
        textp.setInsets(new Insets(0, 0, 12, 0));
        textp.setFont(new Font("Helvetica", Font.PLAIN, 40));
        // The painters run in array order, so each draws over the ones before it and the caption
        // ends up on top.
        comp.setPainters(new Painter[] { rect, checker, ip, textp});
        comp.setClipPreserved(true);
        // 500 by 500 pixels gives a 50 by 50 unit quad at scale 1.
        Painter3DSurface panel = new Painter3DSurface(500, 500);
        panel.setPainter(comp);
        panel.setVisible(true);
        final Animator panelRotator = 
        	new Animator(750);
        // Point3f has no built-in interpolator, so eval blends each coordinate linearly; halfway
        // through the 750 ms run the anchor is (-7.5, -7.5, 0).
        panelRotator.addTarget(new PropertySetter(panel, "anchor", eval, new Point3f[] {
        		new Point3f(0, 0, 0),
        		new Point3f(-15, -15, 0)
        }));
        // Scale falls to 0.3, so the 50-unit quad ends 15 units wide while it moves down and left
        // and turns 20 degrees.
        panelRotator.addTarget(new PropertySetter(panel, "scale", new Float[] {
        		1f,
        		.3f
        }));
        panelRotator.addTarget(new PropertySetter(panel, "yAngle", new Float[] {
        		0f,
        		20f
        }));
        scene.addSurface(panel);

        Painter3DSurface bgPanel = new Painter3DSurface(500, 500);
        // The background panel sits 30 units deeper than the front panel, 10 units to the right
        // and turned -30 degrees.
        bgPanel.setAnchorZ(-30);
        bgPanel.setYAngle(-30);
        bgPanel.setAnchorX(10);
        ImagePainter ip2 = new ImagePainter(ImageIO.read(Main.class.getResource("vacation1.jpg")));
        final TextPainter textp2 = new TextPainter("I'm a painter TOO!", Color.BLACK);
        textp2.setFont(new Font("Helvetica", Font.PLAIN, 40));
        GlowPathEffect gpe = new GlowPathEffect();
        gpe.setBrushSteps(10);
        textp2.setAreaEffects(new AreaEffect[] { gpe });
        RectanglePainter rp2 = new RectanglePainter();
        rp2.setBorderPaint(Color.WHITE);
        rp2.setStyle(AbstractAreaPainter.Style.OUTLINE);
        rp2.setBorderWidth(10);
        RectanglePainter rp3 = new RectanglePainter();
        rp3.setBorderPaint(Color.BLACK);
        rp3.setStyle(AbstractAreaPainter.Style.OUTLINE);
        rp3.setBorderWidth(3);
        CompoundPainter comp2 = new CompoundPainter();
        comp2.setPainters(new Painter[] { ip2, textp2, rp2, rp3 });
        bgPanel.setPainter(comp2);
        scene.addSurface(bgPanel);

        // Three key values are spread evenly over 2 s, so the text is fully transparent at 1 s and
        // black again at the end; the glow colour follows the same timing.
        Animator fadeIn = PropertySetter.createAnimator(2000, textp2, "fillPaint", new Color[] {
        		Color.BLACK,
        		new Color(0,0,0,0),
        		Color.BLACK
        });
        fadeIn.addTarget(new PropertySetter(gpe, "brushColor", new Color[] {
        		Color.WHITE,
        		new Color(0,0,0,0),
        		Color.WHITE
        }));
        // effectWidth runs from 15 to 40 and back without end, since REVERSE plays every other
        // cycle backward; a resolution of 150 asks for a timing event about every 150 ms.
        Animator fadeLoop = PropertySetter.createAnimator(1000, gpe, "effectWidth", new Integer[] {
        		15,
        		40
        });
        fadeLoop.setRepeatBehavior(Animator.RepeatBehavior.REVERSE);
        fadeLoop.setRepeatCount(Animator.INFINITE);
        fadeLoop.setResolution(150);
        fadeLoop.addTarget(new RepaintSurface(bgPanel));
        fadeIn.addTarget(new StartAfter(fadeLoop));
        fadeIn.addTarget(new RepaintSurface(bgPanel));
        fadeIn.addTarget(new TimingTarget() {
			public void begin() {}
			public void end() {}
			public void repeat() {}
			// The text is swapped only after the fade passes its transparent midpoint, so the
			// change is hidden; later events set the same text again.
			public void timingEvent(float fraction) {
				if (fraction > .5) {
					textp2.setText("With animations!");
				}
			}});
        
        Text3DSurface text = new Text3DSurface();
        text.setAnchorY(12);
        text.setAnchorZ(0);
        // yAngle goes from 0 to -360 over 3 s and loops, so each cycle ends where the next begins;
        // dsurf rides the same animator from 0 to 360 and turns the other way in step.
        Animator textRotator = PropertySetter.createAnimator(3000, text, "yAngle", new Float[] {
        		0f,
        		-360f
        });
        textRotator.setRepeatCount(Animator.INFINITE);
        textRotator.setRepeatBehavior(Animator.RepeatBehavior.LOOP);
        
        // 3D object test
        DoublePainter3DSurface dsurf = new DoublePainter3DSurface(100, 100);
        dsurf.setBackPainter(new CompoundPainter(new Painter[] {
        	new RectanglePainter(5, 5, 5, 5, 20, 20, true, Color.GREEN, 5, Color.GREEN.darker()),
        	new TextPainter("Sided")
        }));
        dsurf.setFrontPainter(new CompoundPainter(new Painter[] {
            	new RectanglePainter(5, 5, 5, 5, 20, 20, true, Color.BLUE, 5, Color.BLUE.darker()),
            	new TextPainter("Double")
        }));
        dsurf.setAnchor(new Point3f(-18, 10, -15));
        textRotator.addTarget(new PropertySetter(dsurf, "yAngle", new Float[] { 0f, 360f }));
        scene.addSurface(dsurf);
        
        // ShowSurface does nothing until this 2 s animator ends and then makes the text visible.
        Animator waiter = new Animator(2000, new ShowSurface(text));
        waiter.addTarget(new StartAfter(textRotator));
        panelRotator.addTarget(new StartAfter(waiter));
        panelRotator.addTarget(new StartAfter(fadeIn));
        scene.addSurface(text);
        scene.addSurface(new FPSText());
        
        Frame frame = new Frame("A frame");
        frame.setLayout(new BorderLayout());
        scene.setPreferredSize(new Dimension(500, 500));
        frame.add(scene, BorderLayout.CENTER);
        JButton start = new JButton("Start");
        frame.add(start, BorderLayout.SOUTH);
        frame.pack();
        frame.setLocationRelativeTo(null);
        
        // Cleanly exit when the window is closed
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                new Thread(new Runnable() {
                        public void run() {
                            scene.stop();
                            System.exit(0);
                        }
                    }).start();
            }
        });
        
        frame.setVisible(true);
        // Until Start is pressed no animator runs, so the scene shows the surfaces at their
        // starting settings.
        scene.start();
        start.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clicks are ignored while the animation is running, so repeated presses do not
				// restart it partway.
				if (!panelRotator.isRunning()) {
					panelRotator.start();
				}
			}});
    }
}
