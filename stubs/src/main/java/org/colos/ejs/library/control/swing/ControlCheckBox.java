/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

/**
 * A check box whose state is its "variable"; "actionon" runs when the user switches it on
 */
public class ControlCheckBox extends ControlSwingElement {
	public ControlCheckBox() {
		this(new JCheckBox());
	}

	protected ControlCheckBox(JToggleButton button) {
		super(button);
		button.addActionListener(event -> userChange(button.isSelected() ? "actionon" : null, "variable", button.isSelected()));
	}

	protected void apply(String property, Object value) {
		if ("variable".equals(property) || "selected".equals(property)) ((JToggleButton) component).setSelected(toBoolean(value));
		else super.apply(property, value);
	}
}
