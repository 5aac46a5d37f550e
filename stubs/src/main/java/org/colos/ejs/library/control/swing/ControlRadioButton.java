/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

/**
 * A radio button: those of one panel form one group
 */
public class ControlRadioButton extends ControlCheckBox {
	public ControlRadioButton() {
		super(new JRadioButton());
	}

	protected void addTo(Object parent) {
		super.addTo(parent);
		JComponent container = (JComponent) component.getParent();
		ButtonGroup group = (ButtonGroup) container.getClientProperty(ButtonGroup.class);
		if (group == null) container.putClientProperty(ButtonGroup.class, group = new ButtonGroup());
		group.add((JRadioButton) component);
	}
}
