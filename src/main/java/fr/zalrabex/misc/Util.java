package fr.zalrabex.misc;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

public class Util {

	/**
	 * Répertoire du client selon le système : ~/.name sous Linux, %APPDATA%\.name sous Windows,
	 * ~/Library/Application Support/name sous macOS. Il n'est pas créé ici.
	 */
	public static File getClientDirectory(String name) {
		String home = System.getProperty("user.home");
		String os = System.getProperty("os.name").toLowerCase();
		if (os.contains("win") && System.getenv("APPDATA") != null) {
			return new File(System.getenv("APPDATA"), "." + name);
		}
		if (os.contains("mac")) {
			return new File(home, "Library/Application Support/" + name);
		}
		return new File(home, "." + name);
	}

	/**
	 * Ouvre le lien dans le navigateur; une erreur est seulement affichée.
	 */
	public static void openLink(URI link) {
		try {
			Desktop.getDesktop().browse(link);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
