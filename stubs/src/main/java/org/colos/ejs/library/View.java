/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.colos.ejs.library;

/**
 * A view: copies values between the model and the elements it shows
 */
public interface View {
	public void read();
	public void read(String variable);
	public void propagateValues();
	public void blockVariable(String name);
	public void reset();
	public void update();
}
