/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A panel that draws its elements within fixed world bounds
 */
public class ControlDrawingPanel extends ControlSwingElement {
	public ControlDrawingPanel() {
		super(new DrawingPanel2D());
	}

	protected void apply(String property, Object value) {
		DrawingPanel2D panel = (DrawingPanel2D) component;
		switch (property) {
		case "minimumX": panel.minimumX = toDouble(value); break;
		case "maximumX": panel.maximumX = toDouble(value); break;
		case "minimumY": panel.minimumY = toDouble(value); break;
		case "maximumY": panel.maximumY = toDouble(value); break;
		case "square": panel.square = toBoolean(value); break;
		default: super.apply(property, value);
		}
	}

	/** Draws its elements again */
	protected void refresh() {
		super.refresh();
		component.repaint();
	}
}
