/*
 * Arrow button for the combo box that fills a rounded rectangle in its custom background colour
 * beneath the normal ImageButton painting, with antialiasing turned on around both.
 */
package fr.zalrabex.gui.widgets;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class CustomComboBoxButton extends ImageButton{

	private static final long serialVersionUID = 1L;

	public CustomComboBoxButton(String label) {
		super(label);
	}
	
	public void paint(Graphics g){


		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(customBackgroundColor);
		// When no custom background colour is set, the fill is skipped and only the parent's
		// painting appears.
		if(customBackgroundColor != null) {
			Dimension size = getSize();
			int width = (int) size.getWidth();
			int height = (int) size.getHeight();
			// The rectangle starts at x 1 with arc width 8 and arc height 12, so on a
			// 30-pixel-wide button the left corners are rounded.
			g.fillRoundRect(1, 0, width, height, 8, 12);

		}
		super.paint(g);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_OFF);
	}

}
