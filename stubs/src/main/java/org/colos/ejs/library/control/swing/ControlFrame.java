/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * A window. Closing it ends the program where "exit" is true; else it hides, and its "visible" variable and
 * "onClosing" action are told
 */
public class ControlFrame extends ControlSwingElement {
	private boolean exit = false;

	public ControlFrame() {
		super(new JFrame());
		JFrame frame = (JFrame) component;
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				if (exit) System.exit(0);
				frame.setVisible(false);
				userChange("onClosing", "visible", false);
			}
		});
	}

	protected void apply(String property, Object value) {
		JFrame frame = (JFrame) component;
		switch (property) {
		case "title": frame.setTitle(value.toString()); break;
		case "exit": exit = toBoolean(value); break;
		case "size": int[] size = toInts(value); frame.setSize(size[0], size[1]); break;
		case "location": int[] location = toInts(value); frame.setLocation(location[0], location[1]); break;
		default: super.apply(property, value);
		}
	}
}
