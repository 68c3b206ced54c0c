/*
 * Drives block behaviour end to end through console scripts. ok runs a script and returns what it
 * printed, and has is given that output together with the text expected in it. Scripts set blocks,
 * place and equip the player, then place, use or break, and print states with commands such as
 * block and drops. World state carries over from one ok call to the next, which the magic test
 * relies on, so each test works in its own range of x coordinates.
 */
package fr.zalrabex.block;

import static fr.zalrabex.plugin.Console.has;
import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Each block job through the shipped definitions and the client's registration, driven from the console. */
public class BlockJobsTest {

	/** Stone under x from..to at y 63, z 0, the player south of it looking north, not sneaking. */
	private static String ground(int from, int to) {
		StringBuilder script = new StringBuilder();
		for (int x = from; x <= to; x++)
			script.append("setblock ").append(x).append(" 63 0 minecraft:stone\n");
		// ground(1000, 1002) gives three setblock lines for x 1000 to 1002, then puts the player
		// at 1000.5 64 5.5, above the first column's x, with sneaking off so each place uses the
		// item's non-sneaking behaviour.
		return script.append("pos ").append(from).append(".5 64 5.5 180 0\nsneak off\n").toString();
	}

	@Test
	public void placementFollowsFacingClickedFaceAndHitPoint() throws Exception {
		// A place on the up face of stone at y 63 lands at y 64. The stone at 1020 64 1 is clicked
		// on its sides instead, so west, north, south and east put the result at 1019 64 1, 1020
		// 64 0, 1020 64 2 and 1021 64 1. The three numbers after a face give the hit point within
		// the clicked block, and items placed twice are held with a trailing 2.
		String out = ok(ground(1000, 1012) + "setblock 1020 64 1 minecraft:stone\n"
				+ "hold minefield:stone_pot\nplace 1000 63 0 up 0.9 1 0.1\n"
				+ "hold minefield:shelf\nplace 1001 63 0 up\n"
				+ "hold minefield:beam\nplace 1002 63 0 up\n"
				+ "hold minefield:timber:1\nplace 1020 64 1 west\n"
				+ "hold minefield:full_log:1 2\nplace 1003 63 0 up\nplace 1020 64 1 north\n"
				+ "hold minefield:quarter_stone 2\nplace 1004 63 0 up 0.45 1 0.45\nplace 1005 63 0 up 0.2 1 0.8\n"
				+ "hold minefield:job_sign_baker 2\nplace 1020 64 1 south 0.5 0.5 1\nplace 1012 63 0 south 0.02 0.03 1\n"
				+ "hold minefield:candle 2\nplace 1006 63 0 up 0.3 1 0.7\nplace 1020 64 1 east\n"
				+ "hold minefield:vertical_slab\nplace 1007 63 0 up 0.9 1 0.5\n"
				+ "hold minefield:vertical_stairs\nplace 1008 63 0 up\n"
				+ "hold minefield:strut:4\nplace 1009 63 0 up\n"
				+ "hold minefield:pebbles:3\nplace 1010 63 0 up\n"
				+ "hold minefield:rope\nplace 1011 63 0 up\nblock 1011 64 0\n"
				+ "hold minefield:crate:6\nplace 1012 63 0 up\n");
		// Entries that stop before the closing bracket, such as those for quarter_stone and strut,
		// check only the leading properties of the state. The hit point picks the corner: 0.9, 0.1
		// on the top face gives north_east for the stone pot, and 0.3, 0.7 gives south_west for
		// the candle.
		has(out, "1000 64 0 minefield:stone_pot[position=north_east]",
				"1001 64 0 minefield:shelf[facing=south]",
				"1002 64 0 minefield:beam[axis=x]",
				"1019 64 1 minefield:timber[axis=x,variant=dark]",
				"1003 64 0 minefield:full_log[axis=z,laydown=false,variant=dark_oak]",
				"1020 64 0 minefield:full_log[axis=z,laydown=true,variant=dark_oak]",
				"1004 64 0 minefield:quarter_stone[edge=center_axis_y",
				"1005 64 0 minefield:quarter_stone[edge=north_west",
				"1020 64 2 minefield:job_sign_baker[position=south]", "1012 63 1 minefield:job_sign_baker[position=south]",
				"1006 64 0 minefield:candle[offset=0,position=south_west]",
				"1021 64 1 minefield:candle[offset=0,position=support_4]",
				"1007 64 0 minefield:vertical_slab[facing=south,variant=oak]",
				"1008 64 0 minefield:vertical_stairs[facing=east]",
				"1009 64 0 minefield:strut[variant=1,facing=south",
				"1010 64 0 minefield:pebbles[facing=north,onground=true,variant=1]",
				"actual minefield:rope[level=0,axis=z,left_level=0,right_level=0,left_attached=false,right_attached=false]",
				"1012 64 0 minefield:crate[type=cross_diagonal,variant=spruce]");
	}

