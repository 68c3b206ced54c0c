/*
 * Drives each item's behaviour through console scripts and checks the printed block states,
 * inventory slots, held stacks and entity lines, plus one direct call for the candy's random
 * effect. Most tests build a script, run it with ok, which fails on any "[error]" line, then use
 * has to require each expected fragment somewhere in the output. Each test works in its own x
 * range from 2000 upward, so the blocks one script sets don't sit under another's placements.
 */
package fr.zalrabex.item;

import static fr.zalrabex.plugin.Console.has;
import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import unnamed.afh;
import unnamed.afj;
import unnamed.bes;

/** Each item job through the shipped definitions and the client's registration, driven from the console. */
public class ItemJobsTest
{
	/** Stone at x y z, the player standing at its south, not sneaking, hands emptied of what a test left. */
	static String stone(int x, int y, int z)
	{
		// Builds the script for one stone with the player standing 3 blocks further along z and
		// looking back at it (yaw 180). For example, stone(2000, 63, 0) gives "setblock 2000 63 0
		// minecraft:stone", then "sneak off", then "pos 2000.5 64 3.5 180 0".
		return "setblock " + x + " " + y + " " + z + " minecraft:stone\nsneak off\npos " + x + ".5 " + (y + 1) + " " + (z + 3) + ".5 180 0\n";
	}

	/**
	 * Each place puts the held block on top of the last one: the barrel goes on the stone at y 63
	 * and lands at 64, the glass at 65 and the lamp at 66. The remaining holds are only checked
	 * through their "named" lines.
	 */
	@Test
	public void blockItemsNameAndPlaceTheirVariants() throws Exception
	{
		String out = ok(stone(2000, 63, 0) + "hold minefield:barrel:4\nplace 2000 63 0 up\nhold minefield:stained_glass:5\nplace 2000 64 0 up\n"
			+ "hold minefield:street_lamp:1\nplace 2000 65 0 up\nhold minefield:wool_stairs:1\nhold minefield:full_log:1\nhold minefield:laydown_log:2\n"
			+ "hold minefield:flower:0\nhold minefield:leaves_stairs\nhold minefield:beam:1\nhold minefield:marble:3\nhold minefield:toy:4\n"
			+ "hold minefield:strut:13\nhold minefield:mob_eater:13\nhold minefield:plaster:2\nhold minefield:pebbles:1\nhold minefield:skyrocket:3\nhold minefield:crate:5");
		// The variant number picks a state per block, such as barrel 4 to birch and stained_glass
		// 5 to brown. leaves_stairs is held with no number and names oak.
		has(out, "2000 64 0 minefield:barrel[facing=south,variant=birch]", "2000 65 0 minefield:stained_glass[color=brown]",
			"2000 66 0 minefield:street_lamp[is_lamp=true]", "named tile.minefield.barrel.birch", "named tile.minefield.stained_glass.brown",
			"named tile.minefield.street_lamp.lamp", "named tile.minefield.wool_stairs.color_1", "named tile.minefield.full_log.dark_oak",
			"named tile.minefield.laydown_log.birch", "named tile.minefield.flower.minefield_0", "named tile.minefield.leaves_stairs.oak",
			"named tile.minefield.beam.spruce", "named tile.minefield.marble.3", "named tile.minefield.toy.boat", "named tile.minefield.strut.3",
			"named tile.minefield.mob_eater.squid", "named tile.minefield.plaster.grey", "named tile.minefield.pebbles", "named item.minefield.skyrocket.3",
			"named tile.minefield.crate.spruce");
	}

	/**
	 * Both blocks are used twice. The pickaxe ends at damage 2 after its two uses. The polisher
	 * turns cobblestone into stone and succeeds, then passes on the stone and ends at damage 1, so
	 * only the use that succeeded wore it.
	 */
	@Test
	public void usablePickaxeAndPolisherRunBlockActionsAndTransforms() throws Exception
	{
		String out = ok("setblock 2010 64 0 minefield:carved_stone\nsetblock 2011 64 0 minecraft:cobblestone\nsneak off\n"
			+ "hold minefield:super_pickaxe\nplace 2010 64 0 up\nplace 2010 64 0 up\ninv\nhold minefield:polisher\nplace 2011 64 0 up\nplace 2011 64 0 up\ninv");
		has(out, "2010 64 0 minefield:carved_stone[variant=carved]\n[world] place: SUCCESS", "slot 0: 1xitem.minefield.super_pickaxe@2",
			"2011 64 0 minecraft:stone\n[world] place: SUCCESS\n[world] place: PASS", "slot 0: 1xitem.minefield.polisher@1");
	}

