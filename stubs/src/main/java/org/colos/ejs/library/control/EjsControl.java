/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/**
 * The base of a view: a table of named values, the elements bound to them and the objects their actions call
 */
public class EjsControl {
	private final Map<String, Object> values = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private final Map<String, Object> targets = new LinkedHashMap<>();
	private final Set<String> listeners = new HashSet<>();
	private boolean updateSimulation = true;

	/** The name and the frame are not used by the stand-in */
	public EjsControl(Simulation simulation, String name, Frame frame) { }

	/** A value of the table */
	public static class Value {
		private final Object object;

		Value(Object object) {
			this.object = object;
		}

		public Object getObject() {
			return object;
		}
	}

	private View view() {
		return (View) this;
	}

	/** Names an object whose methods the actions call */
	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	/** The table takes the model's values */
	public void initialize() {
		view().propagateValues();
	}

	/** While false, a user's change runs nothing */
	public void setUpdateSimulation(boolean update) {
		updateSimulation = update;
	}

	/** The stand-in loads no resources from a codebase */
	public void setUserCodebase(URL codebase) { }

	/** The stand-in has no elements menu */
	public void addElementsMenuEntries() { }

	/** A user's change to this variable is read back into the model */
	public void addListener(String variable) {
		listeners.add(variable);
	}

	/** The model's values go to the table, then every element takes its values again */
	public void update() {
		view().propagateValues();
		for (ControlElement element : elements.values()) element.refresh();
	}

	/** Nothing of its own to restore: the simulation's update that follows a reset gives the table and the elements their values */
	public void reset() { }

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	public void setValue(String name, boolean value) {
		values.put(name, value);
	}

	public void setValue(String name, double value) {
		values.put(name, value);
	}

	public void setValue(String name, String value) {
		values.put(name, value);
	}

	public void setValue(String name, double[] value) {
		values.put(name, value);
	}

	public Value getValue(String name) {
		return new Value(values.get(name));
	}

	public double getDouble(String name) {
		return ((Number) values.get(name)).doubleValue();
	}

	public boolean getBoolean(String name) {
		return (Boolean) values.get(name);
	}

	public String getString(String name) {
		return String.valueOf(values.get(name));
	}

	boolean hasValue(String name) {
		return values.containsKey(name);
	}

	boolean isUpdateSimulation() {
		return updateSimulation;
	}

	/** The user has changed a variable: the table takes it, and the model reads it back where it listens */
	void userValue(String variable, Object value) {
		values.put(variable, value);
		view().blockVariable(variable);
		if (listeners.contains(variable)) view().read(variable);
	}

	/**
	 * Calls "target.m()", or "m()" on whichever target has it, and hands back what it returns
	 */
	Object invoke(String action) {
		String method = action.substring(0, action.indexOf('('));
		int dot = method.lastIndexOf('.');
		Collection<Object> candidates = dot < 0 ? targets.values() : List.of(targets.get(method.substring(0, dot)));
		for (Object target : candidates) {
			try {
				return target.getClass().getMethod(method.substring(dot + 1)).invoke(target);
			} catch (NoSuchMethodException exc) {
				// the next target may have it
			} catch (InvocationTargetException exc) {
				throw new RuntimeException(exc.getCause());
			} catch (IllegalAccessException exc) {
				throw new RuntimeException(exc);
			}
		}
		throw new IllegalArgumentException("No target has " + action);
	}

	/** What "%name%" or "%target.m()%" stands for now */
	Object evaluate(String expression) {
		String inner = expression.substring(1, expression.length() - 1);
		return inner.endsWith(")") ? invoke(inner) : values.get(inner);
	}
}
