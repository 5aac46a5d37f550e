/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

/**
 * A line of text
 */
public class ControlLabel extends ControlSwingElement {
	public ControlLabel() {
		super(new JLabel());
	}
}
