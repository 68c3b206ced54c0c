/*
 * Handles the update action: on a click it reads the options from the main window, picks the game
 * and launcher directories, then runs a background thread that compares a remote version line with
 * the one saved on disk. When they differ or an update is forced, it downloads the client jar,
 * version json and a launcher profiles file, adds or resets a profile in launcher_profiles.json,
 * and stores the new version. In every case that gets past the failure returns, it then starts the
 * game launcher. The fields are filled by actionPerformed and read by that thread, and failures
 * are reported through mainWindow.onFailUpdate with a message key.
 */
package fr.zalrabex.gui;

import fr.zalrabex.misc.Config;
import fr.zalrabex.misc.Util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves every click, so its fields are reset on each run rather than created anew.
 */
public class ActionRunUpdate implements ActionListener{
	private MainWindow mainWindow;
	private boolean forceUpdate;
	private boolean resetLauncherProfile;
	private String selectedVersion;
	private ArrayList<DownloadFileInfo> filesToDownload;
	private File clientDirectory;
	private File launcherDirectory;
	/**
	 * Sum of the advertised file sizes plus one, used as the divisor for the progress percentage.
	 */
	private int downloadTotalSize;
	/**
	 * Remote version line read by checkVersion and written to disk by saveClientVersion; stays
	 * null if that fetch failed.
	 */
	private String downloadedVersion;

	public ActionRunUpdate(MainWindow window) {
		mainWindow=window;

		filesToDownload = new ArrayList<DownloadFileInfo>();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		mainWindow.onStartUpdate();

		forceUpdate = mainWindow.forceUpdate();
		resetLauncherProfile = mainWindow.isResetLauncherProfile();
		selectedVersion=mainWindow.getSelectedVersion();
		// A first or changed selection forces the update even when the stored version matches, for
		// example last "1.2" and selected "1.3".
		if(
				mainWindow.getLastSelectedVersion() == null ||
				!mainWindow.getLastSelectedVersion().equals(selectedVersion)) {
			forceUpdate=true;
		}
		clientDirectory=Util.getClientDirectory(Config.getConf("BASE_CLIENT_NAME"));
		
		// With the shared option the versions folder and launcher_profiles.json are handled in the
		// standard "minecraft" directory, otherwise in the client's own directory.
		if(mainWindow.isUseSameMinecraftDirectory()) {
			launcherDirectory=Util.getClientDirectory("minecraft");
		} else {
			launcherDirectory=Util.getClientDirectory(Config.getConf("BASE_CLIENT_NAME"));
		}
		
		startDownloadThread();
	}

	private void startDownloadThread() {
		// The work runs off the event thread so the window stays responsive; the mainWindow
		// callbacks are therefore called from this thread.
		Thread actionClick = new Thread(new Runnable() {
			@Override
			public void run() {
				// Vérification de la version
				if(checkVersion() || forceUpdate) {
					// Selection des fichiers à télécharger
					setListOfFiletoDownloadDependingOnOS();
					// Connection to the url, download file and copy them
					precalculateDownloadSize();
					// Any failed file aborts before the profile and version are saved, so
					// version.txt keeps the old value and the next run tries again.
					if(!downloadFilesToDownload()) {
						mainWindow.onFailUpdate("FailedDownloadingMinefieldFiles");
						return;
					}
					if(!settingUpLauncherProfile()) {
						mainWindow.onFailUpdate("FailedSettingUpLauncherProfile");
						return;
					}
					saveClientVersion();
				}

				// If everything went fine, launch the minecraft launcher
				runMinecraftLauncher();
			}
		});
		actionClick.start();
	}
	
