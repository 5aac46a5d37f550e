/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An element of a view. A property's value is a constant, the name of a value in the table (bound to it,
 * both ways), "%name%" or "%target.m()%" (asked again at every update), or, for an action, "target.m()"
 */
public abstract class ControlElement {
	private static final Set<String> ACTIONS = Set.of("action", "actionon", "dragaction", "onClosing", "_ejs_SecondAction_");
	protected EjsControl control = null;
	protected String position = null;
	private final Map<String, String> bound = new HashMap<>();
	private final Map<String, String> expressions = new HashMap<>();
	private final Map<String, String> actions = new HashMap<>();

	/** The Swing component or the drawable that this element shows */
	public abstract Object getObject();

	/** Gives a property its value */
	protected abstract void apply(String property, Object value);

	/** Goes into the object of its parent element */
	protected abstract void addTo(Object parent);

	public ControlElement setProperty(String property, String value) {
		if (ACTIONS.contains(property)) actions.put(property, value);
		else if ("parent".equals(property)) addTo(control.getElement(value).getObject());
		else if ("position".equals(property)) position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
		else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
			expressions.put(property, value);
			apply(property, control.evaluate(value));
		}
		else if (control.hasValue(value)) {
			bound.put(property, value);
			apply(property, control.getValue(value).getObject());
		}
		else apply(property, value);
		return this;
	}

	/** Takes the bound and "%...%" values again */
	protected void refresh() {
		for (Map.Entry<String, String> entry : bound.entrySet()) apply(entry.getKey(), control.getValue(entry.getValue()).getObject());
		for (Map.Entry<String, String> entry : expressions.entrySet()) apply(entry.getKey(), control.evaluate(entry.getValue()));
	}

	/**
	 * The user has changed the given properties to the given values: the variables they are bound to take them,
	 * then the action (if any) and the second action run
	 */
	protected void userChange(String action, Object... propertiesAndValues) {
		if (!control.isUpdateSimulation()) return;
		for (int i = 0; i < propertiesAndValues.length; i += 2) {
			String variable = bound.get(propertiesAndValues[i]);
			if (variable != null) control.userValue(variable, propertiesAndValues[i + 1]);
		}
		if (action != null && actions.containsKey(action)) control.invoke(actions.get(action));
		if (actions.containsKey("_ejs_SecondAction_")) control.invoke(actions.get("_ejs_SecondAction_"));
	}

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
	}

	/** "w,h" or "x,y" */
	protected static int[] toInts(Object value) {
		String[] parts = value.toString().split(",");
		int[] ints = new int[parts.length];
		for (int i = 0; i < parts.length; i++) ints[i] = Integer.parseInt(parts[i].trim());
		return ints;
	}

	/** A colour's name (RED, green, ...), "r,g,b" or "r,g,b,a" */
	protected static Color toColor(Object value) {
		String text = value.toString().trim();
		if (text.indexOf(',') < 0) {
			try {
				return (Color) Color.class.getField(text.toUpperCase()).get(null);
			} catch (ReflectiveOperationException exc) {
				throw new IllegalArgumentException("Not a colour: " + text);
			}
		}
		int[] c = toInts(text);
		return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
	}

	/** "name,STYLE,size", with STYLE PLAIN, BOLD, ITALIC or BOLD_ITALIC */
	protected static Font toFont(Object value) {
		String[] parts = value.toString().split(",");
		String style = parts[1].trim().toUpperCase();
		int bits = (style.contains("BOLD") ? Font.BOLD : 0) | (style.contains("ITALIC") ? Font.ITALIC : 0);
		return new Font(parts[0].trim(), bits, Integer.parseInt(parts[2].trim()));
	}
}
