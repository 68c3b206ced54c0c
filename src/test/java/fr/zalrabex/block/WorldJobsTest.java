/*
 * Checks blocks driven by ticks, redstone, tools and containers, through the same console scripts
 * as the other block tests, but matches the output with regular expressions. Character ranges such
 * as age=[2-5] or [1-3] accept more than one outcome for growth and drop counts. Brackets inside
 * states must therefore be escaped as \\[.
 */
package fr.zalrabex.block;

import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

import unnamed.bes;
import unnamed.bou;

/** The blocks that live with the world's time and the player's hands, through the shipped definitions, from the console. */
public class WorldJobsTest {

	/** Each is a regular expression that must match somewhere in what was printed; "\n.*" goes on at a later line (the world's other blocks tick too). */
	private static void has(String out, String... patterns) {
		for (String p : patterns)
			assertTrue(p + " in\n" + out, Pattern.compile(p.replace("\n.*", "\n(?:.*\n)*?.*")).matcher(out).find());
	}

	private static String blocks(String block, int x0, int x1, int y, int z0, int z1) {
		StringBuilder script = new StringBuilder();
		for (int x = x0; x <= x1; x++)
			for (int z = z0; z <= z1; z++)
				script.append("setblock ").append(x).append(' ').append(y).append(' ').append(z).append(' ').append(block).append('\n');
		return script.toString();
	}

	@Test
	public void plantsGrowWithTicksBoneMealAndShears() throws Exception {
		// Farmland is laid in a 3 by 3 patch around 2001 and in a row under 2004 to 2006. The nine
		// dye items cover seven placements: three at 2004, three at 2005 and one at 2006. The
		// pruning shears then cut the tops at y 65 before 100000 ticks run.
		String out = ok(blocks("minecraft:farmland", 2000, 2002, 63, -1, 1) + blocks("minecraft:farmland", 2004, 2006, 63, 0, 0)
				+ "hold minefield:cabbage_seeds\nplace 2001 63 0 up\nhold minefield:grape_seeds\nplace 2004 63 0 up\n"
				+ "hold minefield:tomato_seeds\nplace 2005 63 0 up\nhold minefield:hop_cone\nplace 2006 63 0 up\n"
				+ "hold minecraft:dye:15 9\nplace 2004 64 0 up\nplace 2004 64 0 up\nplace 2004 64 0 up\n"
				+ "place 2005 64 0 up\nplace 2005 64 0 up\nplace 2005 64 0 up\nplace 2006 64 0 up\n"
				+ "hold minefield:pruning_shears\nplace 2005 65 0 up\nplace 2004 65 0 up\ntick 100000\ndrops");
		// Each top is expected both at a full age and at a cut age, and the tomato's top at age 2
		// must be followed, on a later line, by its bottom at age 2.
		has(out, "2001 64 0 minefield:cabbage\\[age=1\\]", "2006 64 0 minefield:hop\\[age=[2-5]\\]",
				"2004 65 0 minefield:vine\\[age=[67],half=top\\]", "2004 65 0 minefield:vine\\[age=2,half=top\\]",
				"2005 65 0 minefield:tomato\\[age=3,half=top\\]", "2005 65 0 minefield:tomato\\[age=2,half=top\\]\n.*2005 64 0 minefield:tomato\\[age=2,half=bottom\\]",
				"drop [1-3]xitem.minefield.tomato_seeds@0 at 2005", "drop [2-4]xitem.minefield.grape@0 at 2004");
	}

	@Test
	public void waterPlantsAlgaAndCoralSpreadAndCoatTheGround() throws Exception {
		String out = ok(blocks("minecraft:dirt", 2020, 2026, 63, -3, 3) + blocks("minecraft:flowing_water", 2020, 2026, 64, -3, 3)
				+ blocks("minecraft:flowing_water", 2020, 2026, 65, -3, 3)
				+ "setblock 2021 64 -1 minefield:alga\nsetblock 2024 64 1 minefield:coral:3\nsetblock 2025 64 -2 minefield:seagrass\ntick 8000\n"
				+ "setblock 2025 65 -2 minecraft:air");
		// The negative lookahead after "] " requires an alga or coral somewhere other than where
		// it was set, that is, one that has spread. Once the water over the seagrass is removed,
		// flowing water must later take the seagrass's place.
		has(out, "2021 64 -1 minefield:alga\\[age=15\\]", "2021 63 -1 minefield:alga_coated_block\\[variant=\\d+\\]",
				"\\] (?!2021 64 -1 )20\\d\\d 64 -?\\d minefield:alga\\[age=0\\]\n", "\\] (?!2024 64 1 )20\\d\\d 64 -?\\d minefield:coral\\[type=\\w+\\]\n",
				"2025 64 -2 minefield:seagrass\n.*2025 63 -2 minefield:alga_coated_block", "2025 65 -2 minecraft:air\n.*2025 64 -2 minecraft:flowing_water");
	}

