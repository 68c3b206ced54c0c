/*
 * Runs the launcher window end to end against the server Downloads.serve starts, using a
 * MainWindow subclass that records progress values and whether versions arrive off the event
 * thread. A test first calls prepare to build a scratch home and its prelauncher.properties, then
 * open to show the window and wait for the version list, then connect to click Connect and wait
 * for an exit or an error label. The security manager turns the launcher's exit into exitStatus,
 * and Downloads.requests tells which client files each connect fetched. Checks then compare
 * written files, the profiles JSON and args.txt.
 */
package fr.zalrabex.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.zalrabex.gui.widgets.ImageButton;
import fr.zalrabex.misc.MinecraftLauncherFinder;
import fr.zalrabex.plugin.Downloads;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The launcher's jobs, run through MainWindow against the server stand-in (stubs/server) on
 * loopback. System.exit is stopped and recorded; the game launcher is a script writing its
 * arguments to <workDir>/args.txt. Needs a display (Xvfb).
 */
public class LauncherTest {

	/**
	 * Downloads must match these files; read trims both sides, so the comparison is of trimmed
	 * UTF-8 text.
	 */
	static final File SERVED = new File("stubs/server/files/launcher.host.example/client");
	/**
	 * Components are found by text, so labels and buttons are looked up through their French
	 * strings from this bundle.
	 */
	static final ResourceBundle MESSAGES = ResourceBundle.getBundle("StringLangs", new Locale("fr", "FR"));
	/**
	 * Shared with Downloads; connect reads it under its lock and keeps only entries added since it
	 * began.
	 */
	static final List<String> requests = Downloads.requests;
	/**
	 * Written by the security manager on whichever thread exits and polled from the test thread,
	 * hence volatile; connect sets it back to null first.
	 */
	static volatile Integer exitStatus;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File home, clientDir, launcherScript;
	MainWindow window;
	final List<Integer> progress = new ArrayList<Integer>();
	/**
	 * Any addAvailableVersion call off the event thread sets it, and the |= keeps it true from
	 * then on.
	 */
	volatile boolean versionAddedOffEventThread;

