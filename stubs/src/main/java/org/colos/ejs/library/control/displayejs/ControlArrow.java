/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * A segment on a drawing panel
 */
public class ControlArrow extends ControlDrawable {
	public ControlArrow() {
		super(new InteractiveArrow());
	}
}
