/*
 * Drives the flypath plugin from console scripts: path(id) builds a received path followed by a
 * select packet, each render prints the plugin's draws, and the Minefield|flypath sends show what
 * the client returns to the server. The tests cover showing a selected path and binding its tools,
 * the chat commands, tool clicks that add, move, focus and delete waypoints, and flying a path,
 * which moves the player until /stoppath.
 */
package fr.zalrabex.plugin.flypath;

import static fr.zalrabex.plugin.Console.has;
import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Flight paths from the server, the chat commands, the tools' clicks and the flight, from the console. */
public class FlypathJobsTest {
	/**
	 * Tail of a waypoint without a focus: two floats, the speed double and z:false; the flight
	 * test swaps its d:5 speed for d:10.
	 */
	private static final String WP = " f:0 f:0 d:5 z:false";

	/** RECEIVE_PATH of three waypoints (the second with a focus) under the id, then SELECT_PATH. */
	static String path(int id) {
		// Laid out as i:0, the id, two zeros, the count 3, then per waypoint x y z, two floats,
		// speed and a focus flag, with three focus doubles after a true flag; the i:5 line selects
		// the path.
		return "packet Minefield|flypath i:0 i:" + id + " i:0 i:0 i:3 d:0 d:65.62 d:0" + WP + " d:10 d:65.62 d:0 f:-90 f:0 d:5 z:true d:10 d:70 d:10 d:20 d:65.62 d:10" + WP
				+ "\npacket Minefield|flypath i:5 i:" + id + "\n";
	}

	@Test
	public void receivedPathIsSelectedShownAndItsToolsBound() throws Exception {
		String out = ok("join\npos 0 64 0 0 0\n" + path(30) + "render\n" + path(31) + "render\nhold minefield:jade\nmouse left");
		// Three waypoint crosses and focus lines, two position splines and two focus splines of 21 points.
		has(out, "[render] MfPluginFlypath: 10 draws, 190 vertices in [-0.50 65.12 -0.96 .. 20.50 70.00 12.00]\n", "[send] Minefield|flypath type=3 00 00 00 1f");
		// Path 31 takes the place of path 30 in the drawing; both drawn at once would double the
		// count to 20.
		assertFalse(out, out.contains("MfPluginFlypath: 20 draws"));
	}

	@Test
	public void chatCommands() throws Exception {
		File saved = File.createTempFile("flypath", ".txt");
		// The values -1 and x are there for their error lines; ruby with meta 0 goes through
		// /bindwp first, which the expected lines show as an unbind.
		String out = ok("join\n" + path(40) + "chat /pathhide\nchat /PathShow 40\nchat /wpspeed 2\nchat /wpspeed -1\nchat /pathspeed 4\nchat /wpcamera 1\nchat /wpcamera x\n"
				+ "chat /wpfocus\nchat /wpsave " + saved + "\nchat /wpload " + saved + "\nchat /pathselect 40\nhold minefield:ruby 0\nchat /bindwp\nhold minefield:ruby\nchat /bindwp\n"
				+ "chat /bindwpf\nchat /bindwpa\nchat /bindwpdefaults\nchat /wphelp\nchat /startpath 40\nchat /stoppath\nchat /startpath x");
		// The mixed-case /PathShow is still answered, and /wpload reports the id -1 rather than
		// 40.
		has(out, "[chat] §3Hiding all flypath", "[chat] §3Showing flypath 40", "[chat] §3Speed for new created waypoint set to: §72.0", "[chat] §bSpeed must be positive",
				"[send] Minefield|flypath type=6 00 00 00 28", "[chat] §3Speed of path changed to: §74.0", "[chat] §3Camera mode set to: §71", "[chat] §bInvalid argument: `x' is not a number",
				"[chat] §3Flypath saved", "[chat] §3Flypath loaded with id: §7-1", "[chat] §3Unbinded\n[entity] holding 1xitem.minefield.ruby@0", "[chat] §3Item binded: Editor",
				"[chat] §3Item binded: Focus", "[chat] §3Item binded: Add/Remove", "[chat] §eFlypath editor", "- §3StopPath§r: §bStop current path");
		assertFalse(out, out.contains("[send] chat"));
	}

	@Test
	public void toolClicksAddSelectMoveAndDeleteWaypoints() throws Exception {
		String out = ok("join\n" + path(50) + "pos 5 64 5 0 0\nhold minefield:jade\nmouse left\npos 20 64 10 180 0\nmouse middle\nmouse right\n"
				+ "pos 3 64 0 -90 0\nhold minefield:ruby\nmouse left\npos 0 64 -3\nmouse right\nhold minefield:sapphire\npos 1 65 1\nmouse left\nmouse right\nrender");
		// Added after the selected first waypoint; the last one, aimed at, is deleted (index 3 of 4).
		has(out, "[send] Minefield|flypath type=3 00 00 00 32 40 17 65 9f 99 99 99 9a 00 00 00 01 40 14",
				"[send] Minefield|flypath type=4 00 00 00 32 40 07 50 06 73 33 33 33 00 00 00 03",
				"[send] PositionRotation 0.00 64.00 0.00 yaw -90.0 pitch 0.0",
				"[send] Minefield|flypath type=2 00 00 00 32 40 0b 4a cb 26 66 66 66 00 00 00 00 00 00 00 00 00 00 00 00 40 50 67 ae 14 80 00 00 c0 08",
				"[render] MfPluginFlypath: 10 draws, 190 vertices in [-0.50 65.12 -3.50 .. 10.50 70.00 10.00]",
				// The focus tool moves the selected waypoint's focus to the player's eyes (1, 66.62, 1).
				"00 00 00 00 3f f0 00 00 00 00 00 00 40 50 a7 ae 14 80 00 00 3f f0 00 00 00 00 00 00 |");
	}

	@Test
	public void flyingAPathMovesThePlayer() throws Exception {
		String out = ok("join\npos 0 64 0\npacket Minefield|flypath i:0 i:60 i:0 i:0 i:2 d:0 d:65.62 d:0" + WP.replace("d:5", "d:10") + " d:100 d:65.62 d:0" + WP.replace("d:5", "d:10")
				+ "\nchat /startpath 60\ntick\nentity\nsleep 300\ntick\nentity\nchat /stoppath\nsleep 100\ntick\nentity");
		// Each find moves on to the next entity line; the optional group tells whether the player
		// is still flagged as on a flypath.
		Matcher at = Pattern.compile("Player at ([0-9.]+) 64.00 0.00( flypath)?").matcher(out);
		assertTrue(out, at.find() && Double.parseDouble(at.group(1)) < 1 && at.group(2) != null);
		// Speed is in blocks per second, so 10 for 300 ms gives about 3 blocks; 2.5 leaves room
		// for timing.
		assertTrue(out, at.find() && Double.parseDouble(at.group(1)) > 2.5 && at.group(2) != null);
		String x = at.group(1);
		// After /stoppath the x stays where it was and the flag is gone, though another 100 ms
		// passed.
		assertTrue(out, at.find() && at.group(1).equals(x) && at.group(2) == null);
	}
}
