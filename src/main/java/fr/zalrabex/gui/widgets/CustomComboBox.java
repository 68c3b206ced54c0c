/*
 * Combo box whose constructor installs RoundedCornerBorder for a rounded left edge and
 * CustonComboBoxUI for an image-based arrow button.
 */
package fr.zalrabex.gui.widgets;

import fr.zalrabex.gui.widgets.ui.CustonComboBoxUI;
import fr.zalrabex.gui.widgets.ui.RoundedCornerBorder;

import java.awt.Graphics;

import javax.swing.JComboBox;

public class CustomComboBox extends JComboBox {

	private static final long serialVersionUID = 1L;

	public CustomComboBox(){
		super();
		setBorder(new RoundedCornerBorder());
		setUI(new CustonComboBoxUI());
	}

	public void paint(Graphics g ){
		super.paint(g);
	}
	
}
