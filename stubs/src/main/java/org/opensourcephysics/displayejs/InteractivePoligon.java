/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The first maxpoints points of the arrays xs and ys, joined, filled with secondaryColor and edged with color
 */
public class InteractivePoligon extends InteractiveElement {
	public double[] xs = new double[0], ys = new double[0];
	public int maxpoints = 0;
	public boolean closed = false;
	public Color secondaryColor = null;

	protected void draw(DrawingPanel2D panel, Graphics2D g) {
		int n = Math.min(maxpoints, Math.min(xs.length, ys.length));
		if (n == 0) return;
		Path2D.Double path = new Path2D.Double();
		path.moveTo(panel.xToPix(xs[0]), panel.yToPix(ys[0]));
		for (int i = 1; i < n; i++) path.lineTo(panel.xToPix(xs[i]), panel.yToPix(ys[i]));
		if (closed) path.closePath();
		if (closed && secondaryColor != null) {
			g.setColor(secondaryColor);
			g.fill(path);
			g.setColor(color);
		}
		g.draw(path);
	}
}
