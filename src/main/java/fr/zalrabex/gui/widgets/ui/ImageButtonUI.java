/*
 * Button UI that paints no focus ring and no pressed-state fill, and draws the button text with
 * antialiasing turned on.
 */
package fr.zalrabex.gui.widgets.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicButtonUI;

public class ImageButtonUI extends BasicButtonUI {
	
	@Override
	protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect,
			Rectangle iconRect) {}
	
	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b) {
		
	}
	
	@Override
	protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		super.paintText(g, b, textRect, text);
		// This sets the hint to off instead of restoring its earlier value, so later painting on
		// this Graphics is not antialiased.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_OFF);
	}

}
