package users.bu.duffy.waves.light_and_shadow_pkg;

import java.awt.Frame;

import org.colos.ejs.library.Simulation;

/**
 * The simulation of light and shadow: holds the model and creates its view
 */
public class light_and_shadowSimulation extends Simulation {

	public light_and_shadowSimulation(light_and_shadow _model, String _name, Frame _frame) {
		super(_model);
		// The view is built only after super has stored the model.
		setView(new light_and_shadowView(this, _name, _frame));
	}
}