	/**
	 * The hammer turns stone_stairs:2 into flat cobblestone stairs facing south, then passes on
	 * plain stone. The super hoe succeeds on the alga coated block and passes on the stone.
	 */
	@Test
	public void hammerFlattensStairsAndSuperHoeTakesAlgaCoatedBlocks() throws Exception
	{
		String out = ok("setblock 2020 64 0 minecraft:stone_stairs:2\nsetblock 2021 64 0 minefield:alga_coated_stone\nsetblock 2022 64 0 minecraft:stone\nsneak off\n"
			+ "hold minefield:hammer\nplace 2020 64 0 up\nplace 2022 64 0 up\nhold minefield:super_hoe\nplace 2021 64 0 up\nplace 2022 64 0 up");
		has(out, "2020 64 0 minefield:cobblestone_flat_stairs[facing=south,half=bottom,shape=straight]\n[world] place: SUCCESS\n[world] place: PASS",
			"holding 1xitem.minefield.super_hoe@0 named item.minefield.super_hoe\n[world] place: SUCCESS\n[world] place: PASS");
	}

	/**
	 * The damage is read after each break: the perfect axe stays at 0 after the leaves and goes to
	 * 1 after the planks. The super hoe goes to 1 after a cabbage.
	 */
	@Test
	public void perfectAxeDoesNotWearOnLeavesAndSuperHoeWearsOnEveryBlock() throws Exception
	{
		String out = ok("join\nsetblock 2025 64 0 minecraft:leaves\nsetblock 2026 64 0 minecraft:planks\nsetblock 2027 64 0 minefield:cabbage\n"
			+ "hold minefield:perfect_axe\nbreak 2025 64 0\ninv\nbreak 2026 64 0\ninv\nhold minefield:super_hoe\nbreak 2027 64 0\ninv");
		has(out, "slot 0: 1xitem.minefield.perfect_axe@0\n", "slot 0: 1xitem.minefield.perfect_axe@1\n", "slot 0: 1xitem.minefield.super_hoe@1\n");
	}

	/**
	 * With yaw 0 and pitch 0 at 2030.5 63 0.5, the fireball appears one block up and one along z,
	 * at 2030.50 64.00 1.50. After 20 ticks it has been removed, with stone set at z 5 in its
	 * path. The lightning staff looks straight down (pitch 90) from y 66 onto the stone at 2032 63
	 * 0, and the bolt is reported at that block's corner.
	 */
	@Test
	public void staffsShootAFireballAndStrikeLightning() throws Exception
	{
		String out = ok("setblock 2030 64 5 minecraft:stone\nsetblock 2032 63 0 minecraft:stone\nsneak off\n"
			+ "hold minefield:fire_staff\npos 2030.5 63 0.5 0 0\nuseitem\ntick 20\n"
			+ "hold minefield:lightning_staff\npos 2032.5 66 0.5 0 90\nuseitem");
		has(out, "holding 1xitem.minefield.fire_staff@1", "spawned EntityMinefieldFireball", "at 2030.50 64.00 1.50", "removed EntityMinefieldFireball",
			"holding 1xitem.minefield.lightning_staff@1", "spawned EntityLightningBolt", "at 2032.00 63.00 0.00");
	}

	/**
	 * The first use moves the helmet into slot 39 and leaves 0 held. The second fails because that
	 * slot is taken, and the stack stays in hand.
	 */
	@Test
	public void aqualungEquipsOnlyAnEmptyHeadSlot() throws Exception
	{
		String out = ok("join\nhold minefield:aqualung\nuseitem\nhold minefield:aqualung\nuseitem\ninv");
		has(out, "useitem: SUCCESS\n[entity] holding 0xitem.minefield.aqualung", "useitem: FAIL\n[entity] holding 1xitem.minefield.aqualung", "slot 39: 1xitem.minefield.aqualung@0");
	}

	/**
	 * The pie is eaten over 32 ticks, taking the stack from 3 to 2. Sneaking places it as a pie
	 * block instead. Cabbage and hop go on farmland at age 0. Tomato seeds take on dirt as the
	 * bottom half, but the final try on the stone fails.
	 */
	@Test
	public void foodIsEatenOrPlacedWhenSneakingAndSeedsArePlanted() throws Exception
	{
		String out = ok(stone(2040, 63, 0) + "setblock 2041 63 0 minecraft:farmland\nsetblock 2042 63 0 minecraft:farmland\nsetblock 2043 63 0 minecraft:dirt\n"
			+ "hold minefield:pie_item 3\nuseitem\nsneak on\nplace 2040 63 0 up\nsneak off\n"
			+ "hold minefield:cabbage_seeds 2\nplace 2041 63 0 up\nhold minefield:hop_cone 2\nplace 2042 63 0 up\nhold minefield:tomato_seeds 2\nplace 2043 63 0 up\nplace 2040 63 0 up");
		has(out, "useitem: SUCCESS, using 3xitem.minefield.pie_item@0 for 32 ticks", "holding 2xitem.minefield.pie_item@0, food ",
			"2040 64 0 minefield:pie", "2041 64 0 minefield:cabbage[age=0]", "2042 64 0 minefield:hop[age=0]",
			"2043 64 0 minefield:tomato[age=0,half=bottom]\n[world] place: SUCCESS\n[world] place: FAIL");
	}

