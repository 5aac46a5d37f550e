/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * An ellipse on a drawing panel
 */
public class ControlParticle extends ControlDrawable {
	public ControlParticle() {
		super(new InteractiveParticle());
	}
}
