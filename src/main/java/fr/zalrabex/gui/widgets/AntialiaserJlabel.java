/*
 * Swing label that turns antialiasing on while it paints, so its text and icon edges are smoothed,
 * and then switches it off again.
 */
package fr.zalrabex.gui.widgets;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

public class AntialiaserJlabel extends JLabel {

	private static final long serialVersionUID = 1L;

	public AntialiaserJlabel() {
		super();
	}

	public AntialiaserJlabel(Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);

	}

	public AntialiaserJlabel(Icon image) {
		super(image);
	}

	public AntialiaserJlabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
	}

	public AntialiaserJlabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}

	public AntialiaserJlabel(String text) {
		super(text);
	}

	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		super.paint(g);

		// This sets the hint to off rather than restoring whatever value it had before, so any
		// painting that follows on this Graphics runs without antialiasing.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_OFF);
	}
}