	private void precalculateDownloadSize() {
		int fileLength;
		int downloadedSize;
		// Starting at 1 keeps the divisor non-zero even when every size lookup fails.
		downloadedSize=1;// set to 1 to don't divide by 0

		for(DownloadFileInfo currentDownloadInfo : filesToDownload) {
			try {
				URL url;
				URLConnection conn;

				url = new URL(Config.getConf("RESSOURCES_DOWNLOAD_URL")+currentDownloadInfo.getName());

				conn = url.openConnection();
				conn.setDefaultUseCaches(false);

				// For HTTP only the headers are requested; getContentLength gives -1 when no
				// length is sent, so sizes 1000 and unknown add up to 1 + 1000 - 1 = 1000.
				if (conn instanceof HttpURLConnection) {
					((HttpURLConnection)conn).setRequestMethod("HEAD");
				}

				fileLength = conn.getContentLength();

				downloadedSize+=fileLength;
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		downloadTotalSize=downloadedSize;
	}

	private boolean settingUpLauncherProfile() {
		File launcherProfileFile = new File(launcherDirectory, "launcher_profiles.json");

		// Returns false without a profiles file; the downloaded profiles file only fills this path
		// when it is missing, so by now it normally exists.
		if (!launcherProfileFile.exists()) {
			return false;
		}

		JSONObject json;
		JSONObject profiles;

		try {
			FileInputStream is;
			byte[] data;

			is=new FileInputStream(launcherProfileFile);
			// The whole file is read into an array sized by its length with a single read call.
			data=new byte[(int) launcherProfileFile.length()];
			is.read(data);
			is.close();

			json = new JSONObject(new String(data, "UTF-8"));
			// If "profiles" is not an object the cast throws ClassCastException; if it is absent,
			// get throws JSONException. Both are caught below and give false.
			profiles = (JSONObject) json.get("profiles");

			// An existing profile is kept unless the reset option is set; a missing one is always
			// created with the same defaults.
			if(profiles.has(Config.getConf("CLIENT_NAME"))) {
				// if reset option is checked
				if(resetLauncherProfile) {
					JSONObject profile;
					profile=new JSONObject();

					// Creating new profile with default configuration
					profile.put("name", Config.getConf("CLIENT_NAME"));
					profile.put("gameDir", clientDirectory.toString());
					profile.put("lastVersionId", Config.getConf("BASE_CLIENT_NAME"));
					profile.put("useHopperCrashService", false);

					profiles.put(Config.getConf("CLIENT_NAME"), profile);
				}
			} else {
				JSONObject profile;
				profile=new JSONObject();

				// Creating new profile with default configuration
				profile.put("name", Config.getConf("CLIENT_NAME"));
				profile.put("gameDir", clientDirectory.toString());
				profile.put("lastVersionId", Config.getConf("BASE_CLIENT_NAME"));
				profile.put("useHopperCrashService", false);

				profiles.put(Config.getConf("CLIENT_NAME"), profile);
			}
			is.close();

			// Rewrites the whole document, indented by four spaces, replacing the previous file
			// content.
			OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(launcherProfileFile), "UTF-8");

			writer.write(json.toString(4));
			writer.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns true when an update is needed: no local version file, an empty first line, or a
	 * different version. Any exception gives false, so without a connection nothing is updated
	 * unless forced.
	 */
	private boolean checkVersion() {
		File versionDirectory=new File(launcherDirectory, "versions");

		if(!versionDirectory.exists()) {
			versionDirectory.mkdir();
		}

		// Points at versions/<BASE_CLIENT_NAME>, created here so later steps can write into it.
		versionDirectory=new File(versionDirectory, Config.getConf("BASE_CLIENT_NAME"));
		if(!versionDirectory.exists()) {
			versionDirectory.mkdir();
		}

		try {
			URL url = new URL(Config.getConf("RESSOURCES_DOWNLOAD_URL")+"version.txt");
			InputStream is = url.openStream();
			String newversion = new BufferedReader(new InputStreamReader(is)).readLine();

			downloadedVersion=newversion;

			is.close();

			File currentVersionFile = new File(versionDirectory, "version.txt");
	
			if(!currentVersionFile.exists()) {
				return true;
			}
	
			FileReader reader = new FileReader(currentVersionFile);
			BufferedReader br = new BufferedReader(reader);
			
			String currentVersion=br.readLine();

			reader.close();
			
			// A missing or blank stored line counts as outdated.
			if(currentVersion == null || currentVersion.equals("")) {
				return true;
			}
			return !newversion.equals(currentVersion);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private void setListOfFiletoDownloadDependingOnOS() {
		// Cleared so repeated clicks do not add the same entries again.
		filesToDownload.clear();
		File versionDirectory=new File(launcherDirectory, "versions");

		if(!versionDirectory.exists()) {
			versionDirectory.mkdir();
		}

		versionDirectory=new File(versionDirectory, Config.getConf("BASE_CLIENT_NAME"));
		if(!versionDirectory.exists()) {
			versionDirectory.mkdir();
		}

		// The server file is chosen by the selected version but saved as <BASE_CLIENT_NAME>.jar,
		// so the launcher sees one version id whatever the selection.
		filesToDownload.add(new DownloadFileInfo(
				selectedVersion+".jar",
				new File(versionDirectory, Config.getConf("BASE_CLIENT_NAME")+".jar"),
				true));
		filesToDownload.add(new DownloadFileInfo(
				Config.getConf("BASE_CLIENT_NAME")+".json",
				new File(versionDirectory, Config.getConf("BASE_CLIENT_NAME")+".json"),
				true));

		// Not erased: this file is written only when absent, or when forced while not using the
		// shared directory.
		filesToDownload.add(new DownloadFileInfo(
				Config.getConf("BASE_CLIENT_NAME")+"_launcher_profiles.json",
				new File(launcherDirectory, "launcher_profiles.json"),
				false));
	}

	private boolean downloadFilesToDownload() {
		File downloadDirectory;

		downloadDirectory = new File(launcherDirectory, "versions");

		if(!downloadDirectory.exists()) {
			downloadDirectory.mkdir();
		}
		downloadDirectory = new File(downloadDirectory, Config.getConf("BASE_CLIENT_NAME"));
		if(!downloadDirectory.exists()) {
			downloadDirectory.mkdir();
		}

		int downloadedSize;
		downloadedSize=0;

		// 64 KiB chunk buffer reused for every file.
		byte[] buffer = new byte[65536];
		int reads;

		for(DownloadFileInfo currentDownloadInfo : filesToDownload) {
			try {
				URL url = new URL(Config.getConf("RESSOURCES_DOWNLOAD_URL")+currentDownloadInfo.getName());
				// The stream is opened even for files that end up skipped, and closed in the
				// finally below.
				InputStream is = url.openStream();
				try {


				File outputFile=currentDownloadInfo.getDestination();
				// Erasable targets are deleted first so the new download replaces them.
				if(currentDownloadInfo.isEraseIfExist() &&
						outputFile.exists()) {
					outputFile.delete();
				}
				// && binds tighter than ||, so the forced case needs both forceUpdate and a
				// separate directory.
				if(currentDownloadInfo.isEraseIfExist() ||
						!outputFile.exists() ||
						mainWindow.forceUpdate() && !mainWindow.isUseSameMinecraftDirectory()){
					FileOutputStream fos = new FileOutputStream(outputFile);
					boolean complete = false;
					try {
	
					reads = is.read(buffer, 0, buffer.length);
	
					while(reads >= 0) {
						fos.write(buffer, 0, reads);
						downloadedSize+=reads;
						// The long cast avoids overflow in the product; 50000 bytes of a 200001
						// total gives 25. Skipped files add nothing, so the bar may end below 100.
						mainWindow.updateProgress((int)(((long)downloadedSize*100)/downloadTotalSize));
						reads = is.read(buffer, 0, buffer.length);
					}
					complete = true;
	
					} finally {
						fos.close();
						// A read or write that throws leaves complete false, and the partial file
						// is removed.
						if(!complete) {
							outputFile.delete();
						}
					}
				}
				} finally {
					is.close();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		return true;
	}

	private void saveClientVersion() {
		File versionDirectory=new File(launcherDirectory, "versions");

		if(!versionDirectory.exists()) {
			versionDirectory.mkdir();
		}

		versionDirectory=new File(versionDirectory, Config.getConf("BASE_CLIENT_NAME"));
		if(!versionDirectory.exists()) {
			versionDirectory.mkdir();
		}

		FileWriter writer;
		BufferedWriter bw;

		try {
			// Skipped when the version could not be fetched, leaving the old file in place.
			if(downloadedVersion != null) {
				File currentVersionFile = new File(versionDirectory, "version.txt");
	
				if(!currentVersionFile.exists()) {
					currentVersionFile.createNewFile();
				}
		
				// FileWriter truncates the file; the version is written without a newline, and
				// checkVersion reads it back with readLine.
				writer = new FileWriter(currentVersionFile);
				bw = new BufferedWriter(writer);

				bw.write(downloadedVersion);

				bw.close();
				writer.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void runMinecraftLauncher() {
		Runtime rt = Runtime.getRuntime();
		File launcher;
		File fLauncherFile;

		try {
			fLauncherFile=mainWindow.getLauncherPath();

			// If user point to the app file
			launcher = fLauncherFile;
			// A path ending in .app is treated as a bundle directory, and the jar inside it is
			// used instead.
			if(fLauncherFile != null && fLauncherFile.getName().endsWith(".app")) {
				// Try to find launcher with the new path
				launcher = new File(fLauncherFile, 
						"Contents"+File.separator+
						"Resources"+File.separator+
						"Java"+File.separator+
						"Bootstrap.jar");
			}

			if(launcher != null) {
				// Executable non-jar files run directly; anything else starts with "java -jar"
				// from the PATH. Both get --workDir set to the launcher directory.
				if(launcher.canExecute() && !launcher.toString().endsWith(".jar")) {
					rt.exec(new String[] {
							launcher.toString(),"--workDir",launcherDirectory.toString()});
				} else {
					rt.exec(new String[] {
							"java", "-jar", launcher.toString(),"--workDir",launcherDirectory.toString()});
				}
				// Once the launcher process is started this program exits without waiting for it.
				System.exit(0);
			} else {
				mainWindow.onFailUpdate("ErrorMcLauncherNotFound");
			}
		} catch (IOException e) {
			e.printStackTrace();
			mainWindow.onFailUpdate("ErrorLaunchingMcLauncher");
		}
	}
}
