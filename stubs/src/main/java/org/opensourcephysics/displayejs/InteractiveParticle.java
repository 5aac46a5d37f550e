/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An ellipse of sizex by sizey centred at (x, y)
 */
public class InteractiveParticle extends InteractiveElement {
	protected void draw(DrawingPanel2D panel, Graphics2D g) {
		double left = panel.xToPix(x - sizex / 2), top = panel.yToPix(y + sizey / 2);
		g.fill(new Ellipse2D.Double(left, top, panel.xToPix(x + sizex / 2) - left, panel.yToPix(y - sizey / 2) - top));
	}
}
