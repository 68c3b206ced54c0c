/*
 * Background task that downloads the version list from URL_AVAIBLE_VERSIONS, one version per line,
 * and hands each line to the window on the Swing event thread. It then signals the end with
 * onVersionsLoaded, which switches saveLauncherData from the saved version to the combo's
 * selection.
 */
package fr.zalrabex.gui;

import fr.zalrabex.misc.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.swing.SwingUtilities;

public class ThreadGetAvaibleVersion implements Runnable {
    private MainWindow mainWindow;

    public ThreadGetAvaibleVersion(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void run() {
        try {
            // On contact le serveur
            URL url = new URL(Config.getConf("URL_AVAIBLE_VERSIONS"));
            try (InputStreamReader in = new InputStreamReader(url.openStream());
                 BufferedReader bf = new BufferedReader(in)) {
                String version = bf.readLine();
                // Tant que la ligne n'est pas null on l'ajoute à la combobox
                // L'ajout se fait sur le thread de Swing, dans l'ordre des lignes
                while (version != null) {
                    // The anonymous Runnable needs a final copy because version changes on each
                    // loop pass; every line, blank ones included, becomes a combo item.
                    final String line = version;
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            mainWindow.addAvailableVersion(line);
                        }
                    });
                    version = bf.readLine();
                }
            }
            // Queued after every line's task, so the event queue's first-in, first-out order runs
            // onVersionsLoaded only after all addAvailableVersion calls. On any exception it is
            // never queued, versionsLoaded stays false, and saves keep writing the loaded version.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    mainWindow.onVersionsLoaded();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
