package users.bu.duffy.waves.light_and_shadow_pkg;

import org.colos.ejs.library.Model;

/**
 * The model of the light and shadow simulation: a red and a blue point source, a mask with a slit (or an
 * opaque object) and a screen. Starts the program.
 */
public class light_and_shadow extends Model {

/*---------------------- Instance variables -----------------*/
	public light_and_shadowSimulation _simulation = null;
	public light_and_shadowView _view = null;

	// The red source, its range and the angles of its rays to the mask's and the screen's edges
	public double minxsource;
	public double maxxsource;
	public double xsource;
	public double ysource;
	public double angle;
	public double raylength;
	public double zero;
	public double x1;
	public double y1;
	public boolean ray1;
	public String helpLabel;
	public boolean helpFlag;
	public double ymax;
	// The blue source
	public double xsource2;
	public double ysource2;
	public double lowscreenpoint2;
	public double highscreenpoint2;
	public boolean ray2;
	// The mask (or object): its x, its range, the half-height of the slit (or object) and its range
	public double minxmask;
	public double maxxmask;
	public double xmask;
	public double maxymask;
	public double minymask;
	public double ymask;
	public double uppermasktopangle;
	public double uppermaskbottomangle;
	public double lowermasktopangle;
	public double lowermaskbottomangle;
	public double maskknobx;
	public boolean maskflag;
	public boolean objectflag;
	// The screen, its range, and where the rays past the slit's (or object's) edges meet it
	public double minxscreen;
	public double maxxscreen;
	public double xscreen;
	public double yscreen;
	public double screenheight;
	public double screentopangle;
	public double screenbottomangle;
	public double lowscreenpoint;
	public double highscreenpoint;
	// The light: the beam through the slit, the light that passes the object above (A) and below (B), and the
	// light from each source as far as the mask
	public double[] redpolyx = new double[4];
	public double[] redpolyy = new double[4];
	public double[] bluepolyx = new double[4];
	public double[] bluepolyy = new double[4];
	public boolean redpoly1Flag;
	public boolean bluepoly1Flag;
	public boolean redpoly2Flag;
	public boolean bluepoly2Flag;
	public double[] redpoly2Ax = new double[4];
	public double[] redpoly2Ay = new double[4];
	public double[] bluepoly2Ax = new double[4];
	public double[] bluepoly2Ay = new double[4];
	public double[] redpoly2Bx = new double[4];
	public double[] redpoly2By = new double[4];
	public double[] bluepoly2Bx = new double[4];
	public double[] bluepoly2By = new double[4];
	public double[] redsourcex = new double[5];
	public double[] redsourcey = new double[5];
	public double[] bluesourcex = new double[5];
	public double[] bluesourcey = new double[5];

	/**
	 * The program's start: the model creates its simulation, and so the view
	 */
	public static void main(String[] _args) {
		new light_and_shadow();
	}

	public light_and_shadow() {
		_simulation = new light_and_shadowSimulation(this, "light_and_shadow", null);
	}

// --------------------------
// Initial values and fixed relations
// --------------------------

	public void _resetModel() {
		ymax = 4;
		minxsource = -19;
		maxxsource = -11;
		xsource = -15;
		ysource = 1;
		xsource2 = -15;
		ysource2 = -1;
		angle = 0;
		raylength = 0;
		x1 = 0;
		y1 = 0;
		minxmask = -9;
		maxxmask = 2;
		xmask = -5;
		minymask = 0.25;
		maxymask = 3;
		ymask = 0.75;
		// The slit's handle stands on the mask, so it starts at the mask's x.
		maskknobx = xmask;
		zero = 0;
		minxscreen = 5;
		maxxscreen = 19;
		xscreen = 10;
		yscreen = 0;
		screenheight = 4;
		ray1 = true;
		ray2 = false;
		maskflag = true;
		objectflag = false;
		helpFlag = false;
		helpLabel = "Show instructions";
		_fixedRelations();
	}

	/**
	 * Computes the light of both sources from their positions, the mask and the screen
	 */
	public void _fixedRelations() {
		// Angles of the rays from the red source to the mask's top edge, the slit's edges and the
		// mask's bottom edge, then to the screen's ends; only the red source's are kept.
		uppermasktopangle = Math.atan2(ymax - ysource, xmask - xsource);
		uppermaskbottomangle = Math.atan2(ymask - ysource, xmask - xsource);
		lowermasktopangle = Math.atan2(-ymask - ysource, xmask - xsource);
		lowermaskbottomangle = Math.atan2(-ymax - ysource, xmask - xsource);
		screentopangle = Math.atan2(screenheight - ysource, xscreen - xsource);
		screenbottomangle = Math.atan2(-screenheight - ysource, xscreen - xsource);
		// With the initial values: 1 + (10 + 15) * (0.75 - 1) / (-5 + 15) = 0.375, and the low
		// point is 1 + 25 * (-1.75) / 10 = -3.375.
		highscreenpoint = _onScreen(xsource, ysource, ymask);
		lowscreenpoint = _onScreen(xsource, ysource, -ymask);
		_light(xsource, ysource, highscreenpoint, lowscreenpoint, redsourcex, redsourcey, redpolyx, redpolyy, redpoly2Ax, redpoly2Ay, redpoly2Bx, redpoly2By);
		highscreenpoint2 = _onScreen(xsource2, ysource2, ymask);
		lowscreenpoint2 = _onScreen(xsource2, ysource2, -ymask);
		_light(xsource2, ysource2, highscreenpoint2, lowscreenpoint2, bluesourcex, bluesourcey, bluepolyx, bluepolyy, bluepoly2Ax, bluepoly2Ay, bluepoly2Bx, bluepoly2By);
		// Each set of polygons shows only while its source's rays are on and its mode is chosen;
		// the actions keep maskflag and objectflag opposite.
		redpoly1Flag = ray1 && maskflag;
		redpoly2Flag = ray1 && objectflag;
		bluepoly1Flag = ray2 && maskflag;
		bluepoly2Flag = ray2 && objectflag;
	}

