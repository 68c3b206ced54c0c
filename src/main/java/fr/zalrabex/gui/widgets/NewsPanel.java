/*
 * Side panel that shows one news item: a heading, a separator, the item's title, its image and a
 * link label, stacked in a grid-bag container. The constructor builds these with placeholder text
 * and then starts a background fetch through NewsGet. The result is passed back to the event
 * thread and applied by setNewsData, which loads the image, sets the title and stores the link.
 * Clicking the title, the image or the link label opens the stored link, and nothing happens while
 * no link is set.
 */
package fr.zalrabex.gui.widgets;

import fr.zalrabex.gui.MainWindow;
import fr.zalrabex.misc.NewsData;
import fr.zalrabex.misc.NewsGet;
import fr.zalrabex.misc.Util;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class NewsPanel extends JPanel {

	private static final long serialVersionUID = 8759682315921123984L;

	private ResourceBundle messages;
	private Locale currentLocale;
	private ImageBlock newsImage;
	private JLabel newsTitle;
	private URI newsLink;

	/**
	 * The title, image and link label each get their own instance of this listener. It reads
	 * newsLink at click time, so clicks are ignored while newsLink is still null.
	 */
	class GotoNewsListener implements MouseListener {
		@Override
		public void mouseClicked(MouseEvent e) {
			if (newsLink != null) {
				Util.openLink(newsLink);
			}
		}

		@Override
		public void mousePressed(MouseEvent e) {
		}

		@Override
		public void mouseReleased(MouseEvent e) {
		}

		@Override
		public void mouseEntered(MouseEvent e) {
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}
	}

	public NewsPanel(final MainWindow mainWindow) {

		this.setOpaque(false);

		newsLink = null;

		// Get messages ressource file
		currentLocale = new Locale("fr", "FR");
		// Strings are always looked up with the French locale, whatever the system locale is. The
		// bundle must contain the newsHtmlTitle and newsHtmlLinkLabel keys, or getString throws.
		messages = ResourceBundle.getBundle("StringLangs", currentLocale);

		this.setLayout(new GridBagLayout());

		JPanel container = new JPanel();
		container.setOpaque(false);
		container.setLayout(new GridBagLayout());

		JLabel title = new AntialiaserJlabel(messages.getString("newsHtmlTitle"));
		title.setFont(new Font(title.getFont().getName(), Font.BOLD, 25));
		title.setPreferredSize(new Dimension(210, 20));
		title.setOpaque(false);

		GridBagConstraints gbTitle = new GridBagConstraints();
		gbTitle.gridy = 0;
		// Both the heading row and the link row take vertical weight, so spare height is split
		// between them and the middle rows stay grouped together.
		gbTitle.weighty = 1;
		gbTitle.anchor = GridBagConstraints.SOUTHWEST;
		container.add(title, gbTitle);

		SeparatorLine line = new SeparatorLine();
		line.setPreferredSize(new Dimension(210, 1));
		GridBagConstraints gbLine = new GridBagConstraints();
		gbLine.gridy = 1;
		gbLine.insets = new Insets(5, 0, 5, 0);
		container.add(line, gbLine);

		newsTitle = new AntialiaserJlabel();
		newsTitle.setPreferredSize(new Dimension(210, 15));
		newsTitle.setOpaque(false);
		// Placeholder text shown until setNewsData replaces it with the fetched title.
		newsTitle.setText("blabalwd dasdas dsad sa sda dasopd asposd");
		newsTitle.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		newsTitle.addMouseListener(new GotoNewsListener());
		GridBagConstraints gbTitleNews = new GridBagConstraints();
		gbTitleNews.gridy = 2;
		gbTitleNews.fill = GridBagConstraints.NONE;
		container.add(newsTitle, gbTitleNews);

		newsImage = new ImageBlock();
		newsImage.setPreferredSize(new Dimension(210, 210));
		newsImage.setOpaque(false);
		newsImage.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		newsImage.addMouseListener(new GotoNewsListener());
		GridBagConstraints gbGi = new GridBagConstraints();
		gbGi.gridy = 3;
		gbGi.insets = new Insets(5, 0, 5, 0);
		container.add(newsImage, gbGi);

		JLabel linkLabel = new AntialiaserJlabel(messages.getString("newsHtmlLinkLabel"));
		linkLabel.setOpaque(false);
		linkLabel.setEnabled(true);
		linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		linkLabel.addMouseListener(new GotoNewsListener());

		GridBagConstraints gbLinkLabel = new GridBagConstraints();
		gbLinkLabel.gridy = 4;
		gbLinkLabel.weighty = 1;
		gbLinkLabel.anchor = GridBagConstraints.WEST;
		container.add(linkLabel, gbLinkLabel);

		this.add(container);
		// This is called last, so the fetch starts only after every widget that setNewsData
		// touches exists.
		startGetNews();

	}

	/**
	 * Runs on the event thread, queued by startGetNews. A null news leaves the placeholders in
	 * place. Each step fails on its own: a malformed image URL skips only the image, and a bad
	 * link URL leaves newsLink unchanged while the title is still set.
	 */
	public void setNewsData(NewsData news) {
		if (news != null) {
			try {
				newsImage.LoadImage(new URL(news.imageUrl));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			newsTitle.setText(news.title);
			try {
				newsLink = new URI(news.url);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The fetch runs on a new thread so the panel stays responsive. The result is then queued with
	 * invokeLater, because Swing components must be changed on the event thread.
	 */
	public void startGetNews() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final NewsData news = NewsGet.getNews();
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						setNewsData(news);
					}
				});
			}
		}).start();
	}
}
