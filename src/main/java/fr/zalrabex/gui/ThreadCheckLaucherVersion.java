/*
 * Background task that reads the first line served at URL_LAUNCHER_VERSION as an integer and calls
 * notifyOutdated on the window when it is greater than 9.
 */
package fr.zalrabex.gui;

import fr.zalrabex.misc.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class ThreadCheckLaucherVersion implements Runnable {
    private MainWindow mainWindow;

    public ThreadCheckLaucherVersion(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(Config.getConf("URL_LAUNCHER_VERSION"));
            try (InputStreamReader in = new InputStreamReader(url.openStream());
                 BufferedReader bf = new BufferedReader(in)) {

                String versionNbr = bf.readLine();
                // Example: 10 shows the notice, while 9 or lower does nothing. A missing line
                // (null) or non-numeric text makes parseInt throw, and like network errors it is
                // only printed to stderr, leaving the notice hidden.
                if(Integer.parseInt(versionNbr) > 9) {
                    mainWindow.notifyOutdated();
                }
            }

        } catch (Exception ex) {
            System.err.println(ex);
        }
	}
}
