/*
 * Builds the Swing window for a light-and-shadow ray diagram and keeps its on-screen elements in
 * step with the public fields of the light_and_shadow model. The constructor links view and model,
 * creates every element in createControl on the Swing event thread, then registers each model
 * variable name with addListener. When the user edits an element, read(String) copies that
 * variable's new value into the model field, and propagateValues later pushes model fields back
 * into the view. A boolean flag per variable sits between these two paths: blockVariable clears it
 * so propagateValues skips that variable, and read(String) or reset() sets it again.
 */
package users.bu.duffy.waves.light_and_shadow_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The view of the light and shadow simulation
 */
class light_and_shadowView extends EjsControl implements View {

/*---------------------- Instance variables -----------------*/
	private light_and_shadowSimulation _simulation = null;
	/**
	 * Set once in the constructor from the simulation's model; every read and propagate step goes
	 * straight to this object's public fields.
	 */
	private light_and_shadow _model = null;
	/**
	 * The public element fields stay null until createControl runs, which assigns each one from
	 * the object returned by getObject for its named element.
	 */
	public Component MainWindow;
	public JPanel RightPanel;
	public JPanel ButtonsPanel;
	public JCheckBox ray1;
	public JCheckBox ray2;
	public JButton Reset;
	public JRadioButton mask;
	public JRadioButton object2;
	public JButton instructions;
	/**
	 * The 2-D panel that every polygon, arrow and particle below is added to, each naming
	 * DrawingPanel as its parent.
	 */
	public DrawingPanel2D DrawingPanel;
	/**
	 * Closed polygons whose corner coordinates come from paired model arrays, for example
	 * redsource from redsourcex and redsourcey.
	 */
	public InteractivePoligon redsource;
	public InteractivePoligon bluesource;
	public InteractivePoligon redpoly;
	public InteractivePoligon bluepoly;
	public InteractivePoligon redpoly2A;
	public InteractivePoligon redpoly2B;
	public InteractivePoligon bluepoly2A;
	public InteractivePoligon bluepoly2B;
	/**
	 * principalaxis has only literal coordinates, while maskrange and screenrange take their start
	 * and length from the model.
	 */
	public InteractiveArrow principalaxis;
	public InteractiveArrow maskrange;
	public InteractiveArrow screenrange;
	/**
	 * Small particles the user can drag; each one has a dragaction that calls a model method.
	 */
	public InteractiveParticle source;
	public InteractiveParticle source2;
	public InteractiveParticle maskx;
	public InteractiveArrow uppermask;
	public InteractiveArrow lowermask;
	public InteractiveArrow screen;
	public InteractiveParticle screenx;
	public InteractiveParticle masky;
	public InteractiveArrow object;
	/**
	 * helpBox is a second frame, separate from MainWindow, holding the nine text labels.
	 */
	public Component helpBox;
	public JLabel text_1;
	public JLabel text_2;
	public JLabel text_3;
	public JLabel text_4;
	public JLabel text_5;
	public JLabel text_6;
	public JLabel text_7;
	public JLabel text_8;
	public JLabel text_9;
	
	/**
	 * One flag per variable that read(String) handles. True means propagateValues copies the model
	 * value into the view; blockVariable sets it false, and read(String) for that name or reset()
	 * sets it true again. All flags start true, so the first propagation sends every value.
	 */
	private boolean __minxsource_canBeChanged__ = true;
	private boolean __maxxsource_canBeChanged__ = true;
	private boolean __xsource_canBeChanged__ = true;
	private boolean __ysource_canBeChanged__ = true;
	private boolean __angle_canBeChanged__ = true;
	private boolean __raylength_canBeChanged__ = true;
	private boolean __zero_canBeChanged__ = true;
	private boolean __x1_canBeChanged__ = true;
	private boolean __y1_canBeChanged__ = true;
	private boolean __ray1_canBeChanged__ = true;
	private boolean __helpLabel_canBeChanged__ = true;
	private boolean __helpFlag_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __xsource2_canBeChanged__ = true;
	private boolean __ysource2_canBeChanged__ = true;
	private boolean __lowscreenpoint2_canBeChanged__ = true;
	private boolean __highscreenpoint2_canBeChanged__ = true;
	private boolean __ray2_canBeChanged__ = true;
	private boolean __minxmask_canBeChanged__ = true;
	private boolean __maxxmask_canBeChanged__ = true;
	private boolean __xmask_canBeChanged__ = true;
	private boolean __maxymask_canBeChanged__ = true;
	private boolean __minymask_canBeChanged__ = true;
	private boolean __ymask_canBeChanged__ = true;
	private boolean __uppermasktopangle_canBeChanged__ = true;
	private boolean __uppermaskbottomangle_canBeChanged__ = true;
	private boolean __lowermasktopangle_canBeChanged__ = true;
	private boolean __lowermaskbottomangle_canBeChanged__ = true;
	private boolean __maskknobx_canBeChanged__ = true;
	private boolean __maskflag_canBeChanged__ = true;
	private boolean __objectflag_canBeChanged__ = true;
	private boolean __minxscreen_canBeChanged__ = true;
	private boolean __maxxscreen_canBeChanged__ = true;
	private boolean __xscreen_canBeChanged__ = true;
	private boolean __yscreen_canBeChanged__ = true;
	private boolean __screenheight_canBeChanged__ = true;
	private boolean __screentopangle_canBeChanged__ = true;
	private boolean __screenbottomangle_canBeChanged__ = true;
	private boolean __lowscreenpoint_canBeChanged__ = true;
	private boolean __highscreenpoint_canBeChanged__ = true;
	private boolean __redpolyx_canBeChanged__ = true;
	private boolean __redpolyy_canBeChanged__ = true;
	private boolean __bluepolyx_canBeChanged__ = true;
	private boolean __bluepolyy_canBeChanged__ = true;
	private boolean __redpoly1Flag_canBeChanged__ = true;
	private boolean __bluepoly1Flag_canBeChanged__ = true;
	private boolean __redpoly2Flag_canBeChanged__ = true;
	private boolean __bluepoly2Flag_canBeChanged__ = true;
	private boolean __redpoly2Ax_canBeChanged__ = true;
	private boolean __redpoly2Ay_canBeChanged__ = true;
	private boolean __bluepoly2Ax_canBeChanged__ = true;
	private boolean __bluepoly2Ay_canBeChanged__ = true;
	private boolean __redpoly2Bx_canBeChanged__ = true;
	private boolean __redpoly2By_canBeChanged__ = true;
	private boolean __bluepoly2Bx_canBeChanged__ = true;
	private boolean __bluepoly2By_canBeChanged__ = true;
	private boolean __redsourcex_canBeChanged__ = true;
	private boolean __redsourcey_canBeChanged__ = true;
	private boolean __bluesourcex_canBeChanged__ = true;
	private boolean __bluesourcey_canBeChanged__ = true;
	
// --------------------------
// Constructor and initializer
// --------------------------

