/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A segment from (x, y) to (x + sizex, y + sizey)
 */
public class InteractiveArrow extends InteractiveElement {
	protected void draw(DrawingPanel2D panel, Graphics2D g) {
		g.draw(new Line2D.Double(panel.xToPix(x), panel.yToPix(y), panel.xToPix(x + sizex), panel.yToPix(y + sizey)));
	}
}
