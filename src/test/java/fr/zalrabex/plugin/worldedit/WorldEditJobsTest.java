package fr.zalrabex.plugin.worldedit;

import static fr.zalrabex.plugin.Console.has;
import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The WECUI channel and the three keys, from the console. */
public class WorldEditJobsTest {
	@Test
	public void selectionFromTheChannelIsDrawnAndTheKeysWork() throws Exception {
		String out = ok("join\npos 11 64 11\npacket WECUI t:s|cuboid\npacket WECUI t:p|0|10|64|10|-1\npacket WECUI t:p|1|12|66|15|60\nrender\n"
				+ "bind wecui.keys.toggle K\nbind wecui.keys.clear G\nbind wecui.keys.chunk J\nkey LSHIFT+K\nrender");
		// Always on top: drawn through terrain and without the lit wrap of the normal pass.
		has(out, "[send] WECUI 76 7c 34 |v|4|", "[render] MfPluginWorldEdit: 3 draws (3 unlit), 72 vertices in [9.99 63.99 9.99 .. 13.01 67.01 16.01]\n",
				"[render] MfPluginWorldEdit: 3 draws (3 through terrain), 72 vertices in [9.99 63.99 9.99 .. 13.01 67.01 16.01]\n");
		out = ok("key RSHIFT+K\nkey K\nrender");
		assertFalse(out, out.contains("MfPluginWorldEdit"));
		out = ok("key K\nkey J\npacket WECUI t:s|ellipsoid\npacket WECUI t:e|0|0|70|0\npacket WECUI t:e|1|4|2|3\nrender\nkey J\nkey G");
		// The chunk borders around the player's chunk (0, 0) and the ellipsoid's three rings and centre block.
		has(out, "[render] MfPluginWorldEdit: 22 draws (22 unlit), 244 vertices in [-16.00 0.00 -16.00 .. 32.00 256.00 32.00]", "[send] chat //sel");
	}
}
