/*
 * Builds and runs the launcher's main Swing window in three columns: the logo, version label and
 * outdated notice on the left; the version choice, connect button, progress bar, error text and a
 * collapsible advanced-options panel in the middle; and a news panel on the right. init must keep
 * its order, because setupLang loads the messages that createWidgets reads, and createWidgets
 * calls loadLauncherData before building the widgets that show the loaded values. Two background
 * threads then fill the version list and check the launcher version, while MinecraftLauncherFinder
 * searches for the Minecraft launcher. Settings live in prelauncher.properties in the client
 * directory and are saved when an update starts or when an existing launcher path is shown.
 * onStartUpdate, updateProgress and onFailUpdate let update code drive the controls.
 */
package fr.zalrabex.gui;

import fr.zalrabex.gui.widgets.AntialiaserJlabel;
import fr.zalrabex.gui.widgets.CustomComboBox;
import fr.zalrabex.gui.widgets.ImageBlock;
import fr.zalrabex.gui.widgets.ImageButton;
import fr.zalrabex.gui.widgets.LoadingBar;
import fr.zalrabex.gui.widgets.NewsPanel;
import fr.zalrabex.gui.widgets.SeparatorLine;
import fr.zalrabex.misc.Config;
import fr.zalrabex.misc.MinecraftLauncherFinder;
import fr.zalrabex.misc.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * Fenêtre principale
 */
public class MainWindow extends JFrame {

	/**
	 * Hidden at start; a click on the advanced-options block shows or hides it.
	 */
	protected JPanel advancedPanel;
	private static final long serialVersionUID = -3964501094848191700L;

	/**
	 * Null until setupLang runs; createWidgets and every later label text call getString on it.
	 */
	private ResourceBundle messages;
	private Locale currentLocale;

	private JLabel newVersionAvailable;
	private JLabel oneVersionAvailable;
	private JComboBox chooseVersion;
	private ImageButton connectButton;
	private LoadingBar downloadProgress;
	private JLabel errorLabel;

	private ImageButton buttonMcLauncher;
	/**
	 * Comes from prelauncher.properties, MinecraftLauncherFinder or the file chooser; it may be
	 * null or name a file that no longer exists, so each use checks exists().
	 */
	private File minecraftLauncherPath;
	private JCheckBox forceUpdate;
	/**
	 * Version read from prelauncher.properties, or null; used to reselect it as server versions
	 * arrive, and saved back unchanged until the whole list has arrived.
	 */
	private String lastSelectedVersion;
	/**
	 * Set to true on the event thread by onVersionsLoaded; after that, saveLauncherData stores the
	 * combo's current selection instead of lastSelectedVersion.
	 */
	private volatile boolean versionsLoaded;
	private JCheckBox checkUseSameMinecraftDirectory;
	private JCheckBox checkResetLauncherProfile;
	/**
	 * Stays true only when there is no properties file; loadLauncherData sets false when the file
	 * lacks the key, and saveLauncherData copies it from the checkbox.
	 */
	private boolean useSameMinecraftDirectory = true;
	private JLabel labelMcLauncher;

	public MainWindow() {
		// The title comes from CLIENT_NAME; no widgets are built until init is called.
		super(Config.getConf("CLIENT_NAME"));
	}

