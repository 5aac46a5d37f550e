/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

/**
 * A panel that holds other elements
 */
public class ControlPanel extends ControlSwingElement {
	public ControlPanel() {
		super(new JPanel());
	}
}
