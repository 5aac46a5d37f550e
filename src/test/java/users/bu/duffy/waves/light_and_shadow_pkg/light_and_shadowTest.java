/*
 * Drives the program as main starts it, through the view's buttons, drag handles and window
 * events, and checks both the model's variables and what the view's elements hold or paint. Each
 * test builds a fresh model, whose constructor creates the simulation and so the view, and
 * afterwards disposes every frame. Clicks, drags and direct changes run on the Swing event thread
 * through invokeAndWait, so each assertion sees their finished result. Expected numbers follow the
 * model's ray formula ys + (xscreen - xs)(p - ys)/(xmask - xs), or the clamps to the ranges set in
 * _resetModel.
 */
package users.bu.duffy.waves.light_and_shadow_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The program as main starts it, driven through the view's own elements
 */
class light_and_shadowTest {
	/**
	 * Tolerance for positions reached by a drag, since the mouse coordinates are rounded to whole
	 * pixels; values clamped to a range end are compared to 1e-9 instead.
	 */
	private static final double NEAR = 0.06; // about a pixel in world units
	private light_and_shadow model;
	private light_and_shadowView view;

	@BeforeEach
	void start() throws Exception {
		model = new light_and_shadow();
		view = model._view;
		// An empty task on the event thread waits until the events queued while the window opened
		// have been handled.
		onEdt(() -> { });
	}

	@AfterEach
	void close() throws Exception {
		// Disposing every frame, help box included, keeps windows from one test out of the next
		// test's window count.
		onEdt(() -> { for (Frame frame : Frame.getFrames()) frame.dispose(); });
	}

	private static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	private void click(AbstractButton button) throws Exception {
		onEdt(button::doClick);
	}

	/** Presses the left button on the element's point, drags it to (x, y) and releases it */
	private void drag(InteractiveElement element, double x, double y) throws Exception {
		DrawingPanel2D panel = view.DrawingPanel;
		// All three events go in one event-thread task so they arrive in order; the press lands on
		// the element's current point so that element is the one dragged.
		onEdt(() -> {
			mouse(panel, MouseEvent.MOUSE_PRESSED, panel.xToPix(element.x), panel.yToPix(element.y));
			mouse(panel, MouseEvent.MOUSE_DRAGGED, panel.xToPix(x), panel.yToPix(y));
			mouse(panel, MouseEvent.MOUSE_RELEASED, panel.xToPix(x), panel.yToPix(y));
		});
	}

