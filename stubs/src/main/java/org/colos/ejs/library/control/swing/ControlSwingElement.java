/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;

/**
 * An element that is a Swing component
 */
public abstract class ControlSwingElement extends ControlElement {
	protected final Component component;

	protected ControlSwingElement(Component component) {
		this.component = component;
	}

	public Object getObject() {
		return component;
	}

	/** Where the children of this element go */
	protected Container getContainer() {
		return containerOf(component);
	}

	/** A window's content pane, or the component itself */
	private static Container containerOf(Object component) {
		return component instanceof RootPaneContainer ? ((RootPaneContainer) component).getContentPane() : (Container) component;
	}

	protected void addTo(Object parent) {
		Container container = containerOf(parent);
		if (container.getLayout() instanceof BorderLayout) container.add(component, position);
		else container.add(component);
		container.revalidate();
	}

	protected void apply(String property, Object value) {
		switch (property) {
		case "background": getContainer().setBackground(toColor(value)); break;
		case "foreground": component.setForeground(toColor(value)); break;
		case "font": component.setFont(toFont(value)); break;
		case "text":
			if (component instanceof JLabel) ((JLabel) component).setText(value.toString());
			else ((AbstractButton) component).setText(value.toString());
			break;
		case "size": int[] size = toInts(value); component.setPreferredSize(new Dimension(size[0], size[1])); break;
		case "layout": getContainer().setLayout(toLayout(value.toString())); break;
		case "visible":
			boolean visible = toBoolean(value);
			if (component.isVisible() != visible) component.setVisible(visible);
			break;
		default: // a property that the stand-in does not show
		}
	}

	/** "border", or "grid:rows,columns,hgap,vgap" */
	private static LayoutManager toLayout(String layout) {
		if (!layout.startsWith("grid:")) return new BorderLayout();
		int[] grid = toInts(layout.substring(5));
		return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
	}
}
