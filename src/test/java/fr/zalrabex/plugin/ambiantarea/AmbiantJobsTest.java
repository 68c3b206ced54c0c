package fr.zalrabex.plugin.ambiantarea;

import static fr.zalrabex.plugin.Console.has;
import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertTrue;

import fr.zalrabex.plugin.Downloads;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Ambiant areas: their packets, what the renderer asks of them as the player moves, the configuration screen, the music. */
public class AmbiantJobsTest {
	private static final String P = "packet Minefield|ambiant ";
	private static final String MUSIC = "03449a5eaa5bc1926c2e92bf98684b7ab6f120f5";

	/** SEND_AREA: a box from (0 60 0) to (10 70 10), its effect distance and layer, int, float and string parameters, extensions. */
	static String area(int id, int distance, int layer, String params) {
		return P + "i:0 i:" + id + " s:Area" + id + " i:0 i:60 i:0 i:10 i:70 i:10 i:" + distance + " i:" + layer + " " + params + "\n";
	}

	@Test
	public void areasChangeWhatTheRendererAsksAsThePlayerMoves() throws Exception {
		String out = ok("join\n" + area(81, 10, 1, "i:1 s:timeOfDay i:18000 i:1 s:gamma f:0 i:0 i:0")
				+ area(82, 20, 2, "i:2 s:timeOfDay i:6000 s:cloudMode i:2 i:2 s:gamma f:1 s:ambiantBlue f:0.5 i:0 i:1 i:20 i:60 i:0 i:30 i:70 i:10")
				+ "pos 5 64 5\ntick\nrender\npos 40 64 5\ntick\nrender\npos 50 64 5\ntick\nrender\n" + P + "i:1 i:82 s:hideSky b:0 i:1\n" + P + "i:1 i:82 s:fogStart b:1 f:10\n"
				+ "pos 5 64 5\ntick\nrender\n" + P + "i:3 i:82\n" + P + "i:3 i:81\ntick\nrender");
		// Inside both, the higher layer has the last word; at 10 from the extension only the second one acts, half way; at its
		// effect distance it is still in range, with no effect left; deleted, none is.
		has(out, "[render] ambiant: fog 30.0..120.0 density 0.100 colour 0.00 0.00 0.50, sky shown, time 6000, gamma 1.00, clouds off, rain off 0.00\n",
				"[render] ambiant: fog 111.0..188.0 density 0.100 colour 0.35 0.40 0.75, sky shown, time 3000, gamma 0.75, clouds off, rain off 0.00\n",
				"[render] ambiant: fog 192.0..256.0 density 0.100 colour 0.70 0.80 1.00, sky shown, time 0, gamma 0.50, clouds off, rain off 0.00\n",
				"[render] ambiant: fog 10.0..120.0 density 0.100 colour 0.00 0.00 0.50, sky hidden, time 6000");
		assertTrue(out, out.split("ambiant:").length == 5);
		// Half way from world time 0 to an area at 22000, the time goes back across midnight.
		out = ok(area(83, 20, 1, "i:1 s:timeOfDay i:22000 i:0 i:0 i:0") + "pos 20 64 5\ntick\nrender\n" + P + "i:3 i:83");
		has(out, "time 23000,");
	}

	@Test
	public void configurationScreenEditsTheAreaAndSendsIt() throws Exception {
		String out = ok("join\n" + area(90, 20, 1, "i:0 i:0 i:0 i:0") + "pos 5 64 5\ntick\n" + P + "i:2\nbutton 7\nrender\ngui\nclick 79 40\nbutton 4\nbutton 5\nbutton 6\nbutton 9\n"
				+ "click 10 320\ntype " + MUSIC + "\nbutton 8\nbutton 1\nrender\nbutton 0\n" + P + "i:3 i:90");
		has(out, "[gui] open GuiAmbiantConfiguration", "button 3 \"fogStart: 30\" enabled", "button 3 \"Time of day: -1\" enabled", "button 8 \"set music\" enabled",
				// EDIT_PARAM: the area, its effect distance, 16 parameters: rainMode 1, hideSky 1, cloudMode 1, timeOfDay -1, fogStart 16.9 ...
				"[send] Minefield|ambiant type=1 00 00 00 5a 00 00 00 14 00 00 00 10 08 72 61 69 6e 4d 6f 64 65 00 00 00 00 01 07 68 69 64 65 53 6b 79 00 00 00 00 01 09 63 6c 6f 75 64 4d 6f 64 65 00 00 00 00 01 09 74 69 6d 65 4f 66 44 61 79 00 ff ff ff ff 08 66 6f 67 53 74 61 72 74 01 41 87 36 20",
				"musics.(" + MUSIC + ".musicVolume.?....musicIgnoreOtherArea.....|", "sky hidden, time 0, gamma 0.50, clouds on, rain on 1.00", "[gui] close GuiAmbiantConfiguration");
	}

	@Test
	public void musicIsDownloadedAndPlayedWhileInTheArea() throws Exception {
		Downloads.serve();
		// The console started as the README says: it must end with its input, once the music has played.
		File printed = File.createTempFile("console", ".txt");
		Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + System.getProperty("http.proxyPort"),
				"-cp", System.getProperty("java.class.path"), "unnamed.Main").redirectErrorStream(true).redirectOutput(printed).start();
		game.getOutputStream().write(("join\npos 5 64 5\n" + area(95, 20, 1, "i:0 i:0 i:1 s:musics s:" + MUSIC + " i:0") + "tick\nsleep 1000\ntick\ntick\npos 40 64 5\ntick\ntick\n" + P + "i:3 i:95\n").getBytes());
		game.getOutputStream().close();
		boolean ended = game.waitFor(30, TimeUnit.SECONDS);
		game.destroyForcibly();
		String out = new String(Files.readAllBytes(printed.toPath()));
		assertTrue(out, ended);
		String sound = "[sound] %s cache:03/" + MUSIC;
		has(out, String.format(sound, "play") + ": PCM_SIGNED 22050.0 Hz, 16 bit, mono, 2 bytes/frame, little-endian, 48 bytes, repeat\n" + String.format(sound, "volume") + " 0.00\n"
				+ String.format(sound, "volume") + " 1.00\n", String.format(sound, "volume") + " 0.00\n" + String.format(sound, "stop"));
	}
}
