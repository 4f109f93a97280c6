package org.jdesktop.jogl;

import com.sun.opengl.util.Animator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.GLJPanel;
import javax.media.opengl.glu.GLU;
import javax.swing.JPanel;

public class Scene3D extends JPanel {

	private GLAutoDrawable canvas;
	private Animator gl_anim;
	private List<Abstract3DSurface> surfaces;
	private final static GLU glu = new GLU();
	private Camera camera;
	
	private static final Point3f cameraStart = new Point3f(0,0, 60);
	private static boolean defaultUseHeavyWeightComponent=false;

	static {
		// The heavyweight GLCanvas is the default unless the Java2D OpenGL pipeline property is
		// "true", in which case the lightweight GLJPanel is used.
		if (System.getProperty("sun.java2d.opengl") != null && System.getProperty("sun.java2d.opengl") .toLowerCase().equals("true")) {
			defaultUseHeavyWeightComponent = false;
		} else {
			defaultUseHeavyWeightComponent = true;
		}
	}

	public Scene3D() {
		this(defaultUseHeavyWeightComponent);
	}
	
	/**
	 * Create a heavy weight or a light weight graph container. 
	 */
	public Scene3D(boolean heavy) {
		try {
			surfaces = new ArrayList<Abstract3DSurface>();
			
			p("creating a scene with heavy = "+heavy);
			
			String glpipeline = System.getProperty("sun.java2d.opengl");
			// This only warns; the requested heavyweight canvas is still created.
			if (glpipeline != null && glpipeline .toLowerCase().equals("true") && heavy) {
				System.out .println("WARNING: using a heavyweight GL canvas when the GL Java2D pipeline is turned on.");
				System.out .println("This may cause problems on certain operating systems. Use one or the other.");
			}

			// GLJPanel renders as a lightweight Swing component, while GLCanvas is a native
			// heavyweight one.
			if (!heavy) {
				canvas = new GLJPanel();
			} else {
				canvas = new GLCanvas();
			}

			setLayout(new BorderLayout());
			add((Component) canvas, BorderLayout.CENTER);
			
			canvas.addGLEventListener(new EventListenerStuff());
			
			gl_anim = new Animator(canvas);
			gl_anim.add(canvas);
		} catch (Throwable thr) {
			thr.printStackTrace();
		}

	}
	
	private static void p(String s) {
		System.out.println(s);
	}
	
	private class EventListenerStuff implements GLEventListener {
		
		/**
		 * This function is CALLED once to initialize the scene.
		 */
		public void init(GLAutoDrawable drawable) {
			// A swap interval of 0 stops buffer swaps from waiting for vertical sync.
			drawable.getGL().setSwapInterval(0);
			drawable.getGL().glEnable(GL.GL_DEPTH_TEST);
			drawable.getGL().glClearColor(0.0f, 0.0f, 0.0f, 0.0f); // black
			// Only surfaces added before the drawable initializes get init called here.
			for(Abstract3DSurface s : surfaces) {
				s.init(drawable);
			}
			// The camera is created here, so display depends on init having run first.
			initCamera();
		}

		/**
		 * This function is called periodically to render a frame. If this is an
		 * animation, the display function will be called periodically with a varying
		 * time.
		 */
		public void display(GLAutoDrawable drawable) {
			GL gl = drawable.getGL();
			gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
			
			// pretty unconventional to initialize the camera here...
			gl.glMatrixMode(GL.GL_MODELVIEW);
			// Resetting the modelview every frame keeps camera transforms from piling up across
			// frames.
			gl.glLoadIdentity();
			camera.setup(gl, glu);
			
			for(Abstract3DSurface s : surfaces) {
				s.display(drawable);
			}
		}

		public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) {
		}

		/**
		 * This function is CALLED when the viewport dimensions change. This function
		 * will be called once after the viewport is initialized. Initialize the
		 * projection matrix and perspective matrix here.
		 */
		public void reshape(GLAutoDrawable drawable, int x, int y, int width,
				int height) {
			GL gl = drawable.getGL();
			gl.glViewport(0, 0, width, height); // the 2D area used for rendering

			// The projection is rebuilt from scratch on each resize, and the modelview is then
			// left selected for display.
			gl.glMatrixMode(GL.GL_PROJECTION);
			gl.glLoadIdentity();
			// A height of 0 gives an infinite or NaN ratio.
			double aspectRatio = (double) width / height;
			// setup a perspective with an 45 degree field of view.
			glu.gluPerspective(45.0, aspectRatio, 1.0, 400.0);
			gl.glMatrixMode(GL.GL_MODELVIEW);
			gl.glLoadIdentity();
		}
	}
	
	private void initCamera() {
		camera = new Camera();
		camera.setLocation(cameraStart);
	}
	
	public void addSurface(Abstract3DSurface surface) {
		surfaces.add(surface);
	}

	public void stop() {
		if (gl_anim != null) {
			gl_anim.stop();
		}
	}

	public void start() {
		if (gl_anim != null) {
			gl_anim.start();
		}
	}



	
}