	@BeforeClass
	public static void startServer() throws Exception {
		Downloads.serve();
		// checkPermission accepts every permission, so exits are the only thing filtered.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// Only the launcher's exit after starting the game launcher (JFrame checks too).
				for (StackTraceElement caller : new Throwable().getStackTrace()) {
					if (caller.getClassName().equals(ActionRunUpdate.class.getName())) {
						// Recorded before the throw so the wait in connect sees it; the exception
						// stops the exit and keeps the test JVM running.
						exitStatus = status;
						throw new SecurityException("exit " + status);
					}
				}
			}
		});
	}

	@AfterClass
	public static void allowExit() {
		System.setSecurityManager(null);
	}

	@After
	public void closeWindow() {
		if (window != null) {
			window.dispose();
		}
	}

	/** The game launcher in a jar, as the script: writes its arguments to <workDir>/args.txt. */
	public static class GameLauncher {
		/**
		 * With arguments "--workDir" and a folder, args[1] is that folder, and the joined text is
		 * exactly what awaitArgs expects.
		 */
		public static void main(String[] args) throws IOException {
			Files.write(new File(args[1], "args.txt").toPath(), String.join(" ", args).getBytes());
		}
	}

	/** A scratch home with prelauncher.properties holding the given settings. */
	void prepare(String lastVersion, boolean useSameMinecraftDirectory) throws Exception {
		home = tmp.newFolder();
		// user.home points at the temp folder, where the tests then expect .minefield and
		// .minecraft to be used.
		System.setProperty("user.home", home.getPath());
		clientDir = new File(home, ".minefield");
		clientDir.mkdir();
		new File(home, ".minecraft").mkdir();
		launcherScript = new File(home, "launcher.sh");
		// Like GameLauncher, the script writes all its arguments to args.txt inside its second
		// argument.
		write(launcherScript, "#!/bin/sh\necho \"$@\" > \"$2/args.txt\"\n");
		launcherScript.setExecutable(true);
		write(new File(clientDir, "prelauncher.properties"), "lastVersion=" + lastVersion + "\nmcLauncher="
				+ launcherScript + "\nuseSameMinecraftDirectory=" + useSameMinecraftDirectory + "\n");
	}

	/** Opens the launcher as main does and waits for the server's versions. */
	void open() throws Exception {
		// Disposes of any earlier window, so a test that opens several times keeps only one.
		closeWindow();
		window = new MainWindow() {
			@Override
			public void updateProgress(int val) {
				progress.add(val);
				super.updateProgress(val);
			}

			@Override
			public void addAvailableVersion(String version) {
				versionAddedOffEventThread |= !SwingUtilities.isEventDispatchThread();
				// The launcher search ends (and saves) before the saved version's line arrives.
				if (version.equals(getLastSelectedVersion())) {
					try {
						waitFor(() -> !MinecraftLauncherFinder.searching);
					} catch (Exception e) {
						// The override cannot throw checked exceptions, so a timeout from waitFor
						// comes back wrapped.
						throw new RuntimeException(e);
					}
					UpdateMinecraftLauncherPath();
				}
				super.addAvailableVersion(version);
			}
		};
		window.init();
		// Three combo items, then the selection equal to the saved version, mark the window as
		// ready.
		waitFor(() -> find(JComboBox.class, null).getItemCount() == 3);
		waitFor(() -> window.getSelectedVersion().equals(window.getLastSelectedVersion()));
	}

	/** Clicks Connect and waits for the exit or an error; returns its requests to the client files. */
	List<String> connect() throws Exception {
		exitStatus = null;
		int before = requests.size();
		// The button is matched by the upper-cased Connection text and clicked on the event
		// thread, and invokeAndWait returns only after the click has run.
		SwingUtilities.invokeAndWait(() -> find(ImageButton.class, MESSAGES.getString("Connection").toUpperCase()).doClick());
		waitFor(() -> exitStatus != null || errorShown() != null);
		// The pause lets requests made just after the exit or error reach the list before it is
		// read.
		Thread.sleep(200);
		List<String> made = new ArrayList<String>();
		synchronized (requests) {
			for (String request : requests.subList(before, requests.size())) {
				// Only paths holding "/client/" count, so other traffic stays out of the result.
				if (request.contains("/client/")) {
					made.add(request);
				}
			}
		}
		return made;
	}

	@Test
	public void startRestoresSettingsAndShowsServerData() throws Exception {
		// Saved variant minefield-hd with separate folders: it must be selected after open and
		// still saved once the rest of the list arrives.
		prepare("minefield-hd", false);
		open();
		assertEquals("minefield-hd", window.getSelectedVersion());
		assertFalse("the combo box changes on the event thread only", versionAddedOffEventThread);
		// The version check and the launcher search run on their own threads.
		waitFor(() -> find(JLabel.class, MESSAGES.getString("NewVersionAvailable")).isVisible());
		waitFor(() -> find(JLabel.class, MESSAGES.getString("McLauncherLabel")).getText().contains(launcherScript.getPath()));
		waitFor(() -> find(JLabel.class, "Minefield 1.0.3 est disponible") != null);
		// The start saves the settings before the whole list arrives: the saved version must stay.
		assertTrue(read(new File(clientDir, "prelauncher.properties")).contains("lastVersion=minefield-hd"));
	}

	@Test
	public void connectDownloadsWritesProfileAndStartsLauncher() throws Exception {
		// With useSameMinecraftDirectory true, the jar, JSON and version.txt land under
		// .minecraft/versions/minefield, the profile's gameDir is .minefield and the game launcher
		// gets .minecraft as workDir. The last progress value must reach at least 99.
		prepare("minefield-hd", true);
		File workDir = new File(home, ".minecraft");
		open();
		connect();
		assertEquals(Integer.valueOf(0), exitStatus);
		assertNull(errorShown());
		File versionDir = new File(workDir, "versions/minefield");
		assertEquals(read(new File(SERVED, "minefield-hd.jar")), read(new File(versionDir, "minefield.jar")));
		assertEquals(read(new File(SERVED, "minefield.json")), read(new File(versionDir, "minefield.json")));
		assertEquals("1.0.3", read(new File(versionDir, "version.txt")));
		JSONObject profiles = new JSONObject(read(new File(workDir, "launcher_profiles.json"))).getJSONObject("profiles");
		assertTrue(profiles.has("(Default)"));
		JSONObject profile = profiles.getJSONObject("Minefield");
		assertEquals(clientDir.getPath(), profile.getString("gameDir"));
		assertEquals("minefield", profile.getString("lastVersionId"));
		assertEquals("--workDir " + workDir, awaitArgs(workDir));
		assertTrue(progress.size() > 1 && progress.get(progress.size() - 1) >= 99);
	}

	@Test
	public void updateOnlyWhenVersionChangesOrForced() throws Exception {
		prepare("minefield-lite", false);
		File jar = new File(clientDir, "versions/minefield/minefield.jar");
		open();
		connect();
		// After a first install the jar becomes "marker"; connecting again with the same version
		// must fetch only version.txt and keep the marker.
		write(jar, "marker");
		open();
		assertEquals("[GET http://launcher.host.example/client/version.txt 200]", connect().toString());
		assertEquals("marker", read(jar));
		assertEquals(Integer.valueOf(0), exitStatus);

		// A local 1.0.2 against the served 1.0.3 must bring the served jar back.
		write(new File(clientDir, "versions/minefield/version.txt"), "1.0.2");
		open();
		connect();
		assertEquals(read(new File(SERVED, "minefield-lite.jar")), read(jar));

		write(jar, "marker");
		open();
		// With ForceUpdate ticked the jar is fetched again although version.txt matches.
		find(JCheckBox.class, MESSAGES.getString("ForceUpdate")).setSelected(true);
		connect();
		assertEquals(read(new File(SERVED, "minefield-lite.jar")), read(jar));
	}

	@Test
	public void profileKeptUnlessResetAndBadProfilesFileFails() throws Exception {
		prepare("minefield", false);
		File profilesFile = new File(clientDir, "launcher_profiles.json");
		File versionFile = new File(clientDir, "versions/minefield/version.txt");
		// A profile with gameDir /custom must survive a plain connect.
		write(profilesFile, "{\"profiles\": {\"Minefield\": {\"gameDir\": \"/custom\"}}}");
		open();
		connect();
		assertEquals("/custom", profileGameDir(profilesFile));

		// Deleting version.txt makes the next connect update again; with resetLauncherProfile
		// ticked, gameDir goes back to .minefield.
		versionFile.delete();
		open();
		find(JCheckBox.class, MESSAGES.getString("resetLauncherProfile")).setSelected(true);
		connect();
		assertEquals(clientDir.getPath(), profileGameDir(profilesFile));

		// A profiles file without "profiles" fails; a retry after mending it downloads each file once.
		versionFile.delete();
		write(profilesFile, "{}");
		open();
		connect();
		assertNull(exitStatus);
		assertEquals(MESSAGES.getString("FailedSettingUpLauncherProfile"), errorShown().getText());
		write(profilesFile, "{\"profiles\": {}}");
		// Counts GET requests for a .jar during the retry; exactly one is expected.
		int jarGets = 0;
		for (String request : connect()) {
			jarGets += request.startsWith("GET") && request.contains(".jar") ? 1 : 0;
		}
		assertEquals(1, jarGets);
		assertEquals(Integer.valueOf(0), exitStatus);
	}

	@Test
	public void serverDownShowsError() throws Exception {
		// The saved variant is not the base item shown without the server's list: an update is due.
		prepare("minefield-hd", false);
		// Port 1 is set and the window opened without open, so Connect is clicked without waiting
		// for versions; the finally runs Downloads.serve even if connect throws.
		System.setProperty("http.proxyPort", "1");
		try {
			window = new MainWindow();
			window.init();
			connect();
		} finally {
			Downloads.serve();
		}
		assertNull(exitStatus);
		assertEquals(MESSAGES.getString("FailedDownloadingMinefieldFiles"), errorShown().getText());
	}

	@Test
	public void appLauncherRunsItsBootstrapJar() throws Exception {
		prepare("minefield", false);
		// The .app's Bootstrap.jar holds only a manifest naming GameLauncher as main class and the
		// test classes folder as class path, so running it runs GameLauncher.main.
		File app = new File(home, "Minecraft.app");
		File jar = new File(app, "Contents/Resources/Java/Bootstrap.jar");
		jar.getParentFile().mkdirs();
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, GameLauncher.class.getName());
		manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, new File("target/test-classes").toURI().toString());
		new JarOutputStream(new FileOutputStream(jar), manifest).close();
		// mcLauncher names the .app and useSameMinecraftDirectory is left out, so the arguments
		// must point at .minefield.
		write(new File(clientDir, "prelauncher.properties"), "lastVersion=minefield\nmcLauncher=" + app + "\n");
		open();
		connect();
		assertEquals("--workDir " + clientDir, awaitArgs(clientDir));
	}

	String profileGameDir(File profilesFile) throws IOException {
		return new JSONObject(read(profilesFile)).getJSONObject("profiles").getJSONObject("Minefield").getString("gameDir");
	}

	/**
	 * Checks the four error texts in order and returns the first visible label, or null when none
	 * shows.
	 */
	JLabel errorShown() {
		for (String key : new String[] {"FailedDownloadingMinefieldFiles", "FailedSettingUpLauncherProfile",
				"ErrorMcLauncherNotFound", "ErrorLaunchingMcLauncher"}) {
			JLabel label = find(JLabel.class, MESSAGES.getString(key));
			if (label != null && label.isVisible()) {
				return label;
			}
		}
		return null;
	}

	String awaitArgs(File workDir) throws Exception {
		File args = new File(workDir, "args.txt");
		// Waits until args.txt has content; read then trims the trailing newline echo adds.
		waitFor(() -> args.length() > 0);
		return read(args);
	}

	<T extends Component> T find(Class<T> type, String text) {
		return find(window.getContentPane(), type, text);
	}

	/**
	 * Depth-first: a component is tested before its children and the first match wins. Text comes
	 * from JLabel or AbstractButton, others give "", and matching uses contains, so a null text
	 * picks the first component of the type.
	 */
	static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (Component c : root.getComponents()) {
			String label = c instanceof JLabel ? ((JLabel) c).getText() : c instanceof AbstractButton ? ((AbstractButton) c).getText() : "";
			if (type.isInstance(c) && (text == null || label != null && label.contains(text))) {
				return type.cast(c);
			}
			T found = c instanceof Container ? find((Container) c, type, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls every 50 ms and fails the test after 20 seconds; an exception from the condition
		// ends the wait at once.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(50);
		}
	}

	static String read(File file) throws IOException {
		// Trimmed, so leading and trailing whitespace never affects a comparison.
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
	}

	static void write(File file, String text) throws IOException {
		// Writes UTF-8, replacing any earlier content of the file.
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
