/*
 * Combo box UI whose arrow button is a CustomComboBoxButton: a white rounded button showing a
 * centred arrow image loaded from the class path.
 */
package fr.zalrabex.gui.widgets.ui;

import fr.zalrabex.gui.widgets.CustomComboBoxButton;
import fr.zalrabex.gui.widgets.ImageButton;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class CustonComboBoxUI extends BasicComboBoxUI {

	public void paintCurrentValue(Graphics g, Rectangle bounds,
			boolean hasFocus) {
		super.paintCurrentValue(g, bounds, hasFocus);
	}
	
	protected JButton createArrowButton(){
		ImageButton ib = new CustomComboBoxButton("");
		ib.setCustomBackgroundColor(Color.WHITE);
		
		ib.setxAlignement(GroupLayout.Alignment.CENTER);
		ib.setyAlignement(GroupLayout.Alignment.CENTER);
		// The 25-pixel right padding and the 4-pixel top offset shift the arrow image within the
		// button. If the arrow resource is missing, getResource returns null and the ImageIcon
		// constructor throws.
		ib.setTransparentPadding(new Insets(0, 1, 0, 25)); 
		ib.setBackgroundImage(new ImageIcon(getClass().getResource("/arrow_bottom.png")));
		ib.setImmageOffset(new Insets(4,0,0,0));
		
		return ib;
	}
}
