/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractivePoligon;

/**
 * A polygon on a drawing panel, whose "x" and "y" are arrays of points
 */
public class ControlPoligon extends ControlDrawable {
	public ControlPoligon() {
		super(new InteractivePoligon());
	}

	protected void apply(String property, Object value) {
		InteractivePoligon poligon = (InteractivePoligon) drawable;
		switch (property) {
		case "x": poligon.xs = (double[]) value; break;
		case "y": poligon.ys = (double[]) value; break;
		case "maxpoints": poligon.maxpoints = (int) toDouble(value); break;
		case "closed": poligon.closed = toBoolean(value); break;
		case "secondaryColor": poligon.secondaryColor = toColor(value); break;
		default: super.apply(property, value);
		}
	}
}
