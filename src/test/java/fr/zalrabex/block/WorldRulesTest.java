/*
 * Checks the mod's block rules by calling block methods directly. Each test runs in a fresh ajs
 * with one aay player, both made before it. The helpers look up blocks by name, place the result
 * of t() at co positions, read back through world.o and count zj entities as drops. Console.ok
 * gets an empty script once, before any test. Growth calls take ZERO so their random rolls are
 * fixed and every run ends the same way.
 */
package fr.zalrabex.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import fr.zalrabex.block.tileentity.TileEntityMinefieldFurnace;
import fr.zalrabex.block.tileentity.TileEntityRackArmor;
import fr.zalrabex.plugin.Console;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.alv;
import unnamed.atl;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.ss;
import unnamed.zj;

/** The rules the world jobs rest on, on the shipped blocks in a world of their own. */
public class WorldRulesTest {
	/**
	 * Every nextInt(bound) call returns 0 whatever the bound, so code rolling through nextInt
	 * always takes its lowest outcome; other Random methods keep their usual behaviour.
	 */
	private static final Random ZERO = new Random() {
		@Override
		public int nextInt(int bound) { return 0; }
	};
	/**
	 * Both are replaced before each test by newWorld, so nothing placed or spawned by one test
	 * reaches the next.
	 */
	private ajs world;
	private aay player;

	@BeforeClass
	public static void registered() throws Exception { Console.ok(""); }

	@Before
	public void newWorld() {
		world = new ajs();
		player = new aay(world, new GameProfile(UUID.randomUUID(), "p"));
	}

	/**
	 * A name holding a colon is used as given, any other gets the mod's namespace: "vine" looks up
	 * "minefield:vine", while "minecraft:dirt" stays as it is.
	 */
	private static alu block(String name) { return alu.b(name.contains(":") ? name : "minefield:" + name); }
	private atl at(int x, int y, int z) { return world.o(new co(x, y, z)); }
	private void set(int x, int y, int z, String name) { world.a(new co(x, y, z), block(name).t()); }
	/**
	 * Only zj instances in world.entities are counted, so other entities never change the figure
	 * the tests compare.
	 */
	private int drops() { int n = 0; for (Object e : world.entities) if (e instanceof zj) n++; return n; }

	@Test
	public void plantsGrowByStagesAndKeepBothHalves() {
		set(0, 0, 0, "minecraft:farmland");
		BlockVine vine = (BlockVine) block("vine");
		co pos = new co(0, 1, 0);
		world.a(pos, vine.t());
		// Starting from t(), the first call leaves AGE at 1 with nothing above; the second writes
		// the vine state at AGE 2 and HALF TOP above it.
		vine.b(world, pos, at(0, 1, 0), ZERO);
		assertEquals(1, (int) at(0, 1, 0).c(BlockVine.AGE));
		assertSame(alv.a, at(0, 2, 0).v());
		vine.b(world, pos, at(0, 1, 0), ZERO);
		assertEquals(vine.t().a(BlockVine.AGE, 2).a(BlockVine.HALF, BlockVine.EnumHalf.TOP), at(0, 2, 0));
		// The top half is replaced by alv.a's state with the extra flag 2, then f is asked about
		// the bottom alone.
		world.a(new co(0, 2, 0), alv.a.t(), 2);
		assertFalse("a grown bottom half needs its top", vine.f(world, pos, at(0, 1, 0)));
		set(6, 0, 0, "minecraft:farmland");
		// This vine starts from vine.a(1), which the check below expects at AGE 1; glass above
		// leaves its top half nowhere to go.
		world.a(new co(6, 1, 0), vine.a(1));
		set(6, 2, 0, "minecraft:glass");
		vine.b(world, new co(6, 1, 0), at(6, 1, 0), ZERO);
		assertEquals("no room for the top half: the age stays", 1, (int) at(6, 1, 0).c(BlockVine.AGE));

		BlockManualGrowingPlant tomato = (BlockManualGrowingPlant) block("tomato");
		set(3, 0, 0, "minecraft:farmland");
		co bottom = new co(3, 1, 0);
		world.a(bottom, tomato.t());
		// Unlike vine.b, this call takes the random source second and reads the state fresh each
		// time; four calls bring the top half to AGE 4.
		for (int i = 0; i < 4; i++) tomato.b(world, world.r, bottom, world.o(bottom));
		assertEquals(tomato.t().a(BlockManualGrowingPlant.AGE, 4).a(BlockManualGrowingPlant.HALF, BlockManualGrowingPlant.EnumHalf.TOP), at(3, 2, 0));
		// A fifth call at AGE 4 must keep the age and add exactly one drop.
		tomato.b(world, world.r, bottom, world.o(bottom));
		assertEquals("at its last age it drops a seed and stays", 4, (int) at(3, 1, 0).c(BlockManualGrowingPlant.AGE));
		assertEquals(1, drops());
		assertFalse(tomato.onItemUse("chisel", at(3, 2, 0), world, new co(3, 2, 0), player, afj.a_3, ri.MAIN_HAND, cv.UP, 0, 0, 0));
	}