	public light_and_shadowView(light_and_shadowSimulation _simulation,String _name,Frame _frame) {
		// The superclass gets the simulation, name and frame; the simulation is also kept in
		// _simulation because propagateValues asks it for the playing and paused state.
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		// The cast assumes the simulation's model is a light_and_shadow; any other model type
		// throws ClassCastException here, before any element exists.
		_model = (light_and_shadow) _simulation.getModel();
		// Gives the model a back-reference to this view, so model code can reach the view.
		_model._view = this;
		// Registers the simulation and model under the names _simulation and _model, which is how
		// action strings in createControl such as _model._method_for_Reset_action() and the
		// %_model...% expressions find the object they call.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize() and before any element is built, so the first
		// update() and the element bindings see the model's reset values rather than Java field
		// defaults.
		_model._resetModel();
		initialize();
		// Simulation updating stays off for the whole GUI build and is switched back on only after
		// the second update() below.
		setUpdateSimulation(false);
		try {
			// The codebase comes from the jnlp.codebase system property; when that property is
			// unset or is not a valid URL the URL constructor throws, the empty catch swallows it,
			// the codebase stays unset and construction goes on.
			this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) { }
		// Creates GUI
		update();
		// Swing components must be built on the event dispatch thread. When the constructor
		// already runs there, createControl is called directly, because invokeAndWait called from
		// the event thread itself throws an Error.
		if (SwingUtilities.isEventDispatchThread()) 
			createControl();
		else {
			try {
				// invokeAndWait blocks until createControl has finished, so fields such as
				// MainWindow and DrawingPanel are assigned before the calls below. If
				// createControl throws or the wait is interrupted, the stack trace is printed and
				// construction continues.
				SwingUtilities.invokeAndWait(new Runnable() { public  void  run(){ createControl();}});
			} catch (InvocationTargetException exc) { exc.printStackTrace();
			} catch (InterruptedException exc) { exc.printStackTrace(); }
		}
		// Called only after createControl has finished, so the element list it works from is
		// complete.
		addElementsMenuEntries();
		// The first update() ran before any element existed; this second one runs after they are
		// built, so the model values now reach them.
		update();
		// Activate it
		setUpdateSimulation(true);
		// Each name registered here is also handled by read(String), propagateValues and
		// blockVariable and has its own flag field. A new model variable needs all of these, or
		// its edits will not reach the model.
		addListener("minxsource");
		addListener("maxxsource");
		addListener("xsource");
		addListener("ysource");
		addListener("angle");
		addListener("raylength");
		addListener("zero");
		addListener("x1");
		addListener("y1");
		addListener("ray1");
		addListener("helpLabel");
		addListener("helpFlag");
		addListener("ymax");
		addListener("xsource2");
		addListener("ysource2");
		addListener("lowscreenpoint2");
		addListener("highscreenpoint2");
		addListener("ray2");
		addListener("minxmask");
		addListener("maxxmask");
		addListener("xmask");
		addListener("maxymask");
		addListener("minymask");
		addListener("ymask");
		addListener("uppermasktopangle");
		addListener("uppermaskbottomangle");
		addListener("lowermasktopangle");
		addListener("lowermaskbottomangle");
		addListener("maskknobx");
		addListener("maskflag");
		addListener("objectflag");
		addListener("minxscreen");
		addListener("maxxscreen");
		addListener("xscreen");
		addListener("yscreen");
		addListener("screenheight");
		addListener("screentopangle");
		addListener("screenbottomangle");
		addListener("lowscreenpoint");
		addListener("highscreenpoint");
		addListener("redpolyx");
		addListener("redpolyy");
		addListener("bluepolyx");
		addListener("bluepolyy");
		addListener("redpoly1Flag");
		addListener("bluepoly1Flag");
		addListener("redpoly2Flag");
		addListener("bluepoly2Flag");
		addListener("redpoly2Ax");
		addListener("redpoly2Ay");
		addListener("bluepoly2Ax");
		addListener("bluepoly2Ay");
		addListener("redpoly2Bx");
		addListener("redpoly2By");
		addListener("bluepoly2Bx");
		addListener("bluepoly2By");
		addListener("redsourcex");
		addListener("redsourcey");
		addListener("bluesourcex");
		addListener("bluesourcey");
	}

  /**
   * Does nothing; variables are read one at a time by read(String)
   */
	public void read() { }