	private static void mouse(DrawingPanel2D panel, int id, double px, double py) {
		// Left button held, one click, pixel position rounded to int.
		panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
			(int) Math.round(px), (int) Math.round(py), 1, false, MouseEvent.BUTTON1));
	}

	private Color colorAt(double x, double y) throws Exception {
		DrawingPanel2D panel = view.DrawingPanel;
		// Paints the panel into an off-screen image of the same size and reads the pixel under the
		// world point.
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		onEdt(() -> panel.paint(image.getGraphics()));
		return new Color(image.getRGB((int) panel.xToPix(x), (int) panel.yToPix(y)));
	}

	private static void assertPoints(double[] expected, double[] actual) {
		assertArrayEquals(expected, actual, 1e-9);
	}

	@Test
	void startShowsTheWindowWithTheRedBeamThroughTheSlit() throws Exception {
		assertTrue(view.MainWindow.isShowing());
		assertEquals("Light and Shadow", ((JFrame) view.MainWindow).getTitle());
		assertTrue(view.DrawingPanel.getWidth() > 0 && view.ButtonsPanel.isShowing());
		assertFalse(view.helpBox.isShowing());
		// Only the main window shows: the help box stays hidden while helpFlag is false.
		assertEquals(1, Arrays.stream(Window.getWindows()).filter(Window::isShowing).count());
		assertTrue(view.ray1.isSelected() && view.mask.isSelected() && !view.object2.isSelected());
		assertEquals("Show instructions", view.instructions.getText());
		assertTrue(view.redpoly.visible && view.redsource.visible && view.uppermask.visible);
		assertFalse(view.bluepoly.visible || view.redpoly2A.visible || view.object.visible);
		// Initial red source (-15, 1), mask at -5, slit edge 0.75, screen at 10: 1 + 25·(0.75 -
		// 1)/10 = 0.375 and 1 + 25·(-0.75 - 1)/10 = -3.375.
		assertEquals(0.375, model.highscreenpoint, 1e-9);
		assertEquals(-3.375, model.lowscreenpoint, 1e-9);
		assertPoints(new double[] {0.75, 0.375, -3.375, -0.75}, view.redpoly.ys);
		// At x = 0, a third of the way from mask to screen, the beam runs from 0.625 down to
		// -1.625, so y = -1 lies inside it and y = 2 outside.
		assertEquals(Color.RED, colorAt(0, -1));
		assertEquals(Color.BLACK, colorAt(0, 2));
	}

	@Test
	void showRedRaysSwitchesTheRedLight() throws Exception {
		click(view.ray1);
		assertFalse(model.ray1 || model.redpoly1Flag);
		assertFalse(view.redsource.visible || view.redpoly.visible);
		click(view.ray1);
		assertTrue(model.ray1 && view.redsource.visible && view.redpoly.visible);
	}

	@Test
	void showBlueRaysShowsTheBlueBeam() throws Exception {
		click(view.ray2);
		assertTrue(model.ray2 && model.bluepoly1Flag);
		assertTrue(view.bluesource.visible && view.bluepoly.visible);
		// Blue source at y = -1: -1 + 25·1.75/10 = 3.375 and -1 + 25·0.25/10 = -0.375, the red
		// values mirrored.
		assertPoints(new double[] {0.75, 3.375, -0.375, -0.75}, view.bluepoly.ys);
		assertPoints(new double[] {-15, -5, -5, -5, -5}, view.bluesource.xs);
	}

	@Test
	void objectAndMaskSwitchWhatStandsBeforeTheScreen() throws Exception {
		click(view.object2);
		assertTrue(model.objectflag && !model.maskflag && !view.mask.isSelected());
		assertTrue(view.object.visible && view.redpoly2A.visible && view.redpoly2B.visible);
		assertFalse(view.uppermask.visible || view.lowermask.visible || view.redpoly.visible);
		// The object spans the slit: it starts at -ymask and is 2·ymask high.
		assertEquals(-0.75, view.object.y, 1e-9);
		assertEquals(1.5, view.object.sizey, 1e-9);
		click(view.mask);
		assertTrue(model.maskflag && !model.objectflag && !view.object2.isSelected());
		assertTrue(view.uppermask.visible && view.redpoly.visible && !view.object.visible);
	}

	@Test
	void instructionsOpenAndCloseByTheButton() throws Exception {
		click(view.instructions);
		assertTrue(model.helpFlag && view.helpBox.isShowing());
		assertEquals("Hide instructions", view.instructions.getText());
		click(view.instructions);
		assertFalse(model.helpFlag || view.helpBox.isShowing());
		assertEquals("Show instructions", view.instructions.getText());
	}

	@Test
	void instructionsCloseByTheWindow() throws Exception {
		click(view.instructions);
		Window help = (Window) view.helpBox;
		// Closing through the window runs the box's onClosing action, which clears helpFlag and
		// resets the label.
		onEdt(() -> help.dispatchEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING)));
		assertFalse(model.helpFlag || help.isShowing());
		assertEquals("Show instructions", view.instructions.getText());
		// Because the close cleared helpFlag, the next click toggles it to true and shows the box
		// again.
		click(view.instructions);
		assertTrue(help.isShowing());
	}

	@Test
	void dragTheRedSourceMovesItsLight() throws Exception {
		drag(view.source, -13, 2);
		assertEquals(-13, model.xsource, NEAR);
		assertEquals(2, model.ysource, NEAR);
		assertEquals(model.xsource, view.source.x, 1e-9);
		assertEquals(model.xsource, view.redsource.xs[0], 1e-9);
		// The expected value uses the model's own xsource and ysource, since the drag reaches the
		// target only to within a pixel.
		assertEquals(model.ysource + (10 - model.xsource) * (0.75 - model.ysource) / (-5 - model.xsource), model.highscreenpoint, 1e-9);
	}

	@Test
	void dragTheBlueSourcePastItsRangeKeepsItInIt() throws Exception {
		// Past both ranges: x is clamped to maxxsource -11 and y to -ymax -4.
		drag(view.source2, -8, -6);
		assertEquals(-11, model.xsource2, 1e-9);
		assertEquals(-4, model.ysource2, 1e-9);
		assertEquals(-11, view.source2.x, 1e-9);
		assertEquals(-4, view.bluesource.ys[0], 1e-9);
	}

	@Test
	void moveTheMaskWithItsHandle() throws Exception {
		drag(view.maskx, 0, 1);
		assertEquals(0, model.xmask, NEAR);
		assertEquals(0, model.zero, 1e-9);
		assertEquals(model.xmask, model.maskknobx, 1e-9);
		// The drag's y is dropped: the action sets zero back to 0, which keeps the handle on the
		// axis.
		assertEquals(0, view.maskx.y, 1e-9);
		assertEquals(model.xmask, view.uppermask.x, 1e-9);
		assertEquals(model.xmask, view.masky.x, 1e-9);
		assertEquals(model.xmask, view.redpoly.xs[0], 1e-9);
		// Past maxxmask, so xmask clamps to exactly 2.
		drag(view.maskx, 10, 0);
		assertEquals(2, model.xmask, 1e-9);
	}

	@Test
	void resizeTheSlitWithItsHandle() throws Exception {
		drag(view.masky, -4, 2);
		assertEquals(2, model.ymask, NEAR);
		// maskknobx is reset to xmask, so the handle's x stays at -5 whatever x the drag ends at.
		assertEquals(-5, model.maskknobx, 1e-9);
		assertEquals(model.ymask, view.uppermask.y, 1e-9);
		assertEquals(4 - model.ymask, view.uppermask.sizey, 1e-9);
		assertEquals(-4, view.lowermask.y, 1e-9);
		assertEquals(4 - model.ymask, view.lowermask.sizey, 1e-9);
		assertEquals(model.ymask, view.redpoly.ys[0], 1e-9);
		// Below minymask, so ymask clamps to 0.25.
		drag(view.masky, -5, -2);
		assertEquals(0.25, model.ymask, 1e-9);
	}

	@Test
	void moveTheScreenWithItsHandle() throws Exception {
		drag(view.screenx, 15, 1);
		assertEquals(15, model.xscreen, NEAR);
		assertEquals(0, model.yscreen, 1e-9);
		assertEquals(model.xscreen, view.screen.x, 1e-9);
		// The screen starts at screenheight 4 and its size -2·screenheight = -8 reaches down to
		// -4.
		assertEquals(4, view.screen.y, 1e-9);
		assertEquals(-8, view.screen.sizey, 1e-9);
		assertEquals(model.xscreen, view.redpoly.xs[1], 1e-9);
		// Before minxscreen, so xscreen clamps to 5.
		drag(view.screenx, 3, 0);
		assertEquals(5, model.xscreen, 1e-9);
	}

	@Test
	void resetBringsBackTheInitialState() throws Exception {
		click(view.ray2);
		click(view.object2);
		click(view.instructions);
		drag(view.source, -13, 2);
		drag(view.screenx, 15, 0);
		// Reset reruns _resetModel and updates the view, so toggles, label, help box and positions
		// all return to their initial values.
		click(view.Reset);
		assertEquals(-15, model.xsource, 1e-9);
		assertEquals(1, model.ysource, 1e-9);
		assertEquals(10, model.xscreen, 1e-9);
		assertEquals(-15, view.source.x, 1e-9);
		assertFalse(model.ray2 || view.ray2.isSelected() || view.bluepoly.visible);
		assertTrue(model.maskflag && view.mask.isSelected() && !view.object2.isSelected());
		assertFalse(model.helpFlag || view.helpBox.isShowing());
		assertEquals("Show instructions", view.instructions.getText());
		assertPoints(new double[] {0.75, 0.375, -3.375, -0.75}, view.redpoly.ys);
	}

	@Test
	void theLightInBothModesAtAnotherPosition() throws Exception {
		// Sets the model directly, then recomputes the fixed relations and updates the view, as an
		// action would.
		onEdt(() -> {
			model.xsource = -12;
			model.ysource = 2;
			model.xmask = -2;
			model.ymask = 1;
			model.xscreen = 14;
			model._simulation.updateAfterModelAction();
		});
		// 2 + 26·(1 - 2)/10 = -0.6 and 2 + 26·(-1 - 2)/10 = -5.8.
		assertEquals(-0.6, model.highscreenpoint, 1e-9);
		assertEquals(-5.8, model.lowscreenpoint, 1e-9);
		assertPoints(new double[] {-12, -2, -2, -2, -2}, view.redsource.xs);
		assertPoints(new double[] {2, 4, 1, -1, -4}, view.redsource.ys);
		assertPoints(new double[] {-2, 14, 14, -2}, view.redpoly.xs);
		assertPoints(new double[] {1, -0.6, -5.8, -1}, view.redpoly.ys);
		click(view.object2);
		assertTrue(model.redpoly2Flag && !model.redpoly1Flag && !model.bluepoly2Flag);
		assertPoints(new double[] {-2, -2, 14, 14}, view.redpoly2A.xs);
		// The ray to the mask's top edge, ymax 4, meets the screen at 2 + 26·(4 - 2)/10 = 7.2.
		assertPoints(new double[] {1, 4, 7.2, -0.6}, view.redpoly2A.ys);
		assertPoints(new double[] {-2, -2, 14, 14}, view.redpoly2B.xs);
		// The ray to the bottom edge, -4, meets the screen at 2 + 26·(-4 - 2)/10 = -13.6.
		assertPoints(new double[] {-1, -4, -13.6, -5.8}, view.redpoly2B.ys);
	}
}
