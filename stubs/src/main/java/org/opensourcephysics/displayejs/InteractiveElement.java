/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Something drawn in world units on a drawing panel; while enabled, the user drags it by its point (x, y)
 */
public abstract class InteractiveElement {
	/** Told where the user drags the point of an element */
	public interface Listener {
		public void dragged(double x, double y);
	}

	public double x = 0, y = 0, sizex = 1, sizey = 1;
	public Color color = Color.LIGHT_GRAY;
	public float stroke = 1;
	public boolean visible = true, enabled = false;
	public Listener listener = null;

	/** Draws it in the panel's pixels */
	protected abstract void draw(DrawingPanel2D panel, Graphics2D g);

	public void paint(DrawingPanel2D panel, Graphics2D g) {
		if (!visible) return;
		g.setColor(color);
		g.setStroke(new BasicStroke(stroke));
		draw(panel, g);
	}
}