	@Test
	public void waterPlantsStayInWaterOnValidGroundAndCoatWhatTheyStandOn() {
		// A three by three patch of dirt with water in both layers above, so the centre plant
		// starts with water around it and above it.
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++) {
				set(x, 0, z, "minecraft:dirt");
				set(x, 1, z, "minecraft:flowing_water");
				set(x, 2, z, "minecraft:flowing_water");
			}
		BlockWaterPlant seagrass = (BlockWaterPlant) block("seagrass");
		co pos = new co(0, 1, 0);
		// Each later step changes one neighbour and asks again: a stone side still passes, grass
		// ground fails, and once dirt is back, air above fails.
		assertTrue(seagrass.canBlockStay(world, pos));
		set(1, 1, 0, "minecraft:stone");
		assertTrue("a solid side is allowed", seagrass.canBlockStay(world, pos));
		set(0, 0, 0, "minecraft:grass");
		assertFalse("grass is no valid ground", seagrass.canBlockStay(world, pos));
		set(0, 0, 0, "minecraft:dirt");
		set(0, 2, 0, "minecraft:air");
		assertFalse("needs water above", seagrass.canBlockStay(world, pos));

		// Each pair maps a ground block to the coated block that must replace it; dirt maps to
		// alga_coated_block.
		for (String[] coat : new String[][] { { "minecraft:planks", "alga_coated_planks" }, { "minecraft:stone", "alga_coated_stone" }, { "minecraft:dirt", "alga_coated_block" } }) {
			set(0, 0, 0, coat[0]);
			seagrass.coverBottomBlockWithAlga(world, pos);
			assertSame(coat[0], block(coat[1]), at(0, 0, 0).v());
		}

