/*
 * Drives the cuborender plugin through console scripts: packets on its channel add, replace or
 * clear shapes, and each render prints one line with the plugin's draw and vertex counts and the
 * bounds of what it drew. The second test's chat commands turn on hidden items and write export
 * files into the plugin's export directory, whose screenshots appear only after a render. Only the
 * first script of each test joins; the later ones build on the state it left.
 */
package fr.zalrabex.plugin.cubodisplay;

import static fr.zalrabex.plugin.Console.has;
import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.zalrabex.plugin.PluginManager;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import unnamed.HiddenItemsConfig;

/** Each cubodisplay packet changes what the world pass draws; the chat commands. */
public class CuboDisplayJobsTest {
	/**
	 * Prefix of one packet line; the typed values, i: for ints and d: for doubles, are appended
	 * after it.
	 */
	private static final String P = "packet Minefield|cuborender ";

	@Test
	public void eachPacketChangesTheShapesDrawn() throws Exception {
		// A cubo sent again under its id replaces the first one.
		String out = ok("join\n" + P + "i:1\n" + P + "i:2 i:7 i:0 i:64 i:0 i:2 i:65 i:3\n" + P + "i:2 i:7 i:0 i:64 i:0 i:4 i:64 i:1\nrender");
		// The bounds fit the second cubo sent under id 7 alone; had the first been kept as well,
		// they would be wider.
		has(out, "MfPluginCuboDisplay: 20 draws, 284 vertices in [0.00 64.00 0.00 .. 5.00 65.00 2.00]");
		out = ok(P + "i:3 i:8 d:10 d:64 d:10 d:5 i:-16777216\n" + P + "i:4 i:9 i:1 i:2 i:3 i:16711680\n"
				+ P + "i:5 i:10 d:0.5 d:1 d:1.5 d:2 d:3 d:4 i:65280\n" + P + "i:0 i:7\nrender");
		has(out, "MfPluginCuboDisplay: 15 draws, 218 vertices in [0.50 1.00 1.50 .. 15.00 66.00 15.00]");
		out = ok(P + "i:1\n" + P + "i:6 i:11 d:0 d:70 d:0 i:255\n" + P + "i:6 i:11 d:5 d:70 d:0 i:255\n" + P + "i:6 i:11 d:5 d:75 d:5 i:255\nrender\nchat /reset\nrender");
		// The leading i:1 packet cleared the earlier shapes, as the bounds no longer reach 15 66
		// 15, while the three id-11 packets add up: the box spans all three points sent.
		has(out, "MfPluginCuboDisplay: 2 draws, 8 vertices in [0.00 70.00 0.00 .. 5.00 75.00 5.00]");
		// One plugin line only, so the render after /reset draws nothing.
		assertEquals(out, out.indexOf("MfPluginCuboDisplay"), out.lastIndexOf("MfPluginCuboDisplay"));
	}

	@Test
	public void chatCommandsExportAndShowHiddenItems() throws Exception {
		String out = ok("join\nchat /viewhiddenitem\nchat /exports");
		MfPluginCuboDisplay plugin = (MfPluginCuboDisplay) PluginManager.getInstance().getPlugin("cuborender");
		assertTrue(HiddenItemsConfig.viewHidden);
		File dir = plugin.exportDirectory;
		String[] files = dir.list();
		// File.list gives no set order, so the names are sorted before comparing.
		Arrays.sort(files);
		assertEquals(Arrays.asList("bukkit_enum_Material.txt", "item_template.json", "missing_translate.txt"), Arrays.asList(files));
		has(new String(java.nio.file.Files.readAllBytes(new File(dir, "item_template.json").toPath()), "UTF-8"),
				"{\"mcItemId\":4057,\"data\":0,\"name\":\"item.minefield.jade.0\",\"mcItemName\":\"minefield:jade\",\"bukkitName\":\"MF_JADE\"}");
		assertFalse(new File(dir, "screenshots").exists());
		ok("render");
		assertTrue(new File(dir, "screenshots/4057-0-white.png").isFile() && new File(dir, "screenshots/1-0-black.png").isFile());
		ok("chat /exports-we");
		assertTrue(new File(plugin.exportDirectory, "blocks-we.json").length() > 0);
		assertFalse(out.contains("[send] chat"));
	}
}