	@Test
	public void variantsCreativeListsAndDrops() throws Exception {
		// Broken with the chisel, plaster:2 must drop plaster at metadata 0 and crate:7 must drop
		// crate at 6, while marble keeps its 9.
		String out = ok("creative minefield:crate\ncreative minefield:plaster\ncreative minefield:beam_painted\n"
				+ "setblock 1030 64 0 minefield:plaster:2\nsetblock 1031 64 0 minefield:crate:7\nsetblock 1032 64 0 minefield:marble:9\n"
				+ "hold minefield:chisel\nbreak 1030 64 0\nbreak 1031 64 0\nbreak 1032 64 0\ndrops");
		has(out, "creative 1xtile.minefield.crate@0", "creative 1xtile.minefield.crate@6", "creative 1xtile.minefield.plaster@2",
				"creative 1xtile.minefield.beam_painted@1",
				"1031 64 0 minefield:crate[type=diagonal_cross,variant=spruce]", "1032 64 0 minefield:marble[color=black,type=raw,natural=false]",
				"drop 1xtile.minefield.plaster@0 at 1030", "drop 1xtile.minefield.crate@6 at 1031", "drop 1xtile.minefield.marble@9 at 1032");
		// The crate's creative list must hold entries 0 and 6 but not 3.
		assertFalse(out, out.contains("creative 1xtile.minefield.crate@3"));
	}

	@Test
	public void playerSitsOnBenchesAndClothStairs() throws Exception {
		// Benches at 1042 and 1043 have a block right above the seat. Stone makes the use fail and
		// leaves the player at the 1041 seat, while the job sign still lets the use succeed. The
		// slab at 1044 sits two blocks up and does not block.
		String out = ok(ground(1040, 1044) + "hold minefield:wool_stairs:8\nplace 1040 63 0 up\nuse 1040 64 0\nentity\n"
				+ "setblock 1041 64 0 minefield:stone_bench\nuse 1041 64 0\nentity\n"
				+ "setblock 1042 64 0 minefield:stone_bench\nsetblock 1042 65 0 minecraft:stone\nuse 1042 64 0\nentity\n"
				+ "setblock 1043 64 0 minefield:stone_bench\nsetblock 1043 65 0 minefield:job_sign_baker:13\nuse 1043 64 0\n"
				+ "setblock 1044 64 0 minefield:stone_bench\nsetblock 1044 66 0 minefield:stone_slab:8\nuse 1044 64 0\nentity");
		has(out, "1040 64 0 minefield:wool_stairs[facing=north,half=bottom,shape=straight,color=color_2]",
				"at 1040.50 64.50 0.60 param Sit", "at 1041.50 64.50 0.50 param Sit",
				"use: false\n[entity] 1 bps Player at 1041.50 64.50 0.50", "job_sign_baker[position=south]\n[world] use: true",
				"at 1044.50 64.50 0.50 param Sit");
	}

	@Test
	public void itemsActOnCarvablePillarAndJobSignBlocks() throws Exception {
		// The chisel is used twice, then once while sneaking, on the same carved stone, followed
		// by the paint brush and the polisher. The expected states cover the carved, engraved and
		// plain variants and plain stone. The chisel also turns job_sign_baker:5 into
		// job_sign_smith and timber:9 into a lying full_log.
		String out = ok("pos 1050.5 64 5.5 180 0\nsneak off\nsetblock 1050 64 0 minefield:carved_stone\n"
				+ "hold minefield:chisel\nplace 1050 64 0 up\nplace 1050 64 0 up\nsneak on\nplace 1050 64 0 up\nsneak off\n"
				+ "hold minefield:paint_brush\nplace 1050 64 0 up\nplace 1050 64 0 up\n"
				+ "hold minefield:polisher\nplace 1050 64 0 up\n"
				+ "setblock 1052 64 0 minefield:job_sign_baker:5\nhold minefield:chisel\nplace 1052 64 0 up\n"
				+ "setblock 1053 64 0 minefield:timber:9\nplace 1053 64 0 up");
		has(out, "1050 64 0 minefield:carved_stone[variant=carved]", "1050 64 0 minefield:carved_stone[variant=engraved]",
				"1050 64 0 minefield:carved_stone[variant=plain]", "1050 64 0 minecraft:stone",
				"1052 64 0 minefield:job_sign_smith[position=top_east]", "1053 64 0 minefield:full_log[axis=z,laydown=true,variant=dark_oak]");
	}

