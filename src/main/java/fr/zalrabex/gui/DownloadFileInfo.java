package fr.zalrabex.gui;

import java.io.File;

/**
 * Un fichier à télécharger : son nom sur le serveur, sa destination, et s'il remplace un fichier
 * déjà présent.
 */
class DownloadFileInfo {
	private String name;
	private File destination;
	private boolean eraseIfExist;

	DownloadFileInfo(String name, File destination, boolean eraseIfExist) {
		this.name = name;
		this.destination = destination;
		this.eraseIfExist = eraseIfExist;
	}

	public String getName() {
		return name;
	}

	public File getDestination() {
		return destination;
	}

	public boolean isEraseIfExist() {
		return eraseIfExist;
	}
}
