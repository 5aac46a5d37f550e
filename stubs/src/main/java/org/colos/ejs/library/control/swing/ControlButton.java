/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

/**
 * A button that runs its "action"
 */
public class ControlButton extends ControlSwingElement {
	public ControlButton() {
		super(new JButton());
		((JButton) component).addActionListener(event -> userChange("action"));
	}
}