	@Test
	public void fencesWallsSlabsStairsAndGlassConnect() throws Exception {
		// The slab placed on the west face of 1063 65 0 at hit height 0.8 lands at 1062 65 0 as a
		// top half, unlike the bottom half placed from above at 1062 64 0.
		String out = ok(ground(1060, 1062) + "hold minefield:oak_fence:1 2\nplace 1060 63 0 up\nplace 1061 63 0 up\nblock 1060 64 0\n"
				+ "hold minefield:stone_wall\nplace 1060 64 0 up\nblock 1060 65 0\n"
				+ "hold minefield:stone_slab:1 2\nplace 1062 63 0 up\nsetblock 1063 65 0 minecraft:stone\nplace 1063 65 0 west 0 0.8 0.5\n"
				+ "setblock 1064 64 0 minefield:stone_double_slab:1\nbreak 1064 64 0\n"
				+ "hold minecraft:shears\nsetblock 1065 64 0 minefield:leaves_stairs\nbreak 1065 64 0\n"
				+ "setblock 1066 64 0 minefield:stained_glass_pane:2\nsetblock 1067 64 0 minefield:stained_glass:2\nblock 1066 64 0\n"
				+ "setblock 1068 64 0 minefield:quarter_stone:12\nsetblock 1068 65 0 minefield:quarter_stone:13\nblock 1068 65 0\ndrops");
		has(out, "actual minefield:oak_fence[variant=dark,north=false,east=true,west=false,south=false]",
				"actual minefield:stone_wall[up=true", "1062 64 0 minefield:stone_slab[half=bottom,variant=smooth]",
				"1062 65 0 minefield:stone_slab[half=top,variant=smooth]", "drop 1xtile.minefield.stone_slab@1 at 1064",
				"drop 1xtile.minefield.leaves_stairs@0 at 1065", "actual minefield:stained_glass_pane[north=false,east=true",
				"actual minefield:quarter_stone[edge=center_axis_x,south=false,west=false,north=false,east=false,up=false,down=true]");
		// split takes a regular expression, where each dot matches any character. Two occurrences
		// cut the text into three pieces, as "aXbXc" splits into a, b and c.
		assertEquals("a double slab drops two slabs", 3, out.split("drop 1xtile.minefield.stone_slab@1 at 1064").length);
	}

	@Test
	public void foodPlacesWhenSneakingAndDropsItsItem() throws Exception {
		// Two pies are held. The expectations need a PASS among the placements, a pie at 1070 64 0
		// and the pie item in the drops; mob_eater is placed without sneaking.
		String out = ok(ground(1070, 1071) + "hold minefield:pie_item 2\nplace 1070 63 0 up\nsneak on\nplace 1070 63 0 up\nsneak off\n"
				+ "break 1070 64 0\nhold minefield:mob_eater:3\nplace 1071 63 0 up\ndrops");
		has(out, "place: PASS", "1070 64 0 minefield:pie[facing=south]", "drop 1xitem.minefield.pie_item@0 at 1070",
				"1071 64 0 minefield:mob_eater[monster=chicken]");
	}

	@Test
	public void magicCountsDownEvery1500TicksThenVanishes() throws Exception {
		// Placed at age 3, the block must still be age 3 after 1499 ticks and reach age 2 at tick
		// 1500. The next 4500 ticks, 6000 in all, must show age 0 and then air.
		String out = ok(ground(1075, 1075) + "hold minefield:magic\nplace 1075 63 0 up\ntick 1499");
		has(out, "1075 64 0 minefield:magic[age=3]");
		assertFalse(out, out.contains("magic[age=2]"));
		has(ok("tick 1"), "1075 64 0 minefield:magic[age=2]");
		has(ok("tick 4500"), "1075 64 0 minefield:magic[age=0]", "1075 64 0 minecraft:air");
	}

	@Test
	public void viewInvisibleShowsBothInvisibleBlocks() throws Exception {
		// Each /viewinvisible chat command flips the render type of both invisible blocks:
		// INVISIBLE before the first command, MODEL after it, and INVISIBLE again after the
		// second.
		String out = ok("setblock 1080 64 0 minefield:invisible\nsetblock 1081 64 0 minefield:invisible_light\nblock 1080 64 0\n"
				+ "chat /viewinvisible\nblock 1080 64 0\nblock 1081 64 0\nchat /viewinvisible\nblock 1081 64 0");
		has(out, "1080 64 0 minefield:invisible actual minefield:invisible render INVISIBLE", "Showing invisible block",
				"1080 64 0 minefield:invisible actual minefield:invisible render MODEL",
				"1081 64 0 minefield:invisible_light actual minefield:invisible_light render MODEL", "Hiding invisible block",
				"1081 64 0 minefield:invisible_light actual minefield:invisible_light render INVISIBLE");
	}
}
