/*
 * Progress bar drawn as a class-path background image with a red strip on top whose length follows
 * the completed fraction.
 */
package fr.zalrabex.gui.widgets;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JProgressBar;

public class LoadingBar extends JProgressBar {

	private static final long serialVersionUID = 1L;
	private Image bgImage;
	private Color progressColor = new Color(175, 33, 32);

	public LoadingBar(int min, int max, String resourcePath) {
		super(min, max);
		URL imgURL = this.getClass().getResource(resourcePath);
		if (imgURL != null) {
			ImageIcon bgImageIcon = new ImageIcon(imgURL);
			bgImage = bgImageIcon.getImage();
		}
	}

	public void paint(Graphics g) {
		if (bgImage != null) {
			g.drawImage(bgImage, 0, 0, null);
			g.setColor(progressColor);
			// The strip starts 3 pixels in and is 4 pixels high; at 50% on a 200-pixel-wide bar it
			// is 100 pixels long. Nothing at all is painted if the image resource was not found.
			g.fillRect(3, 3, (int) (this.getPercentComplete() * this.getWidth()), 4);
		}
	}
}