	@Test
	public void lanternsSwitchWithRedstone() throws Exception {
		// The lamp is switched by power on and off at its own position, then by power at 2030 65 0
		// above it; breaking it must drop street_lamp at metadata 1.
		String out = ok("setblock 2030 64 0 minefield:street_lamp_off\npower 2030 64 0 on\npower 2030 64 0 off\ntick 3\nblock 2030 64 0\ntick 1\n"
				+ "power 2030 65 0 on\nbreak 2030 64 0\ndrops");
		has(out, "2030 64 0 minefield:street_lamp_off\\[lamp_type=0\\]\n.*2030 64 0 minefield:street_lamp\\[is_lamp=true\\]\n",
				"2030 64 0 minefield:street_lamp\\[is_lamp=true\\] actual", "actual .*\n.*2030 64 0 minefield:street_lamp_off\\[lamp_type=0\\]\n.*2030 64 0 minefield:street_lamp\\[is_lamp=true\\]",
				"drop 1xtile.minefield.street_lamp@1 at 2030");
	}

	@Test
	public void pulleyLiftsAndLowersWithRedstone() throws Exception {
		// Two chains hang between the pulley at y 70 and the herse at 67. Power moves the herse
		// through a moving block up to y 69 over 64 ticks. Removing power brings it back to 67
		// with both chains in place and the pulley reporting chains=0.
		String out = ok("setblock 2040 70 0 minefield:pulley\nsetblock 2040 69 0 minefield:chain\nsetblock 2040 68 0 minefield:chain\n"
				+ "setblock 2040 67 0 minefield:herse\npower 2040 70 0 on\ntick 1\nblock 2040 69 0\ntick 63\nblock 2040 69 0\n"
				+ "power 2040 70 0 off\ntick 64\nblock 2040 67 0\nblock 2040 69 0\n");
		has(out, "2040 67 0 minefield:pulley_moving\n.*2040 70 0 minefield:pulley\\[axis=x,chains=2\\]",
				"2040 69 0 minefield:pulley_moving actual", "2040 67 0 minecraft:air\n.*2040 69 0 minefield:herse",
				"2040 69 0 minefield:herse\\[axis=x,under_chain=false,variant=iron\\] actual",
				"2040 70 0 minefield:pulley\\[axis=x,chains=0\\]\n.*2040 67 0 minefield:herse.*\n.*2040 68 0 minefield:chain\n.*2040 69 0 minefield:chain",
				"2040 67 0 minefield:herse\\[axis=x,under_chain=false,variant=iron\\] actual minefield:herse\\[axis=x,under_chain=true", "2040 69 0 minefield:chain actual");
	}

	@Test
	public void fireworksLauncherFiresItsRocketTypeOnRedstone() throws Exception {
		// The two clicks put a rocket into the launcher's slot 0, as the gui listing then shows.
		// One tick of power must fire a rocket at y 90.0, and the launcher opened again afterwards
		// must show no line for slot 0.
		String out = ok("setblock 2050 63 0 minecraft:stone\nsneak off\nhold minefield:fireworks_launcher:2\nplace 2050 63 0 up\nhold minefield:skyrocket 3\nuse 2050 64 0\n"
				+ "click slot 36\nclick slot 0 right\ngui\nesc\npower 2050 64 0 on\ntick 1\npower 2050 64 0 off\nuse 2050 64 0\ngui");
		has(out, "\\[gui\\] open GuiChest", "slot 0: 1xitem.minefield.skyrocket@0", "2050 64 0 minefield:fireworks_launcher\\[type=2,triggered=true\\]",
				"fireworks at 2050.5 90.0 0.5 \\{Explosions=\\[\\{Type=0, Flicker=0, Trail=0", "triggered=false",
				"screen GuiChest\n(?!.*slot 0:)");
	}

	@Test
	public void smokeSpawnsParticlesOfItsColour() throws Exception {
		ok("pos 2060 64 2\nsetblock 2060 63 0 minecraft:stone\nsneak off\nhold minefield:smoke:14\nplace 2060 63 0 up\ntick 1");
		bou particle = bes.z().j.last;
		assertTrue(particle.red > particle.green + 0.3F && particle.green == particle.blue);
	}

