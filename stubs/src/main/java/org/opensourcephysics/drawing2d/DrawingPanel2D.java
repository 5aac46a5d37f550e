/*
 * Stand-in of the simulation runtime library, written for this program (see README.md): not the library itself.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * A panel that shows the world from minimumX to maximumX and minimumY to maximumY (where square, with one unit
 * as long on both axes, centred) and draws its elements in the order they were added. The left button drags an
 * enabled element by its point, or elsewhere shows the pointer's world coordinates while it is down.
 */
public class DrawingPanel2D extends JPanel {
	/** How near, in pixels, the pointer must be to an element's point to drag it */
	private static final int SENSITIVITY = 6;
	public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	public boolean square = false;
	private final List<InteractiveElement> elements = new ArrayList<>();
	private InteractiveElement dragged = null;
	private String coordinates = null;

	public DrawingPanel2D() {
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
				if (!SwingUtilities.isLeftMouseButton(event)) return;
				dragged = elementAt(event.getX(), event.getY());
				if (dragged == null) showCoordinates(event);
			}

			public void mouseDragged(MouseEvent event) {
				if (dragged != null) dragged.listener.dragged(pixToX(event.getX()), pixToY(event.getY()));
				else if (coordinates != null) showCoordinates(event);
			}

			public void mouseReleased(MouseEvent event) {
				dragged = null;
				coordinates = null;
				repaint();
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public void addElement(InteractiveElement element) {
		elements.add(element);
	}

	/** The last drawn, so topmost, enabled element whose point is under the pointer */
	private InteractiveElement elementAt(int px, int py) {
		for (int i = elements.size() - 1; i >= 0; i--) {
			InteractiveElement element = elements.get(i);
			if (element.enabled && element.visible && element.listener != null
				&& Math.hypot(xToPix(element.x) - px, yToPix(element.y) - py) <= SENSITIVITY) return element;
		}
		return null;
	}

	private void showCoordinates(MouseEvent event) {
		coordinates = String.format("x = %.2f, y = %.2f", pixToX(event.getX()), pixToY(event.getY()));
		repaint();
	}

	private double scaleX() {
		double scale = getWidth() / (maximumX - minimumX);
		return square ? Math.min(scale, getHeight() / (maximumY - minimumY)) : scale;
	}

	private double scaleY() {
		double scale = getHeight() / (maximumY - minimumY);
		return square ? Math.min(scale, getWidth() / (maximumX - minimumX)) : scale;
	}

	public double xToPix(double x) {
		return getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * scaleX();
	}

	public double yToPix(double y) {
		return getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * scaleY();
	}

	public double pixToX(double px) {
		return (minimumX + maximumX) / 2 + (px - getWidth() / 2.0) / scaleX();
	}

	public double pixToY(double py) {
		return (minimumY + maximumY) / 2 - (py - getHeight() / 2.0) / scaleY();
	}

	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (InteractiveElement element : elements) element.paint(this, g);
		if (coordinates != null) {
			g.setColor(Color.WHITE);
			g.drawString(coordinates, 5, getHeight() - 5);
		}
		g.dispose();
	}
}