		BlockCoral coral = (BlockCoral) block("coral");
		set(0, 0, 0, "minecraft:dirt");
		set(1, 1, 0, "minecraft:flowing_water");
		// Water has just gone back where stone stood, so the centre's four sides are water; E is
		// true only while the corals are placed.
		world.E = true;
		// Corals go on the four diagonal corners, the centre and above it, leaving the straight
		// sides free; growth must coat the ground and leave each side as alv.i.
		for (int x = -1; x <= 1; x += 2)
			for (int z = -1; z <= 1; z += 2)
				set(x, 1, z, "coral");
		set(0, 1, 0, "coral");
		set(0, 2, 0, "coral");
		world.E = false;
		coral.b(world, pos, at(0, 1, 0), world.r);
		assertSame("crowded coral coats its ground", block("alga_coated_block"), at(0, 0, 0).v());
		for (cv side : cv.c.HORIZONTAL)
			assertSame("and does not spread", alv.i, world.o(pos.a(side)).v());
	}

	@Test
	public void outlinesCollisionsAndSilkTouchDropsFollowTheState() {
		co pos = new co(0, 0, 0);
		for (alu plain : new alu[] { new BlockVine(), new BlockCabbage(), new BlockManualGrowingPlant(), new BlockMinefieldNinePositions(azs.d) })
			assertSame("no BoundingBoxes: the block's own box", alu.j, plain.b(plain.t(), world, pos));

		// Both box lists given in one order, X first for the beam, the facing's b() order for the shelf.
		BlockMinefieldAxisXZ beam = new BlockMinefieldAxisXZ(azs.d);
		BlockMinefieldRotate shelf = new BlockMinefieldRotate(azs.d);
		// The same lists go under both keys, so for each state the box from b should equal the
		// first box the collision call adds.
		for (String key : new String[] { "BoundingBoxes", "CollisionsBoxes" }) {
			beam.setProperty(key, new JsonParser().parse("[[0, 0, 0.25, 1, 1, 0.75], [0.25, 0, 0, 0.75, 1, 1]]"));
			shelf.setProperty(key, new JsonParser().parse("[[0, 0, 0, 1, 1, 0.5], [0.5, 0, 0, 1, 1, 1], [0, 0, 0.5, 1, 1, 1], [0, 0, 0, 0.5, 1, 1]]"));
		}
		List<atl> states = new ArrayList<atl>();
		states.add(beam.t().a(BlockMinefieldAxisXZ.AXIS, cv.a.X));
		states.add(beam.t().a(BlockMinefieldAxisXZ.AXIS, cv.a.Z));
		for (cv facing : cv.c.HORIZONTAL)
			states.add(shelf.t().a(BlockMinefieldRotate.FACING, facing));
		// Two beam axes and four shelf facings give six states; a failure message names the state
		// whose two boxes differ.
		for (atl state : states) {
			List<bdt> collisions = new ArrayList<bdt>();
			state.v().a(state, world, pos, new bdt(pos), collisions, null, false);
			assertEquals(state.toString(), state.v().b(state, world, pos).toString(), collisions.get(0).toString());
		}

		BlockMinefieldRotatedPillar timber = (BlockMinefieldRotatedPillar) block("timber");
		// Metadata 9 is 8 | 1; the stack from w must carry damage 1, dropping the 8.
		assertEquals("the dark variant keeps its damage", 1, timber.w(timber.a(8 | 1)).j());
	}

	@Test
	public void pulleyPullsAtMostSevenChainsAndOneMoveAtATime() {
		BlockPulley pulley = (BlockPulley) block("pulley");
		co pos = new co(0, 10, 0);
		// The pulley starts from a(5), with four chains from y 9 down to 6 and a herse at y 5.
		world.a(pos, pulley.a(5));
		for (int y = 9; y >= 6; y--) set(0, y, 0, "chain");
		set(0, 5, 0, "herse");
		// One pull raises the stored count from 5 to 7, turns y 8 into pulley_moving and leaves y
		// 7 as chain.
		assertTrue(pulley.a(world.o(pos), world, pos, 0, 0));
		assertEquals(7, pulley.e(world.o(pos)));
		assertSame(block("pulley_moving"), at(0, 8, 0).v());
		assertSame("the third chain stays", block("chain"), at(0, 7, 0).v());
		// A call with 1 during that move is refused; the 64 ticks then let the move end with y 9
		// as alv.a.
		assertFalse("refused while a block moves", pulley.a(world.o(pos), world, pos, 1, 0));
		for (int i = 0; i < 64; i++) world.tick();
		assertSame(alv.a, at(0, 9, 0).v());

		// Count 3, herse right below and stone under it: a call with 1 returns true yet changes
		// neither the count nor the herse.
		world.a(pos, pulley.a(3));
		set(0, 9, 0, "herse");
		set(0, 8, 0, "minecraft:stone");
		assertTrue(pulley.a(world.o(pos), world, pos, 1, 0));
		assertEquals("no room to lower", 3, pulley.e(world.o(pos)));
		assertSame(block("herse"), at(0, 9, 0).v());
		pulley.d(world, pos, world.o(pos));
		// Breaking with d must yield a stack of 3, the stored count, read from the first world
		// entity.
		assertEquals("breaking it gives back the stored chains", 3, ((zj) world.entities.get(0)).k().E());
	}

	@Test
	public void rackArmorKeepsItsFacingAndStoresOnlyIntoEmptySlots() {
		BlockRackArmor rack = (BlockRackArmor) block("rack_armor");
		// For each horizontal facing, turning the state into a number with e and back with a must
		// keep FACING.
		for (cv facing : cv.c.HORIZONTAL)
			assertSame(facing, rack.a(rack.e(rack.t().a(BlockRackArmor.FACING, facing))).c(BlockRackArmor.FACING));

		co pos = new co(0, 0, 0);
		world.a(pos, rack.t());
		TileEntityRackArmor te = (TileEntityRackArmor) world.r(pos);
		player.a(ss.MAINHAND, new afj(afh.b("minefield:aqualung")));
		rack.a(world, pos, player);
		assertTrue(player.b(ri.MAIN_HAND).b());
		// A second aqualung meets a taken slot: the hand keeps its item, and the head slot must
		// not hold this stack, compared by reference.
		afj second = new afj(afh.b("minefield:aqualung"));
		player.a(ss.MAINHAND, second);
		rack.a(world, pos, player);
		assertEquals("an occupied slot leaves the player's stack", 1, player.b(ri.MAIN_HAND).E());
		assertTrue(te.getItem(TileEntityRackArmor.RackSlot.SLOT_HEAD) != second);
	}

	@Test
	public void furnaceSmeltsOnlyItsOwnRecipesIntoAMatchingOutput() {
		// A brick already in output slot 2 differs from what alv.e would smelt into, so o() must
		// leave the input untouched.
		TileEntityMinefieldFurnace furnace = new TileEntityMinefieldFurnace("brick");
		furnace.a(0, new afj(alv.e, 1, 0));
		furnace.a(2, new afj(afh.b("minecraft:brick")));
		furnace.o();
		assertEquals("another item in the output blocks it", 1, furnace.a(0).E());

		// alv.d has no recipe here, so after one F_ call n() stays false and slot 1 is not used
		// up.
		TileEntityMinefieldFurnace plain = new TileEntityMinefieldFurnace("minefield");
		plain.a(0, new afj(alv.d, 1, 0));
		plain.a(1, new afj(alv.f, 1, 0));
		plain.F_();
		assertFalse("no recipe: the fuel is not lit", plain.n());
		assertEquals(1, plain.a(1).E());
	}
}
