/*
 * Panel that reads an image from a URL on a background thread and draws it scaled to the panel's
 * preferred size. LoadImage can run from the constructor or be called later. Once the read
 * finishes it stores the image and asks for a repaint. paintComponent draws nothing until an image
 * is present.
 */
package fr.zalrabex.gui.widgets;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class ImageBlock extends JPanel {

	private static final long serialVersionUID = -3288970260993320025L;
	/**
	 * Stays null until a load succeeds; it is written by the loader thread and read during
	 * painting.
	 */
	protected BufferedImage img;

	public ImageBlock() {
		super();
	}

	public ImageBlock(final URL path) {
		LoadImage(path);
	}

	public void LoadImage(final URL path) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					img = ImageIO.read(path);
					ImageBlock.this.invalidate();
					ImageBlock.this.repaint();
				} catch (Exception e) {
					// If the read throws, img is not assigned, so any earlier image stays visible.
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (img != null) {
			Graphics2D g2d = (Graphics2D) g;
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_QUALITY);
			// The image is scaled to the preferred size, not the current size; a panel with a 210
			// by 210 preferred size always draws the image at 210 by 210.
			int width = (int) this.getPreferredSize().getWidth();
			int height = (int) this.getPreferredSize().getHeight();
			g.drawImage(img, 0, 0, width, height, null);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_DEFAULT);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_OFF);
		}
	}
}