	/** Where the ray from the source (xs, ys) through the point (xmask, p) meets the screen's line */
	private double _onScreen(double xs, double ys, double p) {
		// The line through both points, extended to x = xscreen. The divisor is at least 2 while
		// the drags keep the source at x <= -11 and the mask at x >= -9.
		return ys + (xscreen - xs) * (p - ys) / (xmask - xs);
	}

	/** The polygons of one source's light: as far as the mask, through the slit, past the object above and below */
	private void _light(double xs, double ys, double high, double low, double[] sourcex, double[] sourcey, double[] polyx, double[] polyy,
			double[] poly2Ax, double[] poly2Ay, double[] poly2Bx, double[] poly2By) {
		// The source's fan: the source, then the mask's top, the slit's top and bottom and the
		// mask's bottom. The points go round each polygon in order, so swapping two crosses its
		// edges.
		_set(sourcex, xs, xmask, xmask, xmask, xmask);
		_set(sourcey, ys, ymax, ymask, -ymask, -ymax);
		_set(polyx, xmask, xscreen, xscreen, xmask);
		_set(polyy, ymask, high, low, -ymask);
		// Light above the object: from the object's top up the mask's line, along the ray past the
		// mask's top to the screen, back along the ray past the object's top.
		_set(poly2Ax, xmask, xmask, xscreen, xscreen);
		_set(poly2Ay, ymask, ymax, _onScreen(xs, ys, ymax), high);
		// The same below, mirrored in the slit's edges.
		_set(poly2Bx, xmask, xmask, xscreen, xscreen);
		_set(poly2By, -ymask, -ymax, _onScreen(xs, ys, -ymax), low);
	}

	/** Fills the array in place, since the view holds it */
	private static void _set(double[] array, double... values) {
		// More values than the array holds throw; fewer leave its last entries as they were.
		System.arraycopy(values, 0, array, 0, values.length);
	}

// --------------------------
// Values that the view asks for
// --------------------------

	public double _method_for_maskrange_sizex() {
		return maxxmask - minxmask;
	}

	public double _method_for_screenrange_sizex() {
		return maxxscreen - minxscreen;
	}

	/**
	 * The upper part runs from the slit's top at ymask up to ymax: 0.75 to 4 at first, so 3.25
	 * high.
	 */
	public double _method_for_uppermask_sizey() {
		return ymax - ymask;
	}

	/**
	 * The lower part mirrors it, from -ymax up to -ymask.
	 */
	public double _method_for_lowermask_y() {
		return -ymax;
	}

	public double _method_for_lowermask_sizey() {
		return ymax - ymask;
	}

	public double _method_for_screen_sizey() {
		// Negative: the screen is drawn down from its top, 4 to -4 with the initial height.
		return -2 * screenheight;
	}

	/**
	 * The object covers exactly the slit's span, -ymask to ymask.
	 */
	public double _method_for_object_y() {
		return -ymask;
	}

	public double _method_for_object_sizey() {
		return 2 * ymask;
	}

// --------------------------
// Actions
// --------------------------

	public void _method_for_Reset_action() {
		_simulation.reset();
	}

	public void _method_for_mask_actionon() {
		// Mask and object exclude each other, so one source's two polygon flags never both hold.
		maskflag = true;
		objectflag = false;
	}

	public void _method_for_object2_actionon() {
		objectflag = true;
		maskflag = false;
	}

	public void _method_for_instructions_action() {
		helpFlag = !helpFlag;
		// The label names what the next click does.
		helpLabel = helpFlag ? "Hide instructions" : "Show instructions";
	}

	public void _method_for_helpBox_onClosing() {
		// Closing the window by its frame clears the flag too, so the next click opens it again.
		helpFlag = false;
		helpLabel = "Show instructions";
	}

	public void _method_for_source_dragaction() {
		// The drag has written the pointer's position; it is pulled back into range here.
		xsource = _clamp(xsource, minxsource, maxxsource);
		ysource = _clamp(ysource, -ymax, ymax);
	}

	public void _method_for_source2_dragaction() {
		xsource2 = _clamp(xsource2, minxsource, maxxsource);
		ysource2 = _clamp(ysource2, -ymax, ymax);
	}

	public void _method_for_maskx_dragaction() {
		xmask = _clamp(xmask, minxmask, maxxmask);
		// The handle's y goes back to 0, so it moves only along the axis.
		zero = 0;
		maskknobx = xmask;
	}

	public void _method_for_masky_dragaction() {
		ymask = _clamp(ymask, minymask, maxymask);
		// The handle's x goes back to the mask's, so this drag changes only the slit's
		// half-height.
		maskknobx = xmask;
	}

	public void _method_for_screenx_dragaction() {
		xscreen = _clamp(xscreen, minxscreen, maxxscreen);
		// The screen's handle, too, stays at y 0.
		yscreen = 0;
	}

	/** The value, kept in [min, max] */
	private static double _clamp(double value, double min, double max) {
		// Math.min and Math.max pass NaN through, so a NaN value stays NaN.
		return Math.max(min, Math.min(max, value));
	}
}