	/**
	 * The candy gives a level-2 effect for 600 ticks. Sneaking places beer as a mug block.
	 * Drinking the last beer leaves air in hand and sets the Drunk parameter at level 1.
	 */
	@Test
	public void candyGivesAnEffectAndBeerMakesDrunk() throws Exception
	{
		String out = ok(stone(2050, 63, 0) + "hold minefield:christmas_candy 2\nuseitem\nhold minefield:beer 2\nsneak on\nplace 2050 63 0 up\nsneak off\nuseitem\nentity");
		has(out, "holding 1xitem.minefield.christmas_candy@0, food", "x 2, Duration: 600", "2050 64 0 minefield:beer_mug",
			"using 1xitem.minefield.beer@0 for 32 ticks\n[entity] holding 1xair@0", "param Drunk(1,");
	}

	/**
	 * The squid floats two blocks ahead along z of a player facing yaw 0. A left click with the
	 * harpoon deals 4.0 and wears it to 1. A right click with the mob eater removes the squid and
	 * leaves a mob_eater with metadata 13 in slot 1.
	 */
	@Test
	public void harpoonHitsHarderAndMobEaterCapturesASquid() throws Exception
	{
		String out = ok("join\nsummon squid 2060.5 64 2\nsneak off\npos 2060.5 64 0 0 0\nhold minefield:harpoon\nmouse left\ninv\nhold minefield:mob_eater\nmouse right\ninv");
		has(out, " damage 4.0: false", "slot 0: 1xitem.minefield.harpoon@1", ": true\n[entity] removed xh ", "slot 1: 1xtile.minefield.mob_eater@13");
	}

	/**
	 * One of the two potions is drunk: a flask is added, the held count drops to 1, and Jump level
	 * 2 is set. The second drink leaves the flask held in its place.
	 */
	@Test
	public void potionIsDrunkOneAtATimeAndLeavesFlasks() throws Exception
	{
		String out = ok("join\nhold minefield:potion 2\nuseitem\ninv\nentity\nuseitem");
		has(out, "holding 1xitem.minefield.potion@0, food", ": 1xitem.minefield.flask@0\n",
			"param Jump(2,", "using 1xitem.minefield.potion@0 for 32 ticks\n[entity] holding 1xitem.minefield.flask@0");
	}

	@Test
	public void seedBagScattersDecorations() throws Exception
	{
		// A 9 by 9 grass floor centred on 2070 0, with x from 2066 to 2074 and z from -4 to 4,
		// gives the scattered decorations room. They must all lie on it at y 64, and none at y 65.
		// The bag stays at damage 0.
		StringBuilder floor = new StringBuilder();
		for (int x = 2066; x <= 2074; x++)
			for (int z = -4; z <= 4; z++)
				floor.append("setblock ").append(x).append(" 63 ").append(z).append(" minecraft:grass\n");
		String out = ok(floor + "sneak off\nhold minefield:seed_bag:0 2\nplace 2070 63 0 up\ninv");
		has(out, "named item.minefield.seed_bag.pebbles", " 64 ", "minefield:pebbles[facing=", "onground=true", ": 1xitem.minefield.seed_bag@0");
		assertFalse(out, out.contains(" 65 "));
	}


	/** Instant damage is one of the three effects the candy never gives (the random draw 6 is effect 7, "effect.harm"; the next draw gives 18). */
	@Test
	public void candyRedrawsInstantDamage() throws Exception
	{
		ok("join");
		afj candy = new afj(afh.b("minefield:christmas_candy"), 2);
		// Seed 14 makes the first draw the excluded effect, so this case goes through the redraw.
		// Changing the seed or how many draws the candy makes before this point changes the
		// expected effect.
		bes.z().f.r.setSeed(14);
		candy.c().a(candy, bes.z().f, bes.z().h_2);
		// The same level and 600 ticks as the console candy test, but the effect is fixed by the
		// seed.
		assertEquals("[effect.weakness x 2, Duration: 600]", bes.z().h_2.getActivePotionEffects().toString());
	}
}
