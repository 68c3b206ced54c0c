/*
 * A Swing button that paints only an image and its label. paintComponent works out where the image
 * goes from the button's size, the transparent padding, the chosen alignment on each axis and the
 * offset, draws it, and then lets the superclass paint the text over it.
 */
package fr.zalrabex.gui.widgets;

import fr.zalrabex.gui.widgets.ui.ImageButtonUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Button with no border or background that draws an image, aligned within its bounds less the
 * transparent padding and moved by the offset, then its text on top.
 */
public class ImageButton extends JButton {

	private static final long serialVersionUID = 1L;

	protected Color customBackgroundColor;
	private ImageIcon backgroundImage;
	private GroupLayout.Alignment xAlignement = GroupLayout.Alignment.CENTER;
	private GroupLayout.Alignment yAlignement = GroupLayout.Alignment.CENTER;
	/**
	 * Space at each edge of the button left out of the area the image is aligned in.
	 */
	private Insets transparentPadding = new Insets(0, 0, 0, 0);
	/**
	 * left and top move the image right and down, right and bottom move it back.
	 */
	private Insets imageOffset = new Insets(0, 0, 0, 0);

	public ImageButton(String label) {
		super(label);
		setUI(new ImageButtonUI());
		setOpaque(false);
		setContentAreaFilled(false);
		setBorderPainted(false);
		setFocusPainted(false);
	}

	public void setCustomBackgroundColor(Color color) {
		customBackgroundColor = color;
	}

	public void setBackgroundImage(ImageIcon image) {
		backgroundImage = image;
	}

	public void setxAlignement(GroupLayout.Alignment alignement) {
		xAlignement = alignement;
	}

	public void setyAlignement(GroupLayout.Alignment alignement) {
		yAlignement = alignement;
	}

	public void setTransparentPadding(Insets padding) {
		transparentPadding = padding;
	}

	public void setImmageOffset(Insets offset) {
		imageOffset = offset;
	}

	@Override
	protected void paintComponent(Graphics g) {
		// With no image, only the superclass painting runs.
		if (backgroundImage != null) {
			int width = getWidth() - transparentPadding.left - transparentPadding.right;
			int height = getHeight() - transparentPadding.top - transparentPadding.bottom;
			// For example, width 100 with padding 10 on each side gives 80; a 40-pixel image
			// centred gets 20, so x is 30 before the offset.
			int x = transparentPadding.left + imageOffset.left - imageOffset.right
					+ align(xAlignement, width - backgroundImage.getIconWidth());
			int y = transparentPadding.top + imageOffset.top - imageOffset.bottom
					+ align(yAlignement, height - backgroundImage.getIconHeight());
			g.drawImage(backgroundImage.getImage(), x, y, this);
		}
		// Painted after the image so the text lies on top.
		super.paintComponent(g);
	}

	/**
	 * A negative space, from an image larger than the area, moves the image back by that amount;
	 * LEADING and any other alignment give 0.
	 */
	private static int align(GroupLayout.Alignment alignement, int space) {
		if (alignement == GroupLayout.Alignment.CENTER) {
			return space / 2;
		}
		return alignement == GroupLayout.Alignment.TRAILING ? space : 0;
	}
}