  /**
   * Copies the value of the given variable from the view to the model
   * @param variable the name of the variable
   */
	public void read(String variable) {
			// Each branch compares the name with a literal and copies one value into the matching
			// public model field. The ifs are not chained with else, but the names are all
			// distinct, so at most one branch runs; a null or unknown name matches none and leaves
			// the model unchanged. Every branch also sets that variable's flag back to true,
			// undoing an earlier blockVariable call so propagateValues sends the model value to
			// the view again.
			if("minxsource".equals(variable)){
				// Scalar doubles are read with getDouble from the view's stored value for that
				// name and assigned directly, replacing the old model value.
				_model.minxsource=(getDouble("minxsource"));
				__minxsource_canBeChanged__ = true;
			}

			if("maxxsource".equals(variable)){
				_model.maxxsource=(getDouble("maxxsource"));
				__maxxsource_canBeChanged__ = true;
			}

			// xsource and ysource are the x and y of the draggable source particle, so this value
			// moves that red handle.
			if("xsource".equals(variable)){
				_model.xsource=(getDouble("xsource"));
				__xsource_canBeChanged__ = true;
			}

			if("ysource".equals(variable)){
				_model.ysource=(getDouble("ysource"));
				__ysource_canBeChanged__ = true;
			}

			if("angle".equals(variable)){
				_model.angle=(getDouble("angle"));
				__angle_canBeChanged__ = true;
			}

			if("raylength".equals(variable)){
				_model.raylength=(getDouble("raylength"));
				__raylength_canBeChanged__ = true;
			}

			// zero is the y coordinate of the maskx handle, so changing it moves that handle off
			// the axis.
			if("zero".equals(variable)){
				_model.zero=(getDouble("zero"));
				__zero_canBeChanged__ = true;
			}

			if("x1".equals(variable)){
				_model.x1=(getDouble("x1"));
				__x1_canBeChanged__ = true;
			}

			if("y1".equals(variable)){
				_model.y1=(getDouble("y1"));
				__y1_canBeChanged__ = true;
			}

			// ray1 is bound to the show red rays checkbox and is also the visible property of the
			// redsource polygon, so this boolean decides whether the red source shape is drawn.
			if("ray1".equals(variable)){
				_model.ray1=(getBoolean("ray1"));
				__ray1_canBeChanged__ = true;
			}

			// helpLabel is read as a String; it supplies the text of the instructions button
			// through the %helpLabel% expression in createControl.
			if("helpLabel".equals(variable)){
				_model.helpLabel=(getString("helpLabel"));
				__helpLabel_canBeChanged__ = true;
			}

			// helpFlag is the visible property of the helpBox frame, so the value copied here
			// decides whether the help window shows.
			if("helpFlag".equals(variable)){
				_model.helpFlag=(getBoolean("helpFlag"));
				__helpFlag_canBeChanged__ = true;
			}

			if("ymax".equals(variable)){
				_model.ymax=(getDouble("ymax"));
				__ymax_canBeChanged__ = true;
			}

			if("xsource2".equals(variable)){
				_model.xsource2=(getDouble("xsource2"));
				__xsource2_canBeChanged__ = true;
			}

			if("ysource2".equals(variable)){
				_model.ysource2=(getDouble("ysource2"));
				__ysource2_canBeChanged__ = true;
			}

			if("lowscreenpoint2".equals(variable)){
				_model.lowscreenpoint2=(getDouble("lowscreenpoint2"));
				__lowscreenpoint2_canBeChanged__ = true;
			}

			if("highscreenpoint2".equals(variable)){
				_model.highscreenpoint2=(getDouble("highscreenpoint2"));
				__highscreenpoint2_canBeChanged__ = true;
			}

			if("ray2".equals(variable)){
				_model.ray2=(getBoolean("ray2"));
				__ray2_canBeChanged__ = true;
			}

			// minxmask is also the start x of the maskrange segment on the axis.
			if("minxmask".equals(variable)){
				_model.minxmask=(getDouble("minxmask"));
				__minxmask_canBeChanged__ = true;
			}

			if("maxxmask".equals(variable)){
				_model.maxxmask=(getDouble("maxxmask"));
				__maxxmask_canBeChanged__ = true;
			}

			if("xmask".equals(variable)){
				_model.xmask=(getDouble("xmask"));
				__xmask_canBeChanged__ = true;
			}

			if("maxymask".equals(variable)){
				_model.maxymask=(getDouble("maxymask"));
				__maxymask_canBeChanged__ = true;
			}

			if("minymask".equals(variable)){
				_model.minymask=(getDouble("minymask"));
				__minymask_canBeChanged__ = true;
			}

			if("ymask".equals(variable)){
				_model.ymask=(getDouble("ymask"));
				__ymask_canBeChanged__ = true;
			}

			// No element in createControl uses the four mask angle values as a property, but they
			// are still copied here like any other double.
			if("uppermasktopangle".equals(variable)){
				_model.uppermasktopangle=(getDouble("uppermasktopangle"));
				__uppermasktopangle_canBeChanged__ = true;
			}

			if("uppermaskbottomangle".equals(variable)){
				_model.uppermaskbottomangle=(getDouble("uppermaskbottomangle"));
				__uppermaskbottomangle_canBeChanged__ = true;
			}

			if("lowermasktopangle".equals(variable)){
				_model.lowermasktopangle=(getDouble("lowermasktopangle"));
				__lowermasktopangle_canBeChanged__ = true;
			}

			if("lowermaskbottomangle".equals(variable)){
				_model.lowermaskbottomangle=(getDouble("lowermaskbottomangle"));
				__lowermaskbottomangle_canBeChanged__ = true;
			}

			// maskknobx is the x position of the masky handle.
			if("maskknobx".equals(variable)){
				_model.maskknobx=(getDouble("maskknobx"));
				__maskknobx_canBeChanged__ = true;
			}

			// maskflag is bound to the Mask with slit radio button and controls whether the
			// uppermask and lowermask segments are visible.
			if("maskflag".equals(variable)){
				_model.maskflag=(getBoolean("maskflag"));
				__maskflag_canBeChanged__ = true;
			}

			// objectflag is bound to the Object radio button and controls whether the object
			// segment is visible.
			if("objectflag".equals(variable)){
				_model.objectflag=(getBoolean("objectflag"));
				__objectflag_canBeChanged__ = true;
			}

			if("minxscreen".equals(variable)){
				_model.minxscreen=(getDouble("minxscreen"));
				__minxscreen_canBeChanged__ = true;
			}

			if("maxxscreen".equals(variable)){
				_model.maxxscreen=(getDouble("maxxscreen"));
				__maxxscreen_canBeChanged__ = true;
			}

			// xscreen positions both the screen segment and the screenx handle, so they move
			// together.
			if("xscreen".equals(variable)){
				_model.xscreen=(getDouble("xscreen"));
				__xscreen_canBeChanged__ = true;
			}

			if("yscreen".equals(variable)){
				_model.yscreen=(getDouble("yscreen"));
				__yscreen_canBeChanged__ = true;
			}

			// screenheight is the start y of the screen segment.
			if("screenheight".equals(variable)){
				_model.screenheight=(getDouble("screenheight"));
				__screenheight_canBeChanged__ = true;
			}

			if("screentopangle".equals(variable)){
				_model.screentopangle=(getDouble("screentopangle"));
				__screentopangle_canBeChanged__ = true;
			}

			if("screenbottomangle".equals(variable)){
				_model.screenbottomangle=(getDouble("screenbottomangle"));
				__screenbottomangle_canBeChanged__ = true;
			}

			if("lowscreenpoint".equals(variable)){
				_model.lowscreenpoint=(getDouble("lowscreenpoint"));
				__lowscreenpoint_canBeChanged__ = true;
			}

			if("highscreenpoint".equals(variable)){
				_model.highscreenpoint=(getDouble("highscreenpoint"));
				__highscreenpoint_canBeChanged__ = true;
			}

			// Array variables are not replaced: the model keeps its own array object and only its
			// elements are overwritten, so any code holding a reference to _model.redpolyx sees
			// the new values.
			if("redpolyx".equals(variable)){
				// The view's stored value is cast to double[], so this branch depends on the value
				// held under this name being a double array.
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				// The copy length is the smaller of the two array lengths. A view array of 5
				// values copied into a model array of 4 fills indices 0 to 3 and drops the fifth
				// value; a view array of 3 fills indices 0 to 2 and leaves index 3 at its previous
				// value.
				if(len>_model.redpolyx.length) len = _model.redpolyx.length;
				for(int i=0;i<len;i++) _model.redpolyx[i] = array[i];
				// The flag is set only after the element copy, as in the scalar branches.
				__redpolyx_canBeChanged__ = true;
			}

			if("redpolyy".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.redpolyy.length) len = _model.redpolyy.length;
				for(int i=0;i<len;i++) _model.redpolyy[i] = array[i];
				__redpolyy_canBeChanged__ = true;
			}