	@Test
	public void vasesTakeFlowersAndDropThem() throws Exception {
		// Both flowers of the first kind go to 2070, where the second use fails. One of the other
		// kind goes to 2071, turning it into vase_more, and slot 0 keeps the last one. Breaking
		// each vase drops its flower and the vase.
		String out = ok("setblock 2070 64 0 minefield:vase\nsetblock 2071 64 0 minefield:vase\nhold minefield:flower:1 2\nuse 2070 64 0\nuse 2070 64 0\n"
				+ "hold minefield:flower:3 2\nuse 2071 64 0\ninv\nbreak 2070 64 0\nbreak 2071 64 0\ndrops");
		has(out, "2070 64 0 minefield:vase\\[type=dandelion\\]\n.*use: true\n.*use: false", "2071 64 0 minefield:vase_more\\[type=muguet\\]",
				"slot 0: 1xtile.minefield.flower@3", "drop 1xtile.minefield.flower@1 at 2070", "drop 1xtile.minefield.vase@0 at 2070",
				"drop 1xtile.minefield.flower@3 at 2071", "drop 1xtile.minefield.vase@0 at 2071");
	}

	@Test
	public void rackArmorStoresAndSwapsWithThePlayer() throws Exception {
		// The rack placed from metadata 1 is two blocks high. The aqualung is hit onto the top
		// half and the sword onto the bottom half. Using the bottom must succeed and leave the
		// sword in slot 0 and the aqualung in slot 39.
		String out = ok("setblock 2080 63 0 minecraft:stone\npos 2080.5 64 3.5 0 0\nhold minefield:rack_armor:1\nplace 2080 63 0 up\n"
				+ "hold minefield:aqualung\nhit 2080 65 0\nhold minefield:iron_sword2\nhit 2080 64 0\ninv\nuse 2080 64 0\ninv\nuse 2080 65 0\nbreak 2080 65 0\ndrops");
		has(out, "2080 64 0 minefield:rack_armor\\[variant=steel,facing=south\\]\n.*2080 65 0 minefield:rack_armor_top\\[variant=steel\\]",
				"named item.minefield.iron_sword2\n(?!.*slot)", "use: true\n.*slot 0: 1xitem.minefield.iron_sword2@0\n.*slot 39: 1xitem.minefield.aqualung@0",
				"drop 1xitem.minefield.aqualung@0 at 2080", "drop 1xitem.minefield.iron_sword2@0 at 2080", "drop 1xtile.minefield.rack_armor@1 at 2080");
	}

	@Test
	public void libraryTakesShowsAndGivesBackABook() throws Exception {
		// The empty library refuses a use, and of two written books placed on its north face only
		// the first is taken. Using it then opens the book. A sneaking use succeeds and leaves
		// color=empty, and the book must appear among the drops.
		String out = ok("setblock 2090 64 0 minefield:library\nuse 2090 64 0\nhold minecraft:written_book 2\nplace 2090 64 0 north\nplace 2090 64 0 north\n"
				+ "use 2090 64 0\nesc\nsneak on\nuse 2090 64 0\nsneak off\ndrops");
		has(out, "use: false", "2090 64 0 minefield:library\\[color=normal\\]\n.*place: SUCCESS\n.*place: PASS",
				"open GuiScreenBook\n.*book 1xitem.minefield.written_book@0", "2090 64 0 minefield:library\\[color=empty\\]\n.*use: true",
				"drop 1xitem.minefield.written_book@0 at 2090");
	}

	@Test
	public void furnaceSmeltsItsRecipeAndSwitchesLitAndIdle() throws Exception {
		// Cobblestone goes to furnace slot 0 and planks to slot 1, each through the player's slot
		// 30. After 200 ticks slot 2 must hold stone and the block must be lit, and 150 more ticks
		// must return it to the idle brick_furnace.
		String out = ok("setblock 2100 63 0 minecraft:stone\npos 2100.5 64 3.5 0 0\nhold minefield:brick_furnace\nplace 2100 63 0 up\n"
				+ "hold minecraft:cobblestone 2\nuse 2100 64 0\nclick slot 30\nclick slot 0\nesc\nhold minecraft:planks\nuse 2100 64 0\nclick slot 30\nclick slot 1\nesc\n"
				+ "tick 200\nuse 2100 64 0\ngui\nesc\ntick 150\nblock 2100 64 0");
		has(out, "2100 64 0 minefield:lit_brick_furnace\\[facing=north\\]", "slot 0: 1xtile.cobblestone@0\n.*slot 2: 1xtile.stone@0",
				"lit_brick_furnace.*\n(.*\n)*.*2100 64 0 minefield:brick_furnace\\[facing=north\\]\n.*actual");
	}
}
