/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An element drawn on a drawing panel. A drag of its point writes the new x and y to the variables that those
 * properties are bound to, then runs its "dragaction"
 */
public abstract class ControlDrawable extends ControlElement {
	protected final InteractiveElement drawable;

	protected ControlDrawable(InteractiveElement drawable) {
		this.drawable = drawable;
		drawable.listener = (x, y) -> userChange("dragaction", "x", x, "y", y);
	}

	public Object getObject() {
		return drawable;
	}

	protected void addTo(Object parent) {
		((DrawingPanel2D) parent).addElement(drawable);
	}

	protected void apply(String property, Object value) {
		switch (property) {
		case "x": drawable.x = toDouble(value); break;
		case "y": drawable.y = toDouble(value); break;
		case "sizex": drawable.sizex = toDouble(value); break;
		case "sizey": drawable.sizey = toDouble(value); break;
		case "color": drawable.color = toColor(value); break;
		case "stroke": drawable.stroke = (float) toDouble(value); break;
		case "visible": drawable.visible = toBoolean(value); break;
		case "enabled": drawable.enabled = toBoolean(value); break;
		default: // a property that the stand-in does not show
		}
	}
}
