/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library;

/**
 * A model: its variables, their initial values and the relations that hold among them
 */
public abstract class Model {
	/** Gives every variable its initial value */
	public abstract void _resetModel();

	/** Computes the variables that follow from the others */
	public abstract void _fixedRelations();
}
