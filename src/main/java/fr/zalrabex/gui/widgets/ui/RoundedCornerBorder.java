/*
 * Border that paints only a rounded left edge in the component's background colour and reserves 10
 * pixels of left inset.
 */
package fr.zalrabex.gui.widgets.ui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;

import javax.swing.border.AbstractBorder;

public class RoundedCornerBorder extends AbstractBorder{

	private static final long serialVersionUID = 1L;

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// A copy of the Graphics is used, so the hint set here does not leak; the copy is disposed
		// at the end.
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		
		int cornerRadius=8;
		int corenerWidth=18;
		int cornerHeight=height;

		Area a = new Area(new RoundRectangle2D.Float(x, y, corenerWidth, cornerHeight, cornerRadius, cornerRadius));
		// An 18-pixel-wide rounded shape minus everything from x 10 onward leaves a 10-pixel strip
		// whose two left corners are rounded with radius 8, matching the left inset.
		a.subtract(new Area(new Rectangle(x+10, y, corenerWidth, cornerHeight)));

		g2.setPaint(c.getBackground());
		g2.fill(a);
		g2.dispose();
	}

	public Insets getBorderInsets(Component c)       {
		// Only the left side takes space; top, right and bottom are 0, the same as in the overload
		// below.
		return new Insets(0,10, 0, 0);
	}

	public Insets getBorderInsets(Component c, Insets insets)       {		insets.left = 10; insets.right = 0;
	insets.bottom=insets.top = 0;
	return insets;
	};
}
