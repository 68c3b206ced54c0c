/*
 * Panel that paints only a grey horizontal line across its vertical middle, used as a divider.
 */
package fr.zalrabex.gui.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class SeparatorLine extends JPanel {

	private static final long serialVersionUID = 1L;

	public void paint(Graphics g) {

		Dimension size = this.getSize();
		g.setColor(new Color(165, 165, 165));
		g.drawLine(0, size.height / 2, size.width, size.height / 2);
	}
}
