/*
 * Searches for the Minecraft launcher on a background thread and keeps the result in static fields
 * for the window to read. StartSearch sets searching and asks the window to update at once, then
 * again once the thread has stored the path and cleared the flag.
 */
package fr.zalrabex.misc;

import fr.zalrabex.gui.MainWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Recherche du lanceur Minecraft en tâche de fond : dans le PATH puis dans les dossiers
 * d'installation habituels. La fenêtre est prévenue au début et à la fin de la recherche.
 */
public class MinecraftLauncherFinder {

	public static volatile boolean searching = false;
	private static volatile File launcherPath;

	public static void StartSearch(final MainWindow window) {
		searching = true;
		final Runnable update = new Runnable() {
			@Override
			public void run() {
				window.UpdateMinecraftLauncherPath();
			}
		};
		SwingUtilities.invokeLater(update);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The path is stored before the flag is cleared, so a reader that sees searching
				// false also sees the new path.
				launcherPath = search();
				searching = false;
				SwingUtilities.invokeLater(update);
			}
		}).start();
	}

	public static File GetMinecraftLauncherPath() {
		return launcherPath;
	}

	/**
	 * The candidates are tried in order, PATH directories first, and the first one found wins;
	 * null if none exists.
	 */
	private static File search() {
		List<File> candidates = new ArrayList<File>();
		String path = System.getenv("PATH");
		if (path != null) {
			for (String dir : path.split(File.pathSeparator)) {
				candidates.add(new File(dir, "minecraft-launcher"));
			}
		}
		candidates.add(new File("/opt/minecraft-launcher/minecraft-launcher"));
		candidates.add(new File("/Applications/Minecraft.app"));
		String programFiles = System.getenv("ProgramFiles(x86)");
		if (programFiles != null) {
			candidates.add(new File(programFiles, "Minecraft" + File.separator + "MinecraftLauncher.exe"));
		}

		for (File candidate : candidates) {
			// A .app bundle has to be a directory; every other candidate has to be a regular file.
			if (candidate.getName().endsWith(".app") ? candidate.isDirectory() : candidate.isFile()) {
				return candidate;
			}
		}
		return null;
	}
}