	public void init() {

		// Taille et fermeture de la fenêtre
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// With BorderLayout, the left and right blocks take 256 pixels each, so the centre gets
		// about 854 - 256 - 256 = 342 pixels, less the frame borders.
		setPreferredSize(new Dimension(new Dimension(854, 480)));
		setBackground(Color.WHITE);

		// Charger l'icone
		try {
			// A missing resource gives null, and the window keeps its default icon; a read error
			// is only printed and does not stop start-up.
			URL iconPath = getClass().getResource("/Minefield-icon-small.png");
			if (iconPath != null) {
				BufferedImage img = ImageIO.read(iconPath);
				if (img != null) {
					setIconImage(img);
				}
			}
		} catch (IOException ignored) {
			ignored.printStackTrace();
		}

		setupLang();
		createWidgets();
		// The version list is fetched only after createWidgets, because its results go into
		// chooseVersion and oneVersionAvailable.
		retriveAvaibleVersion();
		MinecraftLauncherFinder.StartSearch(this);

		// pack runs after all widgets exist so the preferred sizes are known;
		// setLocationRelativeTo(null) then centres the window on the screen.
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public void redraw() {
		repaint();
	}

	private void createWidgets() {
		// Init couleurs
		Color colorWhite = Color.WHITE;
		// The UIManager defaults below must be set before the combo box and progress bar are
		// created, since Swing reads these defaults when a component installs its UI; they also
		// apply to any combo box or progress bar created later in the same process.
		Color colorBlock = new Color(230, 231, 225);
		Color colorButtonBg = new Color(50, 50, 50);
		Color colorButtonFgBase = new Color(180, 60, 30);
		Color colorFont1 = new Color(39, 39, 39);
		Color colorButtonBgHover = Color.DARK_GRAY;
		Color colorButtonBgActive = Color.WHITE;

		// Changement du style des JComboBox
		// Alternance de couleur pour le fond
		UIManager.put("ComboBox.background",
				new ColorUIResource(UIManager.getColor("TextField.background")));
		UIManager.put("ComboBox.foreground",
				new ColorUIResource(UIManager.getColor("TextField.foreground")));

		// Changer la couleur de fond de l'élément survolé
		UIManager.put("ComboBox.selectionBackground", new ColorUIResource(
				colorButtonBgActive));
		// Changer la couleur de la police de l'élément survolé
		UIManager.put("ComboBox.selectionForeground", new ColorUIResource(
				colorButtonBgHover));

		// Changement du style des JProgressBar
		UIManager.put("ProgressBar.background", colorButtonBg);

		// Changer la couleur a mesure que la valeur augmente
		UIManager.put("ProgressBar.foreground", colorButtonFgBase);

		// Changer la couleur de fond du texte affiché au centre
		UIManager.put("ProgressBar.selectionBackground", colorButtonBg);

		// Changer la couleur de la police du texte affiché au centre
		UIManager.put("ProgressBar.selectionForeground", colorButtonFgBase);

		setLayout(new BorderLayout());

		// Initialisation des blocks (un peu comme des div en css)
		JPanel blockleft = new JPanel();
		JPanel blockcenter = new JPanel();
		JPanel blockright = new JPanel();

		// Application des layout pour les blocks
		blockleft.setLayout(new GridBagLayout());
		blockcenter.setLayout(new GridBagLayout());
		blockright.setLayout(new BorderLayout());

		// Bloc gauche
		// Logo
		ImageBlock logoBlock = new ImageBlock(this.getClass().getResource(
				"/Minefield-icon.png"));
		logoBlock.setPreferredSize(new Dimension(102, 120));
		logoBlock.setOpaque(false);

		// Ajout du logo dans le bloc
		GridBagConstraints cLogoBlock = new GridBagConstraints();
		cLogoBlock.gridy = 0;
		cLogoBlock.insets = new Insets(73, 0, 0, 0);
		cLogoBlock.anchor = GridBagConstraints.NORTH;
		blockleft.add(logoBlock, cLogoBlock);

		// Nouvelle version du launcher disponible
		newVersionAvailable = new AntialiaserJlabel(
				"<html><font color=red><center>" + messages.getString("NewVersionAvailable") + "<br>"
						+ Config.getConf("LAUNCHER_GET_URL") + "</font></center></html>"
				);
		newVersionAvailable.setForeground(colorFont1);

		// Spacer
		GridBagConstraints cLeftSpacer = new GridBagConstraints();
		// gridy values only set the order of rows. This spacer row takes all spare height (weighty
		// 1), so rows 10 and 20, the notice and the version label, sit at the bottom of the left
		// column.
		cLeftSpacer.gridy = 5;
		cLeftSpacer.weighty = 1;
		cLeftSpacer.anchor = GridBagConstraints.PAGE_END;

		JLabel spacer = new AntialiaserJlabel();
		spacer.setForeground(colorFont1);
		spacer.setOpaque(false);
		blockleft.add(spacer, cLeftSpacer);

		// The notice stays hidden until notifyOutdated is called.
		newVersionAvailable.setVisible(false);
		GridBagConstraints cNewVersionAvailable = new GridBagConstraints();
		cNewVersionAvailable.gridy = 10;
		cNewVersionAvailable.anchor = GridBagConstraints.PAGE_END;
		blockleft.add(newVersionAvailable, cNewVersionAvailable);
		newVersionAvailable.setVisible(false);

		// Version du prelauncher
		AntialiaserJlabel versionPreLauncher = new AntialiaserJlabel(
				"<html><center>Version 9</center></html>");

		// The label's number 9 is the same number ThreadCheckLaucherVersion compares the server's
		// value against.
		GridBagConstraints cVersionPreLauncher = new GridBagConstraints();
		cVersionPreLauncher.gridy = 20;
		cVersionPreLauncher.insets = new Insets(0, 0, 32, 0);
		blockleft.add(versionPreLauncher, cVersionPreLauncher);

		// Must run before chooseVersion, the checkboxes and updateDisplayMcLauncherPath read
		// lastSelectedVersion, minecraftLauncherPath and useSameMinecraftDirectory.
		loadLauncherData();

		// Bloc center

		// Bloc de connection
		JPanel connectBlock = new JPanel();

		connectBlock.setOpaque(false);
		connectBlock.setLayout(new GridBagLayout());

		// This label and chooseVersion share grid cell (0, 0). Only one is visible: the label
		// until the first server version arrives, then addAvailableVersion switches to the combo.
		oneVersionAvailable = new AntialiaserJlabel();
		oneVersionAvailable.setForeground(colorFont1);
		oneVersionAvailable.setText(Config.getConf("BASE_CLIENT_NAME"));
		oneVersionAvailable.setVisible(true);

		GridBagConstraints cOneAvailableVersion = new GridBagConstraints();
		cOneAvailableVersion.gridx = 0;
		cOneAvailableVersion.gridy = 0;
		cOneAvailableVersion.insets = new Insets(58, 0, 0, 0);
		cOneAvailableVersion.anchor = GridBagConstraints.PAGE_START;
		connectBlock.add(oneVersionAvailable, cOneAvailableVersion);

		chooseVersion = new CustomComboBox();
		chooseVersion.setForeground(colorFont1);
		chooseVersion.setOpaque(false);
		// BASE_CLIENT_NAME is always item 0, so getSelectedVersion returns it when the server
		// sends nothing; server versions are added after it.
		chooseVersion.addItem(Config.getConf("BASE_CLIENT_NAME"));
		chooseVersion.setPreferredSize(new Dimension(230, 30));
		chooseVersion.setVisible(false);

		GridBagConstraints cChooseVersion = new GridBagConstraints();
		cChooseVersion.gridx = 0;
		cChooseVersion.gridy = 0;
		cChooseVersion.insets = new Insets(58, 0, 0, 0);
		connectBlock.add(chooseVersion, cChooseVersion);

		// Bouton de connection
		connectButton = new ImageButton(messages.getString("Connection").toUpperCase());
		connectButton.addActionListener(new ActionRunUpdate(this));
		connectButton.setPreferredSize(new Dimension(230, 60));
		connectButton.setMargin(new Insets(0, 0, 0, 0));
		connectButton.setForeground(Color.WHITE);
		connectButton.setBackground(Color.DARK_GRAY);
		connectButton.setFont(new Font(connectButton.getFont().getName(),
				Font.BOLD, 25));

		// If the image is missing, the button keeps the plain colours set above.
		URL image = this.getClass().getResource("/connect-button.png");
		if (image != null) {
			connectButton.setBackgroundImage(new ImageIcon(image));
		}

		GridBagConstraints cConnectButton = new GridBagConstraints();
		cConnectButton.gridx = 0;
		cConnectButton.gridy = 1;
		cConnectButton.insets = new Insets(5, 0, 0, 0);
		connectBlock.add(connectButton, cConnectButton);

		// The range is 0 to 100; updateProgress sets values within it, and onFailUpdate resets it
		// to 0.
		downloadProgress = new LoadingBar(0, 100, "/load-bg.png");
		downloadProgress.setPreferredSize(new Dimension(230, 10));

		GridBagConstraints cProgressBar = new GridBagConstraints();
		cProgressBar.gridx = 0;
		cProgressBar.gridy = 2;
		cProgressBar.weighty = 1;
		cProgressBar.anchor = GridBagConstraints.PAGE_START;
		cProgressBar.insets = new Insets(5, 0, 0, 0);
		connectBlock.add(downloadProgress, cProgressBar);

		errorLabel = new AntialiaserJlabel();
		errorLabel.setForeground(Color.RED);
		errorLabel.setVisible(false);

		GridBagConstraints cLabelError = new GridBagConstraints();
		cLabelError.gridx = 0;
		cLabelError.gridy = 3;
		cLabelError.insets = new Insets(5, 0, 0, 0);
		cLabelError.anchor = GridBagConstraints.PAGE_START;
		connectBlock.add(errorLabel, cLabelError);

		// Position du bloc par rapport aux composants qu'il contient
		connectBlock.setAlignmentY(Component.TOP_ALIGNMENT);
		connectBlock.setAlignmentX(Component.LEFT_ALIGNMENT);

		GridBagConstraints cConnectBlock = new GridBagConstraints();
		cConnectBlock.gridy = 0;
		// weighty 1 gives this row all spare height in the centre column, which pushes the options
		// toggle, the separator and the advanced panel (rows 10, 15 and 20) to the bottom.
		cConnectBlock.weighty = 1;
		cConnectBlock.anchor = GridBagConstraints.PAGE_START;
		blockcenter.add(connectBlock, cConnectBlock);

		// Bloc d'affichage des options avancées
		JPanel toggleOptionsBlock = new JPanel();

		toggleOptionsBlock.setOpaque(false);
		toggleOptionsBlock.setLayout(new GridBagLayout());
		toggleOptionsBlock.addMouseListener(new MouseListener() {

			@Override
			public void mouseReleased(MouseEvent e) {
			}

			@Override
			public void mousePressed(MouseEvent e) {
			}

			@Override
			public void mouseExited(MouseEvent e) {
			}

			@Override
			public void mouseEntered(MouseEvent e) {
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				// Only mouseClicked acts; the other four mouse events are ignored.
				advancedPanel.setVisible(!advancedPanel.isVisible());
			}
		});

		JLabel toggleOptionsLabel = new AntialiaserJlabel(
				messages.getString("AdvancedOptions")
				);

		// Borrows the connect button's font name so both texts use the same font family.
		toggleOptionsLabel.setFont(new Font(connectButton.getFont().getName(),
				Font.BOLD, 14));
		toggleOptionsLabel.setForeground(colorFont1);
		toggleOptionsLabel.setPreferredSize(new Dimension(200, 20));

		GridBagConstraints cToglleOptionsLabel = new GridBagConstraints();
		cToglleOptionsLabel.gridx = 0;
		toggleOptionsBlock.add(toggleOptionsLabel, cToglleOptionsLabel);

		// Fleche bas
		ImageBlock arrowBlock = new ImageBlock(this.getClass().getResource(
				"/arrow_bottom.png"));
		arrowBlock.setPreferredSize(new Dimension(10, 6));

		// Reusing the constraints object is allowed because GridBagLayout copies the constraints
		// on add, so these changes affect only the arrow and not the label added above.
		cToglleOptionsLabel.gridx = 1;
		cToglleOptionsLabel.weightx = 1;
		cToglleOptionsLabel.anchor = GridBagConstraints.EAST;
		cToglleOptionsLabel.insets = new Insets(0, 0, 0, 10);
		toggleOptionsBlock.add(arrowBlock, cToglleOptionsLabel);

		GridBagConstraints cToggleOptionsBlock = new GridBagConstraints();
		cToggleOptionsBlock.gridy = 10;

		cToggleOptionsBlock.anchor = GridBagConstraints.PAGE_END;
		blockcenter.add(toggleOptionsBlock, cToggleOptionsBlock);

		// Ligne séparatrice //
		SeparatorLine line = new SeparatorLine();
		line.setPreferredSize(new Dimension(230, 1));
		GridBagConstraints cLine = new GridBagConstraints();
		cLine.gridy = 15;
		cLine.anchor = GridBagConstraints.PAGE_START;
		cLine.insets = new Insets(3, 0, 10, 0);
		blockcenter.add(line, cLine);

		// Paneau avancé
		advancedPanel = new JPanel();
		advancedPanel.setOpaque(false);
		advancedPanel.setLayout(new GridBagLayout());

		// Bouton de selection du lanceur minecraft
		buttonMcLauncher = new ImageButton(messages.getString("SelectLauncher"));
		buttonMcLauncher.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				askMinecraftLauncherPath();
			}
		});

		URL imageMcLauncher = this.getClass()
				.getResource("/choose-exec.png");

		if (imageMcLauncher != null) {
			buttonMcLauncher.setBackgroundImage(new ImageIcon(imageMcLauncher));
		}

		buttonMcLauncher.setPreferredSize(new Dimension(230, 36));
		buttonMcLauncher.setMargin(new Insets(0, 0, 0, 0));
		buttonMcLauncher.setForeground(Color.WHITE);
		buttonMcLauncher.setFont(new Font(connectButton.getFont().getName(),
				Font.BOLD, 12));

		GridBagConstraints cMcLauncherButton = new GridBagConstraints();
		cMcLauncherButton.gridy = 10;
		cMcLauncherButton.insets = new Insets(0, 0, 10, 0);
		advancedPanel.add(buttonMcLauncher, cMcLauncherButton);

		labelMcLauncher = new AntialiaserJlabel();
		labelMcLauncher.setForeground(colorFont1);

		GridBagConstraints cMcLauncherLabel = new GridBagConstraints();
		cMcLauncherLabel.gridy = 20;
		cMcLauncherLabel.insets = new Insets(0, 0, 10, 0);
		advancedPanel.add(labelMcLauncher, cMcLauncherLabel);

		URL imageCoche = this.getClass().getResource("/coche.png");
		URL imageCoche_pushed = this.getClass().getResource("/cochee.png");

		// If an image is missing, its icon stays null, and the checkboxes fall back to the look
		// and feel's default icons.
		ImageIcon icon = null;
		if (imageCoche != null) {
			icon = new ImageIcon(imageCoche);
		}
		ImageIcon icon2 = null;
		if (imageCoche_pushed != null) {
			icon2 = new ImageIcon(imageCoche_pushed);
		}

		forceUpdate = new JCheckBox();
		forceUpdate.setOpaque(false);
		forceUpdate.setIcon(icon);
		forceUpdate.setSelectedIcon(icon2);
		forceUpdate.setText(messages.getString("ForceUpdate"));

		GridBagConstraints cForceUpdate = new GridBagConstraints();
		cForceUpdate.gridy = 30;
		cForceUpdate.anchor = GridBagConstraints.WEST;
		advancedPanel.add(forceUpdate, cForceUpdate);

		checkUseSameMinecraftDirectory = new JCheckBox();
		checkUseSameMinecraftDirectory.setOpaque(false);
		checkUseSameMinecraftDirectory.setIcon(icon);
		checkUseSameMinecraftDirectory.setSelectedIcon(icon2);
		checkUseSameMinecraftDirectory.setText(messages
				.getString("useSameMinecraftDirectory"));
		// Shows the value loaded from prelauncher.properties, or true when there was no file.
		checkUseSameMinecraftDirectory.setSelected(useSameMinecraftDirectory);
		advancedPanel.add(checkUseSameMinecraftDirectory);

		GridBagConstraints cUseSameMinecraftDirectory = new GridBagConstraints();
		cUseSameMinecraftDirectory.gridy = 40;
		cUseSameMinecraftDirectory.anchor = GridBagConstraints.WEST;
		advancedPanel.add(checkUseSameMinecraftDirectory,
				cUseSameMinecraftDirectory);

		checkResetLauncherProfile = new JCheckBox();
		checkResetLauncherProfile.setOpaque(false);
		checkResetLauncherProfile.setIcon(icon);
		checkResetLauncherProfile.setSelectedIcon(icon2);
		checkResetLauncherProfile.setText(messages
				.getString("resetLauncherProfile"));
		advancedPanel.add(checkResetLauncherProfile);

		GridBagConstraints cResetLauncherProfile = new GridBagConstraints();
		cResetLauncherProfile.gridy = 50;
		cResetLauncherProfile.anchor = GridBagConstraints.WEST;
		advancedPanel.add(checkResetLauncherProfile, cResetLauncherProfile);

		// labelMcLauncher and the checkboxes must exist before this call, which sets the label's text
		// from the loaded path and the search state, and saves the settings when the path exists.
		updateDisplayMcLauncherPath();

		// Starts collapsed; the toggle block above flips its visibility.
		advancedPanel.setVisible(false);
		GridBagConstraints cAdvancedPanel = new GridBagConstraints();
		cAdvancedPanel.gridy = 20;
		cAdvancedPanel.insets = new Insets(0, 0, 50, 0);
		cAdvancedPanel.anchor = GridBagConstraints.PAGE_END;
		blockcenter.add(advancedPanel, cAdvancedPanel);

		// The check starts only after newVersionAvailable exists, because the thread may call
		// notifyOutdated on it.
		checkLauncherVersion();

		// Bloc de droite

		// Créeation du panneau d'actualité
		NewsPanel newsPanel = new NewsPanel(this);

		// Application des couleurs de fond
		blockleft.setBackground(colorWhite);
		blockcenter.setBackground(colorBlock);
		blockright.setBackground(colorWhite);

		// Ajout des composant au conteneur
		blockright.add(newsPanel);

		// Ajout des blocks dans la mise en page général
		// La méthode add prend en deuxième argument un Object. Si ce dernier
		// n'est pas une constante ou une classe extends de BorderLayout (ou une
		// chaine de char correspond) une exception sera lancé
		add(blockleft, BorderLayout.WEST);
		add(blockcenter, BorderLayout.CENTER);
		add(blockright, BorderLayout.EAST);

		// Longeur opti
		blockleft.setPreferredSize(new Dimension(256, 30000));
		blockright.setPreferredSize(new Dimension(256, 30000));

		blockleft.setVisible(true);
		blockcenter.setVisible(true);
		blockright.setVisible(true);

	}

	public void notifyOutdated() {
		// Shows the red notice, built in createWidgets, that gives LAUNCHER_GET_URL.
		newVersionAvailable.setVisible(true);

	}

	/**
	 * Undoes onStartUpdate: it enables again every control that method disabled, clears the bar
	 * and shows the localized text. The key must exist in StringLangs, otherwise getString throws
	 * MissingResourceException.
	 */
	public void onFailUpdate(String mesageKey) {
		connectButton.setEnabled(true);
		chooseVersion.setEnabled(true);
		buttonMcLauncher.setEnabled(true);
		downloadProgress.setValue(0);
		forceUpdate.setEnabled(true);
		checkResetLauncherProfile.setEnabled(true);
		checkUseSameMinecraftDirectory.setEnabled(true);

		errorLabel.setText(messages.getString(mesageKey));
		errorLabel.setVisible(true);
	}

	public void onStartUpdate() {
		// Locks every input so the options cannot change during the update, hides any earlier
		// error, and saves the settings so the chosen version and checkbox state are kept even if
		// the update fails.
		connectButton.setEnabled(false);
		chooseVersion.setEnabled(false);
		buttonMcLauncher.setEnabled(false);
		checkResetLauncherProfile.setEnabled(false);
		errorLabel.setVisible(false);
		forceUpdate.setEnabled(false);
		checkUseSameMinecraftDirectory.setEnabled(false);
		saveLauncherData();
	}

	private void setupLang() {
		// Français
		currentLocale = new Locale("fr", "FR");
		// Chargement des strings
		messages = ResourceBundle.getBundle("StringLangs", currentLocale);
	}

	/**
	 * Called on the event thread, for ThreadGetAvaibleVersion, once per line the server returns.
	 */
	public void addAvailableVersion(String version) {
		// Quand une version est chargé depuis le serveur web
		// On change de widget avant de l'ajouter à la liste des versions
		// disponibles
		oneVersionAvailable.setVisible(false);
		chooseVersion.setVisible(true);
		chooseVersion.addItem(version);
		// On sélectionne la version qui vient d'être ajoutée si c'est la
		// dernière version sélectionnée
		if (lastSelectedVersion != null) {
			// Reselects the saved version as it arrives. Example: saved 1.7, server sends 1.6, 1.7
			// and 1.8; when 1.7 is added the combo holds base, 1.6, 1.7, so index 3 - 1 = 2 is
			// selected.
			if (version.equals(lastSelectedVersion)) {
				chooseVersion.setSelectedIndex(chooseVersion.getItemCount() - 1);
			}
		}
	}

	/**
	 * Called on the event thread, for ThreadGetAvaibleVersion, once the server's last line is added.
	 */
	public void onVersionsLoaded() {
		versionsLoaded = true;
	}

	public String getSelectedVersion() {
		// Never null, since the combo always holds the BASE_CLIENT_NAME item.
		return (String) chooseVersion.getSelectedItem();
	}

	/**
	 * Writes lastVersion, mcLauncher when usable, and useSameMinecraftDirectory to
	 * prelauncher.properties, replacing the whole file.
	 */
	private void saveLauncherData() {
		// Cd à ce qui représente notre répertoire client selon le systéme
		// d'exploitation
		File dataDirectory = Util.getClientDirectory((Config
				.getConf("BASE_CLIENT_NAME")));

		if (!dataDirectory.exists()) {
			// mkdir creates only the last directory level; if the file cannot then be opened, the
			// IOException is printed and nothing is saved.
			dataDirectory.mkdir();
		}
		try {

			File configFile = new File(dataDirectory, "prelauncher.properties");
			// Example: saved lastVersion is 1.7 and the user connects while only 1.6 has arrived.
			// versionsLoaded is false and lastSelectedVersion is not null, so 1.7 is written, not
			// the combo's current item.
			Properties prop = new Properties();
			// On sauvegarde la dernière version sélectionné; tant que la liste du serveur n'est pas
			// toute arrivée, on garde la version chargée.
			prop.setProperty("lastVersion", (String) (versionsLoaded
					|| lastSelectedVersion == null ? chooseVersion.getSelectedItem() : lastSelectedVersion));
			// On sauvegarder le chemain du lanceur de minecraft
			if (minecraftLauncherPath != null && minecraftLauncherPath.exists()) {
				prop.setProperty("mcLauncher", minecraftLauncherPath.toString());
			}
			// The field is refreshed only here, so isUseSameMinecraftDirectory reflects the
			// checkbox as of the last save.
			useSameMinecraftDirectory = checkUseSameMinecraftDirectory
					.isSelected();
			prop.setProperty("useSameMinecraftDirectory",
					useSameMinecraftDirectory ? "true" : "false");

			FileOutputStream out = new FileOutputStream(configFile);
			// A null comment makes store write only its timestamp header before the keys.
			prop.store(out, null);
			out.close();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * If the directory or file is missing, nothing changes: lastSelectedVersion and the path stay
	 * null, and useSameMinecraftDirectory stays true. Read errors are printed.
	 */
	private void loadLauncherData() {
		// Cd à ce qui représente notre répertoire client selon le systéme
		// d'exploitation
		File dataDirectory = Util.getClientDirectory((Config
				.getConf("BASE_CLIENT_NAME")));

		if (dataDirectory.exists()) {
			try {
				File configFile = new File(dataDirectory,
						"prelauncher.properties");
				if (configFile.exists()) {
					FileInputStream in = new FileInputStream(configFile);
					Properties prop = new Properties();
					prop.load(in);
					// On charge la dernière version sélectionner
					lastSelectedVersion = prop.getProperty("lastVersion");
					// On charge le chemin de l'executable minecraft
					minecraftLauncherPath = null;
					String mcLauncherString = prop.getProperty("mcLauncher");
					if (mcLauncherString != null) {
						minecraftLauncherPath = new File(mcLauncherString);
					}
					String tmpUseSameMinecraftDir = prop
							.getProperty("useSameMinecraftDirectory");
					// Any value other than exactly "true", or a missing key, gives false.
					useSameMinecraftDirectory = false;
					if (tmpUseSameMinecraftDir != null) {
						useSameMinecraftDirectory = tmpUseSameMinecraftDir
								.equals("true");
					}
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void retriveAvaibleVersion() {
		// The download runs off the event thread; ThreadGetAvaibleVersion sends its results back
		// through SwingUtilities.invokeLater.
		new Thread(new ThreadGetAvaibleVersion(this)).start();
	}

	private void checkLauncherVersion() {
		new Thread(new ThreadCheckLaucherVersion(this)).start();
	}

	public void updateProgress(int val) {
		downloadProgress.setValue(val);

	}

	/**
	 * Takes the finder's result only when no existing path is known and the search has ended; a
	 * usable path is kept. The label is then refreshed, which also saves when the path exists.
	 */
	public void UpdateMinecraftLauncherPath() {
		if ((minecraftLauncherPath == null || !minecraftLauncherPath.exists())
				&& !MinecraftLauncherFinder.searching) {
			minecraftLauncherPath = MinecraftLauncherFinder
					.GetMinecraftLauncherPath();
		}
		updateDisplayMcLauncherPath();
	}

	/**
	 * First tries the finder's result and, if that file exists, shows it without a dialog.
	 * Otherwise, when a usable path is already known, the search is still running or the finder
	 * gave nothing usable, it opens the file chooser. Cancelling keeps the previous value.
	 */
	private void askMinecraftLauncherPath() {
		if ((minecraftLauncherPath == null || !minecraftLauncherPath.exists())
				&& !MinecraftLauncherFinder.searching) {
			minecraftLauncherPath = MinecraftLauncherFinder
					.GetMinecraftLauncherPath();
			if (minecraftLauncherPath != null && minecraftLauncherPath.exists()) {
				updateDisplayMcLauncherPath();
				return;
			}
		}
		JFileChooser jFileChooser = new JFileChooser();
		jFileChooser.setFileFilter(new MinecraftLauncherFilter());
		if (jFileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			minecraftLauncherPath = jFileChooser.getSelectedFile();
		}
		updateDisplayMcLauncherPath();
	}

	private void updateDisplayMcLauncherPath() {
		// "Searching" wins over a known path while the finder runs; only an existing file is shown
		// by name and saved, and anything else shows NotFound.
		if (MinecraftLauncherFinder.searching) {
			labelMcLauncher.setText("<html><center>"
					+ messages.getString("McLauncherLabel") + "<br>"
					+ messages.getString("Searching") + "</center></html>");
		} else if (minecraftLauncherPath != null && minecraftLauncherPath.exists()) {
			labelMcLauncher.setText("<html><center>"
					+ messages.getString("McLauncherLabel") + "<br>"
					+ minecraftLauncherPath + "</center></html>");
			// Saving here keeps a path as soon as it is shown, including at start-up when the
			// loaded path still exists.
			saveLauncherData();
		} else {
			labelMcLauncher.setText("<html><center>"
					+ messages.getString("McLauncherLabel") + "<br>"
					+ messages.getString("NotFound") + "</center></html>");
		}
	}

	/**
	 * Returns an existing launcher file or null. With no path it asks once and then checks the
	 * result. A path that no longer exists also opens the dialog, but the method returns null even
	 * if the user picks a file, so the caller has to ask again. Example: the saved launcher was
	 * deleted, so the dialog opens, a new file is chosen, and null is returned this time.
	 */
	public File getLauncherPath() {
		if (minecraftLauncherPath == null) {
			askMinecraftLauncherPath();
			if (minecraftLauncherPath == null) {
				return null;
			}
		}
		if (!minecraftLauncherPath.exists()) {
			askMinecraftLauncherPath();
			return null;
		}
		return minecraftLauncherPath;

	}

	public boolean forceUpdate() {
		return forceUpdate.isSelected();
	}

	public boolean isUseSameMinecraftDirectory() {
		// Returns the field, not the live checkbox, so a change the user made after the last load
		// or save is not seen.
		return useSameMinecraftDirectory;
	}

	public boolean isResetLauncherProfile() {
		return checkResetLauncherProfile.isSelected();
	}

	public String getLastSelectedVersion() {
		return lastSelectedVersion;
	}

	public static void main(String[] args) {
		new MainWindow().init();
	}
}
