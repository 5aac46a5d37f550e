/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library;

/**
 * A simulation: holds a model and the view that shows it
 */
public class Simulation {
	private final Model model;
	private View view = null;

	protected Simulation(Model model) {
		this.model = model;
	}

	protected void setView(View view) {
		this.view = view;
	}

	public Model getModel() {
		return model;
	}

	/** The stand-in has no evolution: a simulation never plays */
	public boolean isPlaying() {
		return false;
	}

	public boolean isPaused() {
		return !isPlaying();
	}

	/** Back to the initial state */
	public void reset() {
		model._resetModel();
		view.reset();
		view.update();
	}

	/** After an action has changed the model */
	public void updateAfterModelAction() {
		model._fixedRelations();
		view.update();
	}
}