			if("bluepolyx".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.bluepolyx.length) len = _model.bluepolyx.length;
				for(int i=0;i<len;i++) _model.bluepolyx[i] = array[i];
				__bluepolyx_canBeChanged__ = true;
			}

			if("bluepolyy".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.bluepolyy.length) len = _model.bluepolyy.length;
				for(int i=0;i<len;i++) _model.bluepolyy[i] = array[i];
				__bluepolyy_canBeChanged__ = true;
			}

			// redpoly1Flag is the visible property of the redpoly polygon; the bluepoly1Flag,
			// redpoly2Flag and bluepoly2Flag branches below do the same for bluepoly and for the
			// redpoly2A/redpoly2B and bluepoly2A/bluepoly2B pairs.
			if("redpoly1Flag".equals(variable)){
				_model.redpoly1Flag=(getBoolean("redpoly1Flag"));
				__redpoly1Flag_canBeChanged__ = true;
			}

			if("bluepoly1Flag".equals(variable)){
				_model.bluepoly1Flag=(getBoolean("bluepoly1Flag"));
				__bluepoly1Flag_canBeChanged__ = true;
			}

			if("redpoly2Flag".equals(variable)){
				_model.redpoly2Flag=(getBoolean("redpoly2Flag"));
				__redpoly2Flag_canBeChanged__ = true;
			}

			if("bluepoly2Flag".equals(variable)){
				_model.bluepoly2Flag=(getBoolean("bluepoly2Flag"));
				__bluepoly2Flag_canBeChanged__ = true;
			}

			// redpoly2Ax and redpoly2Ay hold the corners of the redpoly2A polygon, which
			// createControl limits to 4 points; the same clamped element copy applies.
			if("redpoly2Ax".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.redpoly2Ax.length) len = _model.redpoly2Ax.length;
				for(int i=0;i<len;i++) _model.redpoly2Ax[i] = array[i];
				__redpoly2Ax_canBeChanged__ = true;
			}

			if("redpoly2Ay".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.redpoly2Ay.length) len = _model.redpoly2Ay.length;
				for(int i=0;i<len;i++) _model.redpoly2Ay[i] = array[i];
				__redpoly2Ay_canBeChanged__ = true;
			}

			if("bluepoly2Ax".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.bluepoly2Ax.length) len = _model.bluepoly2Ax.length;
				for(int i=0;i<len;i++) _model.bluepoly2Ax[i] = array[i];
				__bluepoly2Ax_canBeChanged__ = true;
			}

			if("bluepoly2Ay".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.bluepoly2Ay.length) len = _model.bluepoly2Ay.length;
				for(int i=0;i<len;i++) _model.bluepoly2Ay[i] = array[i];
				__bluepoly2Ay_canBeChanged__ = true;
			}

			if("redpoly2Bx".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.redpoly2Bx.length) len = _model.redpoly2Bx.length;
				for(int i=0;i<len;i++) _model.redpoly2Bx[i] = array[i];
				__redpoly2Bx_canBeChanged__ = true;
			}

			if("redpoly2By".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.redpoly2By.length) len = _model.redpoly2By.length;
				for(int i=0;i<len;i++) _model.redpoly2By[i] = array[i];
				__redpoly2By_canBeChanged__ = true;
			}

			if("bluepoly2Bx".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.bluepoly2Bx.length) len = _model.bluepoly2Bx.length;
				for(int i=0;i<len;i++) _model.bluepoly2Bx[i] = array[i];
				__bluepoly2Bx_canBeChanged__ = true;
			}

			if("bluepoly2By".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.bluepoly2By.length) len = _model.bluepoly2By.length;
				for(int i=0;i<len;i++) _model.bluepoly2By[i] = array[i];
				__bluepoly2By_canBeChanged__ = true;
			}

			// redsourcex and redsourcey feed the redsource polygon, declared with up to 5 points,
			// whereas the redpoly shapes use 4.
			if("redsourcex".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.redsourcex.length) len = _model.redsourcex.length;
				for(int i=0;i<len;i++) _model.redsourcex[i] = array[i];
				__redsourcex_canBeChanged__ = true;
			}

			if("redsourcey".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.redsourcey.length) len = _model.redsourcey.length;
				for(int i=0;i<len;i++) _model.redsourcey[i] = array[i];
				__redsourcey_canBeChanged__ = true;
			}

			if("bluesourcex".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.bluesourcex.length) len = _model.bluesourcex.length;
				for(int i=0;i<len;i++) _model.bluesourcex[i] = array[i];
				__bluesourcex_canBeChanged__ = true;
			}

			if("bluesourcey".equals(variable)){
				double[] array = (double[]) getValue(variable).getObject();
				int len = array.length;
				if(len>_model.bluesourcey.length) len = _model.bluesourcey.length;
				for(int i=0;i<len;i++) _model.bluesourcey[i] = array[i];
				__bluesourcey_canBeChanged__ = true;
			}
	}

  /**
   * Copy the values of the model to the view
   */
	public void propagateValues() {
		// The playing and paused states are sent on every call with no flag check, because they
		// come from the simulation, not from a model field.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		// Each model field is sent only while its flag is true. After blockVariable("minxsource")
		// this branch is skipped and the view keeps its own minxsource value until
		// read("minxsource") or reset() sets the flag again.
		if (__minxsource_canBeChanged__) {
			setValue("minxsource", _model.minxsource);
		}

		if (__maxxsource_canBeChanged__) {
			setValue("maxxsource", _model.maxxsource);
		}

		if (__xsource_canBeChanged__) {
			setValue("xsource", _model.xsource);
		}

		if (__ysource_canBeChanged__) {
			setValue("ysource", _model.ysource);
		}

		if (__angle_canBeChanged__) {
			setValue("angle", _model.angle);
		}

		if (__raylength_canBeChanged__) {
			setValue("raylength", _model.raylength);
		}

		if (__zero_canBeChanged__) {
			setValue("zero", _model.zero);
		}

		if (__x1_canBeChanged__) {
			setValue("x1", _model.x1);
		}

		if (__y1_canBeChanged__) {
			setValue("y1", _model.y1);
		}

		if (__ray1_canBeChanged__) {
			setValue("ray1", _model.ray1);
		}

		// The helpLabel string sent here becomes the instructions button's text through
		// %helpLabel%.
		if (__helpLabel_canBeChanged__) {
			setValue("helpLabel", _model.helpLabel);
		}

		// helpFlag decides helpBox visibility, so a true value set by the model opens the help
		// window.
		if (__helpFlag_canBeChanged__) {
			setValue("helpFlag", _model.helpFlag);
		}

		if (__ymax_canBeChanged__) {
			setValue("ymax", _model.ymax);
		}

		if (__xsource2_canBeChanged__) {
			setValue("xsource2", _model.xsource2);
		}

		if (__ysource2_canBeChanged__) {
			setValue("ysource2", _model.ysource2);
		}

		if (__lowscreenpoint2_canBeChanged__) {
			setValue("lowscreenpoint2", _model.lowscreenpoint2);
		}

		if (__highscreenpoint2_canBeChanged__) {
			setValue("highscreenpoint2", _model.highscreenpoint2);
		}

		if (__ray2_canBeChanged__) {
			setValue("ray2", _model.ray2);
		}

		if (__minxmask_canBeChanged__) {
			setValue("minxmask", _model.minxmask);
		}

		if (__maxxmask_canBeChanged__) {
			setValue("maxxmask", _model.maxxmask);
		}

		if (__xmask_canBeChanged__) {
			setValue("xmask", _model.xmask);
		}

		if (__maxymask_canBeChanged__) {
			setValue("maxymask", _model.maxymask);
		}

		if (__minymask_canBeChanged__) {
			setValue("minymask", _model.minymask);
		}

		if (__ymask_canBeChanged__) {
			setValue("ymask", _model.ymask);
		}

		if (__uppermasktopangle_canBeChanged__) {
			setValue("uppermasktopangle", _model.uppermasktopangle);
		}

		if (__uppermaskbottomangle_canBeChanged__) {
			setValue("uppermaskbottomangle", _model.uppermaskbottomangle);
		}

		if (__lowermasktopangle_canBeChanged__) {
			setValue("lowermasktopangle", _model.lowermasktopangle);
		}

		if (__lowermaskbottomangle_canBeChanged__) {
			setValue("lowermaskbottomangle", _model.lowermaskbottomangle);
		}

		if (__maskknobx_canBeChanged__) {
			setValue("maskknobx", _model.maskknobx);
		}

		// maskflag and objectflag are both sent on each call while unblocked, so the radio buttons
		// and the visibility of the mask and object segments follow the model.
		if (__maskflag_canBeChanged__) {
			setValue("maskflag", _model.maskflag);
		}

		if (__objectflag_canBeChanged__) {
			setValue("objectflag", _model.objectflag);
		}

		if (__minxscreen_canBeChanged__) {
			setValue("minxscreen", _model.minxscreen);
		}

		if (__maxxscreen_canBeChanged__) {
			setValue("maxxscreen", _model.maxxscreen);
		}

		if (__xscreen_canBeChanged__) {
			setValue("xscreen", _model.xscreen);
		}

		if (__yscreen_canBeChanged__) {
			setValue("yscreen", _model.yscreen);
		}

		if (__screenheight_canBeChanged__) {
			setValue("screenheight", _model.screenheight);
		}

		if (__screentopangle_canBeChanged__) {
			setValue("screentopangle", _model.screentopangle);
		}

		if (__screenbottomangle_canBeChanged__) {
			setValue("screenbottomangle", _model.screenbottomangle);
		}

		if (__lowscreenpoint_canBeChanged__) {
			setValue("lowscreenpoint", _model.lowscreenpoint);
		}

		if (__highscreenpoint_canBeChanged__) {
			setValue("highscreenpoint", _model.highscreenpoint);
		}

		// Arrays are handed to setValue as the model's own array object; the polygon bound to
		// redpolyx and redpolyy takes its corners from these values.
		if (__redpolyx_canBeChanged__) {
			setValue("redpolyx", _model.redpolyx);
		}

		if (__redpolyy_canBeChanged__) {
			setValue("redpolyy", _model.redpolyy);
		}

		if (__bluepolyx_canBeChanged__) {
			setValue("bluepolyx", _model.bluepolyx);
		}

		if (__bluepolyy_canBeChanged__) {
			setValue("bluepolyy", _model.bluepolyy);
		}

		if (__redpoly1Flag_canBeChanged__) {
			setValue("redpoly1Flag", _model.redpoly1Flag);
		}

		if (__bluepoly1Flag_canBeChanged__) {
			setValue("bluepoly1Flag", _model.bluepoly1Flag);
		}

		if (__redpoly2Flag_canBeChanged__) {
			setValue("redpoly2Flag", _model.redpoly2Flag);
		}

		if (__bluepoly2Flag_canBeChanged__) {
			setValue("bluepoly2Flag", _model.bluepoly2Flag);
		}

		if (__redpoly2Ax_canBeChanged__) {
			setValue("redpoly2Ax", _model.redpoly2Ax);
		}

		if (__redpoly2Ay_canBeChanged__) {
			setValue("redpoly2Ay", _model.redpoly2Ay);
		}

		if (__bluepoly2Ax_canBeChanged__) {
			setValue("bluepoly2Ax", _model.bluepoly2Ax);
		}

		if (__bluepoly2Ay_canBeChanged__) {
			setValue("bluepoly2Ay", _model.bluepoly2Ay);
		}

		if (__redpoly2Bx_canBeChanged__) {
			setValue("redpoly2Bx", _model.redpoly2Bx);
		}

		if (__redpoly2By_canBeChanged__) {
			setValue("redpoly2By", _model.redpoly2By);
		}

		if (__bluepoly2Bx_canBeChanged__) {
			setValue("bluepoly2Bx", _model.bluepoly2Bx);
		}

		if (__bluepoly2By_canBeChanged__) {
			setValue("bluepoly2By", _model.bluepoly2By);
		}

		// These last four arrays give the outlines of the red and blue source polygons.
		if (__redsourcex_canBeChanged__) {
			setValue("redsourcex", _model.redsourcex);
		}

		if (__redsourcey_canBeChanged__) {
			setValue("redsourcey", _model.redsourcey);
		}

		if (__bluesourcex_canBeChanged__) {
			setValue("bluesourcex", _model.bluesourcex);
		}

		if (__bluesourcey_canBeChanged__) {
			setValue("bluesourcey", _model.bluesourcey);
		}

	}
  /**
   * Prevents the modification of a variable
   * @param name the name of the variable
   */
	public void blockVariable(String name) {
		// Matches the name against each known variable and clears only that flag; an unknown or
		// null name clears nothing. Blocking stops only model-to-view copying in propagateValues:
		// read(String) still writes the view value into the model and in doing so sets the flag
		// true again.
		if("minxsource".equals(name)) __minxsource_canBeChanged__ = false;
		if("maxxsource".equals(name)) __maxxsource_canBeChanged__ = false;
		if("xsource".equals(name)) __xsource_canBeChanged__ = false;
		if("ysource".equals(name)) __ysource_canBeChanged__ = false;
		if("angle".equals(name)) __angle_canBeChanged__ = false;
		if("raylength".equals(name)) __raylength_canBeChanged__ = false;
		if("zero".equals(name)) __zero_canBeChanged__ = false;
		if("x1".equals(name)) __x1_canBeChanged__ = false;
		if("y1".equals(name)) __y1_canBeChanged__ = false;
		if("ray1".equals(name)) __ray1_canBeChanged__ = false;
		if("helpLabel".equals(name)) __helpLabel_canBeChanged__ = false;
		if("helpFlag".equals(name)) __helpFlag_canBeChanged__ = false;
		if("ymax".equals(name)) __ymax_canBeChanged__ = false;
		if("xsource2".equals(name)) __xsource2_canBeChanged__ = false;
		if("ysource2".equals(name)) __ysource2_canBeChanged__ = false;
		if("lowscreenpoint2".equals(name)) __lowscreenpoint2_canBeChanged__ = false;
		if("highscreenpoint2".equals(name)) __highscreenpoint2_canBeChanged__ = false;
		if("ray2".equals(name)) __ray2_canBeChanged__ = false;
		if("minxmask".equals(name)) __minxmask_canBeChanged__ = false;
		if("maxxmask".equals(name)) __maxxmask_canBeChanged__ = false;
		if("xmask".equals(name)) __xmask_canBeChanged__ = false;
		if("maxymask".equals(name)) __maxymask_canBeChanged__ = false;
		if("minymask".equals(name)) __minymask_canBeChanged__ = false;
		if("ymask".equals(name)) __ymask_canBeChanged__ = false;
		if("uppermasktopangle".equals(name)) __uppermasktopangle_canBeChanged__ = false;
		if("uppermaskbottomangle".equals(name)) __uppermaskbottomangle_canBeChanged__ = false;
		if("lowermasktopangle".equals(name)) __lowermasktopangle_canBeChanged__ = false;
		if("lowermaskbottomangle".equals(name)) __lowermaskbottomangle_canBeChanged__ = false;
		if("maskknobx".equals(name)) __maskknobx_canBeChanged__ = false;
		if("maskflag".equals(name)) __maskflag_canBeChanged__ = false;
		if("objectflag".equals(name)) __objectflag_canBeChanged__ = false;
		if("minxscreen".equals(name)) __minxscreen_canBeChanged__ = false;
		if("maxxscreen".equals(name)) __maxxscreen_canBeChanged__ = false;
		if("xscreen".equals(name)) __xscreen_canBeChanged__ = false;
		if("yscreen".equals(name)) __yscreen_canBeChanged__ = false;
		if("screenheight".equals(name)) __screenheight_canBeChanged__ = false;
		if("screentopangle".equals(name)) __screentopangle_canBeChanged__ = false;
		if("screenbottomangle".equals(name)) __screenbottomangle_canBeChanged__ = false;
		if("lowscreenpoint".equals(name)) __lowscreenpoint_canBeChanged__ = false;
		if("highscreenpoint".equals(name)) __highscreenpoint_canBeChanged__ = false;
		if("redpolyx".equals(name)) __redpolyx_canBeChanged__ = false;
		if("redpolyy".equals(name)) __redpolyy_canBeChanged__ = false;
		if("bluepolyx".equals(name)) __bluepolyx_canBeChanged__ = false;
		if("bluepolyy".equals(name)) __bluepolyy_canBeChanged__ = false;
		if("redpoly1Flag".equals(name)) __redpoly1Flag_canBeChanged__ = false;
		if("bluepoly1Flag".equals(name)) __bluepoly1Flag_canBeChanged__ = false;
		if("redpoly2Flag".equals(name)) __redpoly2Flag_canBeChanged__ = false;
		if("bluepoly2Flag".equals(name)) __bluepoly2Flag_canBeChanged__ = false;
		if("redpoly2Ax".equals(name)) __redpoly2Ax_canBeChanged__ = false;
		if("redpoly2Ay".equals(name)) __redpoly2Ay_canBeChanged__ = false;
		if("bluepoly2Ax".equals(name)) __bluepoly2Ax_canBeChanged__ = false;
		if("bluepoly2Ay".equals(name)) __bluepoly2Ay_canBeChanged__ = false;
		if("redpoly2Bx".equals(name)) __redpoly2Bx_canBeChanged__ = false;
		if("redpoly2By".equals(name)) __redpoly2By_canBeChanged__ = false;
		if("bluepoly2Bx".equals(name)) __bluepoly2Bx_canBeChanged__ = false;
		if("bluepoly2By".equals(name)) __bluepoly2By_canBeChanged__ = false;
		if("redsourcex".equals(name)) __redsourcex_canBeChanged__ = false;
		if("redsourcey".equals(name)) __redsourcey_canBeChanged__ = false;
		if("bluesourcex".equals(name)) __bluesourcex_canBeChanged__ = false;
		// Names are checked one after another with no early return; because they are distinct, at
		// most one flag changes per call.
		if("bluesourcey".equals(name)) __bluesourcey_canBeChanged__ = false;

	}

  /**
   * Creates the visible elements
   */
	private void createControl() {

		// A frame named _TOP_SECRET_ is created first, hidden (visible false) and sized 100 by
		// 100; no element in this method names it as parent.
		addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background", "green").setProperty("size", "100,100");
		// Each addElement call registers a control under a name and applies its properties in
		// order, and getObject returns the underlying Swing or drawing object, which is cast and
		// stored in the public field. Every element names updateAfterModelAction() as its
		// _ejs_SecondAction_. The main window is 892 by 255 with a border layout, so DrawingPanel
		// at center and RightPanel at east share it.
		MainWindow = (Component) addElement(new ControlFrame(),"MainWindow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit", "true").setProperty("waitForReset","true").setProperty("title", "Light and Shadow").setProperty("layout", "border").setProperty("visible", "true").setProperty("size", "892,255").getObject();
		// RightPanel sits on the east side of MainWindow and uses its own border layout, so
		// ButtonsPanel can be placed at its north edge.
		RightPanel = (JPanel) addElement(new ControlPanel(),"RightPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "MainWindow").setProperty("layout", "border").getObject();
		// A grid of 0 rows and 1 column stacks the six controls below (two checkboxes, Reset, two
		// radio buttons and instructions) in a single column within a 120 by 224 area.
		ButtonsPanel = (JPanel) addElement(new ControlPanel(),"ButtonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position", "north").setProperty("parent", "RightPanel").setProperty("layout", "grid:0,1,0,0").setProperty("size", "120,224").getObject();
		// The variable property binds the checkbox state to model variable ray1, the same name
		// read(String) and propagateValues handle, and redsource uses ray1 as its visibility.
		ray1 = (JCheckBox) addElement(new ControlCheckBox(),"ray1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "ray1").setProperty("text", "show red rays").getObject();
		ray2 = (JCheckBox) addElement(new ControlCheckBox(),"ray2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "ray2").setProperty("text", "show blue rays").getObject();
		// The action string is resolved against the _model target registered in the constructor,
		// so a click calls _model._method_for_Reset_action(); the model method name must match
		// this string exactly.
		Reset = (JButton) addElement(new ControlButton(),"Reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("text", "Reset").setProperty("action", "_model._method_for_Reset_action()").setProperty("background", "255,192,64").setProperty("foreground", "BLUE").setProperty("font", "Tahoma,BOLD,15").getObject();
		// The mask and object2 radio buttons bind maskflag and objectflag; mask starts selected
		// and object2 does not, and reset() restores that same selection. actionon names the model
		// method called when the button is switched on.
		mask = (JRadioButton) addElement(new ControlRadioButton(),"mask").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "maskflag").setProperty("selected", "true").setProperty("text", "Mask with slit").setProperty("actionon", "_model._method_for_mask_actionon()").getObject();
		object2 = (JRadioButton) addElement(new ControlRadioButton(),"object2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "objectflag").setProperty("selected", "false").setProperty("text", "Object").setProperty("actionon", "_model._method_for_object2_actionon()").getObject();
		// The button text is the expression %helpLabel%, so it follows the model's helpLabel
		// string instead of a fixed label.
		instructions = (JButton) addElement(new ControlButton(),"instructions").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("text", "%helpLabel%").setProperty("action", "_model._method_for_instructions_action()").setProperty("background", "BLUE").setProperty("foreground", "YELLOW").setProperty("font", "Dialog,BOLD,16").getObject();
		// The panel has fixed axes from -20 to 20 in x and -4 to 4 in y, with autoscaling off and
		// square on, so one unit has the same length both ways; the visible area is 40 units wide
		// against 8 high.
		DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "MainWindow").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "-20").setProperty("maximumX", "20").setProperty("minimumY", "-4").setProperty("maximumY", "4").setProperty("square", "true").setProperty("background", "BLACK").getObject();
		// The x and y properties name model arrays rather than numbers, so corner i is
		// (redsourcex[i], redsourcey[i]); maxpoints 5 sets how many corners are used and closed
		// joins the last corner back to the first.
		redsource = (InteractivePoligon) addElement(new ControlPoligon(),"redsource").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "5").setProperty("x", "redsourcex").setProperty("y", "redsourcey").setProperty("visible", "ray1").setProperty("closed", "true").setProperty("secondaryColor", "RED").setProperty("color", "RED").getObject();
		// The blue shapes use 0,0,255,150, pure blue with alpha 150 of 255, so they are drawn
		// partly transparent.
		bluesource = (InteractivePoligon) addElement(new ControlPoligon(),"bluesource").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "5").setProperty("x", "bluesourcex").setProperty("y", "bluesourcey").setProperty("visible", "ray2").setProperty("closed", "true").setProperty("secondaryColor", "0,0,255,150").setProperty("color", "0,0,255,150").getObject();
		// redpoly and bluepoly are four-corner closed polygons whose visibility follows
		// redpoly1Flag and bluepoly1Flag, not the ray checkboxes.
		redpoly = (InteractivePoligon) addElement(new ControlPoligon(),"redpoly").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "4").setProperty("x", "redpolyx").setProperty("y", "redpolyy").setProperty("visible", "redpoly1Flag").setProperty("closed", "true").setProperty("secondaryColor", "RED").setProperty("color", "RED").getObject();
		bluepoly = (InteractivePoligon) addElement(new ControlPoligon(),"bluepoly").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "4").setProperty("x", "bluepolyx").setProperty("y", "bluepolyy").setProperty("visible", "bluepoly1Flag").setProperty("closed", "true").setProperty("secondaryColor", "0,0,255,150").setProperty("color", "0,0,255,150").getObject();
		// redpoly2A and redpoly2B share redpoly2Flag, so both red shapes appear or vanish
		// together; bluepoly2A and bluepoly2B share bluepoly2Flag in the same way.
		redpoly2A = (InteractivePoligon) addElement(new ControlPoligon(),"redpoly2A").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "4").setProperty("x", "redpoly2Ax").setProperty("y", "redpoly2Ay").setProperty("visible", "redpoly2Flag").setProperty("closed", "true").setProperty("secondaryColor", "RED").setProperty("color", "RED").getObject();
		redpoly2B = (InteractivePoligon) addElement(new ControlPoligon(),"redpoly2B").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "4").setProperty("x", "redpoly2Bx").setProperty("y", "redpoly2By").setProperty("visible", "redpoly2Flag").setProperty("closed", "true").setProperty("secondaryColor", "RED").setProperty("color", "RED").getObject();
		bluepoly2A = (InteractivePoligon) addElement(new ControlPoligon(),"bluepoly2A").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "4").setProperty("x", "bluepoly2Ax").setProperty("y", "bluepoly2Ay").setProperty("visible", "bluepoly2Flag").setProperty("closed", "true").setProperty("secondaryColor", "0,0,255,150").setProperty("color", "0,0,255,150").getObject();
		bluepoly2B = (InteractivePoligon) addElement(new ControlPoligon(),"bluepoly2B").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "4").setProperty("x", "bluepoly2Bx").setProperty("y", "bluepoly2By").setProperty("visible", "bluepoly2Flag").setProperty("closed", "true").setProperty("secondaryColor", "0,0,255,150").setProperty("color", "0,0,255,150").getObject();
		// principalaxis starts at (-20, 0) with size (40, 0), so it ends at (20, 0) and spans the
		// full x range of the panel along y = 0; enabled false keeps it from being dragged.
		principalaxis = (InteractiveArrow) addElement(new ControlArrow(),"principalaxis").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "-20").setProperty("y", "0").setProperty("sizex", "40").setProperty("sizey", "0").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "SEGMENT").getObject();
		// maskrange starts at x = minxmask on y = 0, and its length comes from
		// _model._method_for_maskrange_sizex() through the %...% expression rather than from a
		// stored variable.
		maskrange = (InteractiveArrow) addElement(new ControlArrow(),"maskrange").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "minxmask").setProperty("y", "0.0").setProperty("sizex", "%_model._method_for_maskrange_sizex()%").setProperty("sizey", "0.0").setProperty("style", "SEGMENT").setProperty("color", "GREEN").getObject();
		// screenrange does the same for the screen, starting at minxscreen with its length from
		// _model._method_for_screenrange_sizex(), drawn in cyan against the green mask range.
		screenrange = (InteractiveArrow) addElement(new ControlArrow(),"screenrange").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "minxscreen").setProperty("y", "0.0").setProperty("sizex", "%_model._method_for_screenrange_sizex()%").setProperty("sizey", "0.0").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "CYAN").getObject();
		// source is a 0.2 by 0.2 ellipse at (xsource, ysource); dragging it calls
		// _model._method_for_source_dragaction().
		source = (InteractiveParticle) addElement(new ControlParticle(),"source").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "xsource").setProperty("y", "ysource").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_source_dragaction()").setProperty("style", "ELLIPSE").setProperty("color", "255,100,100").getObject();
		// source2 is the cyan handle at (xsource2, ysource2), with its own drag method in the
		// model.
		source2 = (InteractiveParticle) addElement(new ControlParticle(),"source2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "xsource2").setProperty("y", "ysource2").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_source2_dragaction()").setProperty("style", "ELLIPSE").setProperty("color", "CYAN").getObject();
		// maskx sits at (xmask, zero), using the model variable zero rather than a literal y, and
		// dragging it calls _model._method_for_maskx_dragaction().
		maskx = (InteractiveParticle) addElement(new ControlParticle(),"maskx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "xmask").setProperty("y", "zero").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_maskx_dragaction()").setProperty("color", "GREEN").getObject();
		// uppermask is a vertical segment (sizex 0) starting at (xmask, ymask) with its height
		// from _model._method_for_uppermask_sizey(); it and lowermask are shown only while
		// maskflag is true.
		uppermask = (InteractiveArrow) addElement(new ControlArrow(),"uppermask").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "xmask").setProperty("y", "ymask").setProperty("sizex", "0").setProperty("sizey", "%_model._method_for_uppermask_sizey()%").setProperty("visible", "maskflag").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "GREEN").setProperty("stroke", "2").getObject();
		// lowermask shares x = xmask but takes both its start y and its height from model methods,
		// so the gap between the two mask segments is set by the model.
		lowermask = (InteractiveArrow) addElement(new ControlArrow(),"lowermask").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "xmask").setProperty("y", "%_model._method_for_lowermask_y()%").setProperty("sizex", "0").setProperty("sizey", "%_model._method_for_lowermask_sizey()%").setProperty("visible", "maskflag").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "GREEN").setProperty("stroke", "2").getObject();
		// screen is a vertical segment at x = xscreen starting at y = screenheight, with its
		// height from _model._method_for_screen_sizey().
		screen = (InteractiveArrow) addElement(new ControlArrow(),"screen").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "xscreen").setProperty("y", "screenheight").setProperty("sizex", "0.0").setProperty("sizey", "%_model._method_for_screen_sizey()%").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "CYAN").setProperty("stroke", "2").getObject();
		// screenx is the cyan handle at (xscreen, yscreen); because screen and screenx both read
		// xscreen, the line and its handle share one x.
		screenx = (InteractiveParticle) addElement(new ControlParticle(),"screenx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "xscreen").setProperty("y", "yscreen").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_screenx_dragaction()").setProperty("style", "ELLIPSE").setProperty("color", "CYAN").getObject();
		// masky is placed at (maskknobx, ymask), sharing ymask with the start of uppermask, and
		// dragging it calls _model._method_for_masky_dragaction().
		masky = (InteractiveParticle) addElement(new ControlParticle(),"masky").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "maskknobx").setProperty("y", "ymask").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_masky_dragaction()").setProperty("style", "ELLIPSE").setProperty("color", "GREEN").getObject();
		// object shares x = xmask with the mask but is shown only while objectflag is true and is
		// not enabled for dragging; its y and height come from model methods.
		object = (InteractiveArrow) addElement(new ControlArrow(),"object").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "xmask").setProperty("y", "%_model._method_for_object_y()%").setProperty("sizex", "0").setProperty("sizey", "%_model._method_for_object_sizey()%").setProperty("visible", "objectflag").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("color", "GREEN").setProperty("stroke", "2").getObject();
		// helpBox is a separate frame whose visibility is bound to helpFlag, placed at 15,1 and
		// sized 996 by 285; closing it calls _model._method_for_helpBox_onClosing(), and its
		// one-column grid stacks text_1 to text_9.
		helpBox = (Component) addElement(new ControlFrame(),"helpBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title", "Help").setProperty("layout", "grid:0,1,0,0").setProperty("visible", "helpFlag").setProperty("onClosing", "_model._method_for_helpBox_onClosing()").setProperty("location", "15,1").setProperty("size", "996,285").getObject();
		// The nine labels are fixed instruction lines in a bold 14-point font; reset() writes the
		// same texts and fonts again.
		text_1 = (JLabel) addElement(new ControlLabel(),"text_1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", "Use the checkboxes at the top right to turn on the red and/or blue light source(s).").setProperty("font", "DIALOG,BOLD,14").getObject();
		text_2 = (JLabel) addElement(new ControlLabel(),"text_2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", "Click-and-drag the light sources to move them around the screen.").setProperty("font", "DIALOG,BOLD,14").getObject();
		text_3 = (JLabel) addElement(new ControlLabel(),"text_3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", "Use the buttons in the menu on the right to select between a mask with a hole in it and an opaque object.").setProperty("font", "DIALOG,BOLD,14").getObject();
		text_4 = (JLabel) addElement(new ControlLabel(),"text_4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", "Click-and-drag the green circle in the middle of the mask (or object) to move the mask (or object) left or right.").setProperty("font", "DIALOG,BOLD,14").getObject();
		text_5 = (JLabel) addElement(new ControlLabel(),"text_5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", "Click-and-drag the green circle above the center of the mask (or object) up or down to change the size of the hole or the object.").setProperty("font", "DIALOG,BOLD,14").getObject();
		text_6 = (JLabel) addElement(new ControlLabel(),"text_6").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", "Click-and-drag the light blue circle on the screen (the vertical blue line) to move the screen left or right.").setProperty("font", "DIALOG,BOLD,14").getObject();
		text_7 = (JLabel) addElement(new ControlLabel(),"text_7").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", "The horizontal green and blue lines show the range of possible mask/object and screen positions.").setProperty("font", "DIALOG,BOLD,14").getObject();
		text_8 = (JLabel) addElement(new ControlLabel(),"text_8").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", "Determine the coordinates of any point shown by left-clicking on the point.").setProperty("font", "DIALOG,BOLD,14").getObject();
		text_9 = (JLabel) addElement(new ControlLabel(),"text_9").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", "Reset the simulation using the Reset button.").setProperty("font", "DIALOG,BOLD,14").getObject();
	}
  /**
   * Reset the view
   */
	public void reset() {

		// Reapplies the fixed properties each element got in createControl, such as titles,
		// colours, sizes and axis limits; properties bound to model variables or %...% expressions
		// are not set here and keep following the model.
		getElement("MainWindow").setProperty("title", "Light and Shadow").setProperty("visible", "true");
		getElement("RightPanel");
		getElement("ButtonsPanel").setProperty("size", "120,224");
		getElement("ray1").setProperty("text", "show red rays");
		getElement("ray2").setProperty("text", "show blue rays");
		getElement("Reset").setProperty("text", "Reset").setProperty("background", "255,192,64").setProperty("foreground", "BLUE").setProperty("font", "Tahoma,BOLD,15");
		// Restores the radio button selection to mask on and object2 off, as at creation.
		getElement("mask").setProperty("selected", "true").setProperty("text", "Mask with slit");
		getElement("object2").setProperty("selected", "false").setProperty("text", "Object");
		getElement("instructions").setProperty("background", "BLUE").setProperty("foreground", "YELLOW").setProperty("font", "Dialog,BOLD,16");
		// Restores the panel's fixed -20 to 20 by -4 to 4 axes with autoscaling off.
		getElement("DrawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "-20").setProperty("maximumX", "20").setProperty("minimumY", "-4").setProperty("maximumY", "4").setProperty("square", "true").setProperty("background", "BLACK");
		getElement("redsource").setProperty("maxpoints", "5").setProperty("closed", "true").setProperty("secondaryColor", "RED").setProperty("color", "RED");
		getElement("bluesource").setProperty("maxpoints", "5").setProperty("closed", "true").setProperty("secondaryColor", "0,0,255,150").setProperty("color", "0,0,255,150");
		getElement("redpoly").setProperty("maxpoints", "4").setProperty("closed", "true").setProperty("secondaryColor", "RED").setProperty("color", "RED");
		getElement("bluepoly").setProperty("maxpoints", "4").setProperty("closed", "true").setProperty("secondaryColor", "0,0,255,150").setProperty("color", "0,0,255,150");
		getElement("redpoly2A").setProperty("maxpoints", "4").setProperty("closed", "true").setProperty("secondaryColor", "RED").setProperty("color", "RED");
		getElement("redpoly2B").setProperty("maxpoints", "4").setProperty("closed", "true").setProperty("secondaryColor", "RED").setProperty("color", "RED");
		getElement("bluepoly2A").setProperty("maxpoints", "4").setProperty("closed", "true").setProperty("secondaryColor", "0,0,255,150").setProperty("color", "0,0,255,150");
		getElement("bluepoly2B").setProperty("maxpoints", "4").setProperty("closed", "true").setProperty("secondaryColor", "0,0,255,150").setProperty("color", "0,0,255,150");
		// principalaxis is the one element whose position and size are all literals, so reset
		// restores every one of them.
		getElement("principalaxis").setProperty("x", "-20").setProperty("y", "0").setProperty("sizex", "40").setProperty("sizey", "0").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "SEGMENT");
		// Only the literal parts of maskrange are restored; its start x and length stay bound to
		// minxmask and the model method.
		getElement("maskrange").setProperty("y", "0.0").setProperty("sizey", "0.0").setProperty("style", "SEGMENT").setProperty("color", "GREEN");
		getElement("screenrange").setProperty("y", "0.0").setProperty("sizey", "0.0").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "CYAN");
		getElement("source").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true").setProperty("style", "ELLIPSE").setProperty("color", "255,100,100");
		getElement("source2").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true").setProperty("style", "ELLIPSE").setProperty("color", "CYAN");
		getElement("maskx").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true").setProperty("color", "GREEN");
		getElement("uppermask").setProperty("sizex", "0").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "GREEN").setProperty("stroke", "2");
		getElement("lowermask").setProperty("sizex", "0").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "GREEN").setProperty("stroke", "2");
		getElement("screen").setProperty("sizex", "0.0").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "CYAN").setProperty("stroke", "2");
		getElement("screenx").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true").setProperty("style", "ELLIPSE").setProperty("color", "CYAN");
		getElement("masky").setProperty("sizex", "0.2").setProperty("sizey", "0.2").setProperty("enabled", "true").setProperty("style", "ELLIPSE").setProperty("color", "GREEN");
		getElement("object").setProperty("sizex", "0").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("color", "GREEN").setProperty("stroke", "2");
		getElement("helpBox").setProperty("title", "Help");
		getElement("text_1").setProperty("text", "Use the checkboxes at the top right to turn on the red and/or blue light source(s).").setProperty("font", "DIALOG,BOLD,14");
		getElement("text_2").setProperty("text", "Click-and-drag the light sources to move them around the screen.").setProperty("font", "DIALOG,BOLD,14");
		getElement("text_3").setProperty("text", "Use the buttons in the menu on the right to select between a mask with a hole in it and an opaque object.").setProperty("font", "DIALOG,BOLD,14");
		getElement("text_4").setProperty("text", "Click-and-drag the green circle in the middle of the mask (or object) to move the mask (or object) left or right.").setProperty("font", "DIALOG,BOLD,14");
		getElement("text_5").setProperty("text", "Click-and-drag the green circle above the center of the mask (or object) up or down to change the size of the hole or the object.").setProperty("font", "DIALOG,BOLD,14");
		getElement("text_6").setProperty("text", "Click-and-drag the light blue circle on the screen (the vertical blue line) to move the screen left or right.").setProperty("font", "DIALOG,BOLD,14");
		getElement("text_7").setProperty("text", "The horizontal green and blue lines show the range of possible mask/object and screen positions.").setProperty("font", "DIALOG,BOLD,14");
		getElement("text_8").setProperty("text", "Determine the coordinates of any point shown by left-clicking on the point.").setProperty("font", "DIALOG,BOLD,14");
		getElement("text_9").setProperty("text", "Reset the simulation using the Reset button.").setProperty("font", "DIALOG,BOLD,14");
		// Every flag is set back to true, so each variable that was blocked is again copied from
		// the model by propagateValues.
		__minxsource_canBeChanged__ = true;
		__maxxsource_canBeChanged__ = true;
		__xsource_canBeChanged__ = true;
		__ysource_canBeChanged__ = true;
		__angle_canBeChanged__ = true;
		__raylength_canBeChanged__ = true;
		__zero_canBeChanged__ = true;
		__x1_canBeChanged__ = true;
		__y1_canBeChanged__ = true;
		__ray1_canBeChanged__ = true;
		__helpLabel_canBeChanged__ = true;
		__helpFlag_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__xsource2_canBeChanged__ = true;
		__ysource2_canBeChanged__ = true;
		__lowscreenpoint2_canBeChanged__ = true;
		__highscreenpoint2_canBeChanged__ = true;
		__ray2_canBeChanged__ = true;
		__minxmask_canBeChanged__ = true;
		__maxxmask_canBeChanged__ = true;
		__xmask_canBeChanged__ = true;
		__maxymask_canBeChanged__ = true;
		__minymask_canBeChanged__ = true;
		__ymask_canBeChanged__ = true;
		__uppermasktopangle_canBeChanged__ = true;
		__uppermaskbottomangle_canBeChanged__ = true;
		__lowermasktopangle_canBeChanged__ = true;
		__lowermaskbottomangle_canBeChanged__ = true;
		__maskknobx_canBeChanged__ = true;
		__maskflag_canBeChanged__ = true;
		__objectflag_canBeChanged__ = true;
		__minxscreen_canBeChanged__ = true;
		__maxxscreen_canBeChanged__ = true;
		__xscreen_canBeChanged__ = true;
		__yscreen_canBeChanged__ = true;
		__screenheight_canBeChanged__ = true;
		__screentopangle_canBeChanged__ = true;
		__screenbottomangle_canBeChanged__ = true;
		__lowscreenpoint_canBeChanged__ = true;
		__highscreenpoint_canBeChanged__ = true;
		__redpolyx_canBeChanged__ = true;
		__redpolyy_canBeChanged__ = true;
		__bluepolyx_canBeChanged__ = true;
		__bluepolyy_canBeChanged__ = true;
		__redpoly1Flag_canBeChanged__ = true;
		__bluepoly1Flag_canBeChanged__ = true;
		__redpoly2Flag_canBeChanged__ = true;
		__bluepoly2Flag_canBeChanged__ = true;
		__redpoly2Ax_canBeChanged__ = true;
		__redpoly2Ay_canBeChanged__ = true;
		__bluepoly2Ax_canBeChanged__ = true;
		__bluepoly2Ay_canBeChanged__ = true;
		__redpoly2Bx_canBeChanged__ = true;
		__redpoly2By_canBeChanged__ = true;
		__bluepoly2Bx_canBeChanged__ = true;
		__bluepoly2By_canBeChanged__ = true;
		__redsourcex_canBeChanged__ = true;
		__redsourcey_canBeChanged__ = true;
		__bluesourcex_canBeChanged__ = true;
		__bluesourcey_canBeChanged__ = true;
		// The superclass reset runs last, after the element properties and flags have been
		// restored.
		super.reset();
	}
}
