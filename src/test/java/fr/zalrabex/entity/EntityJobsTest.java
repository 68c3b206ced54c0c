/*
 * Drives the client through console scripts: each test hands Console.ok newline-separated commands
 * such as join, packet, spawnnpc, pos and render, then passes the returned text to Console.has
 * with the fragments it must contain. Packets that pair ids with mounts, models and textures come
 * before the spawn lines that use those ids. The last two tests skip the log: one writes an NPC
 * into a spawn packet and reads it back from the same buffer, the other runs the mob eater's tile
 * entity once on the world from bes.z().f.
 */
package fr.zalrabex.entity;

import static fr.zalrabex.plugin.Console.has;
import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertEquals;

import fr.zalrabex.block.BlockMobEater;
import fr.zalrabex.block.tileentity.TileEntityMobEater;
import fr.zalrabex.network.play.server.SFFPacketSpawnMinefieldNpc;
import fr.zalrabex.plugin.accessory.AccessorySlot;
import io.netty.buffer.Unpooled;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import org.junit.Test;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.bes;
import unnamed.co;
import unnamed.et;

/** The NPC spawn packet, the players' and NPCs' render layers, the painting and the storage screen, driven from the console. */
public class EntityJobsTest
{
	/** Fields in the packet's order: id, name, position x32, angles, 6 x (item, data), model, stance, name shown, skin, cape, tabard, 18 accessories, arms, in front, size, scale, breathing, mount, speeds, shadow. */
	static String spawn(int id, String items, int model, int stance, int hat, int leftArm, int mount)
	{
		// Position goes as 32 times the block value: d:336, d:2048 and d:-96 show as 10.50, 64.00
		// and -3.00 in the log. The items string holds six (item, data) pairs, so a value in 9th
		// place fills slot 4 and one in 7th place fills slot 3. The hat value leads the accessory
		// ints, leftArm comes before the fixed right arm -10, and mount names an id from a mount
		// packet.
		return "spawnnpc v:" + id + " s:Guard d:336 d:2048 d:-96 b:64 b:0 b:0 " + items + " h:" + model + " i:" + stance + " z:true s:skin.png s:cape.png s:tabard.png i:" + hat
			+ " i:0 i:0 i:0 i:0 i:0 i:0 i:0 i:0 i:0 i:0 i:0 i:0 i:0 i:0 i:0 i:0 i:0 b:" + leftArm + " b:-10 z:false z:false f:0.6 f:1.8 f:1 z:true i:" + mount + " f:0.3 f:0.05 z:true";
	}

	@Test
	public void spawnPacketBuildsTheNpcAndItsLayersRender() throws Exception
	{
		// The mount packet carries Drake and the value 3 that the spawn line's mount field
		// repeats; stance 1 shows as SITTING. Draws must follow the order skin, held harpoon,
		// cape, tabard, then the mount's texture.
		String out = ok("join\npacket Minefield|mount i:2 i:1 i:3 i:100 i:2 i:1 s:Drake s:\"\" s:\"\" s:\"\" s:minefield:textures/mount/drake.png f:1 f:1 f:1 f:1 f:1 f:1\n"
			+ spawn(4242, "h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:4011 h:0 h:0 h:0", 0, 1, 7, 45, 3) + "\npos 0 64 0\nrender");
		has(out, "[entity] 4242 EntityMinefieldNpc at 10.50 64.00 -3.00 accessory SLOT_HAT=0/model 7 mount Drake",
			"[entity] npc Guard stance SITTING model 0 NONE size 0.70x1.30 scale 1.00 arms 45/-10 speeds 0.3/0.05 slot 4=1xitem.minefield.harpoon@0",
			"[render] entity EntityMinefieldNpc with RenderMinefieldNpc\n[render] texture minefield:images/skin.png\n[render] draw 4 vertices x42\n[render] item 1xitem.minefield.harpoon@0\n"
			+ "[render] texture minefield:images/cape.png\n[render] draw 4 vertices x6\n[render] texture minefield:images/tabard.png\n[render] draw 4 vertices x42\n"
			+ "[render] texture minefield:textures/mount/drake.png\n[render] draw 4 vertices x390");
	}

	@Test
	public void npcWithAnAlternativeModelDrawsItInsteadOfItsBodyWithItsArmourAndQuestSymbol() throws Exception
	{
		// Model -8 shows as SKELETON and stance 0 as STANDING; skin.png is then drawn as 24 quads
		// rather than the 42 seen with model 0. The expected send ends in 03 8d, which is 909 in
		// hex, the last int of the first npc packet.
		String out = ok("join\n" + spawn(4300, "h:0 h:0 h:0 h:0 h:0 h:0 h:4018 h:0 h:0 h:0 h:0 h:0", -8, 0, 0, 60, 0)
			+ "\npacket Minefield|npc i:9 i:1 i:902 i:909\npacket Minefield|npc i:3 i:4300 i:902\npos 10 64 -3\nrender");
		has(out, "npc Guard stance STANDING model -8 SKELETON", "slot 3=1xitem.minefield.aqualung@0", "[send] Minefield|md2 type=0 00 00 03 8d",
			"[render] entity EntityMinefieldNpc with RenderMinefieldNpc\n[render] texture minefield:textures/models/armor/scaph_layer_1.png\n"
			+ "[render] texture minefield:images/cape.png\n[render] draw 4 vertices x6\n[render] texture minefield:images/skin.png\n[render] draw 4 vertices x24\n");
	}

	/** An MD2 model (the server stand-in's, put in the game's cache as a download would) draws an NPC, its hat and its quest symbol. */
	@Test
	public void md2ModelsDrawTheNpcItsAccessoryAndItsQuestSymbol() throws Exception
	{
		ok("join");
		String hash = "149f462ef9791fa9cae8d4df7bf732a90ad0f22a";
		// The file goes into fileCache under all/14, the folder named by the hash's first two
		// characters, before any md2 packet names that hash.
		File cached = new File(bes.z().fileCache, "all/14/" + hash);
		cached.getParentFile().mkdirs();
		Files.copy(Paths.get("stubs/server/files/assets.host.example/h/14", hash), cached.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The two md2 packets pair ids 612 and 607 with the cached file and with golem.png and
		// hat.png; NPC 4400 takes 612 as its model and NPC 4401 takes 607 as its hat. A 500 ms
		// sleep separates those packets from the spawns. Each expected draw has 18 vertices:
		// golem, then hat, then golem again.
		String out = ok("packet Minefield|md2 i:1 i:612 s:" + hash + " s:golem.png\npacket Minefield|md2 i:1 i:607 s:" + hash + " s:hat.png\nsleep 500\n"
			+ spawn(4400, "h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0", 612, 0, 0, -10, 0) + "\n" + spawn(4401, "h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0", 0, 0, 607, -10, 0)
			+ "\npacket Minefield|npc i:9 i:1 i:605 i:612\npacket Minefield|npc i:3 i:4401 i:605\nframe\nrender");
		has(out, "[render] entity EntityMinefieldNpc with RenderMinefieldNpc\n[render] texture minefield:images/golem.png\n[render] draw 18 vertices\n",
			"[render] texture minefield:images/hat.png\n[render] draw 18 vertices\n[render] texture minefield:images/golem.png\n[render] draw 18 vertices");
	}

	@Test
	public void playersRenderWithTheModsLayers() throws Exception
	{
		// Player 78 gets a mount packet with value 5 and a hen texture, and two parameters packets
		// aimed at 78, one carrying tab.png. Rendering must then draw steve.png, tab.png and the
		// hen texture, in that order.
		String out = ok("join\nspawnplayer 78 Bob\npacket Minefield|mount i:2 i:1 i:5 i:100 i:5 i:0 s:Hen s:\"\" s:\"\" s:\"\" s:minefield:textures/mount/hen.png f:1 f:1 f:0 f:0 f:0 f:0\n"
			+ "packet Minefield|parameters i:0 i:1 i:78 i:-1 i:3 z:false f:0 s:tab.png\npacket Minefield|parameters i:0 i:17 i:78 i:-1 i:5 z:false f:0 s:\"\"\n"
			+ "pos 0 0 -3\nrender");
		has(out, "[render] entity bpp with byc\n[render] texture minecraft:textures/entity/steve.png\n[render] draw 4 vertices x42\n",
			"[render] texture minefield:images/tab.png\n[render] draw 4 vertices x42\n", "[render] texture minefield:textures/mount/hen.png\n[render] draw 4 vertices x48");
	}

	/** The game's slime and sheep render on the models the project ships, SlimeModel and VillagerModel, their boxes' quads into the vertex buffer. */
	@Test
	public void slimeAndSheepDrawTheProjectsModels() throws Exception
	{
		// Each draw is one quad, so 12 draws give 48 vertices for the slime and 36 draws give 144
		// for the sheep; the bounds lines fix where those vertices lie.
		has(ok("join\nsummon slime 0 64 0\nrender"), "RenderSlime\n[render] texture minecraft:textures/entity/slime/slime.png\n[render] draw 4 vertices x12\n",
			"[render] host: 12 draws, 48 vertices in [-0.50 0.50 -0.50 .. 0.50 1.50 0.50]");
		has(ok("join\nsummon sheep 0 64 0\nrender"), "RenderSheep\n[render] texture minecraft:textures/entity/sheep/sheep.png\n[render] draw 4 vertices x36\n",
			"[render] host: 36 draws, 144 vertices in [-0.31 -0.31 -0.88 .. 0.31 1.50 0.56]");
	}

	@Test
	public void paintingIsPlacedCycledWithTheBoardToolAndBroken() throws Exception
	{
		// The painting with data 71 goes north onto stone at x 3000 and is right-clicked twice
		// with board_change, the second time sneaking. It is first logged as TabMf16f16_ and as
		// TabMf32f16_1 once stone is set at x 2999 and 3001 and it is left-clicked. The
		// board_change stack must show data 3, and breaking with the chisel drops the painting
		// item with data 71 again.
		String out = ok("join\nsetblock 3000 63 5 minecraft:stone\nsneak off\nhold minefield:minefield_painting:71\nplace 3000 63 5 north\nhold minefield:board_change\npos 3000.5 63 3 0 30\n"
			+ "mouse right\nsneak on\nmouse right\nsneak off\nrender\nsetblock 2999 63 5 minecraft:stone\nsetblock 3001 63 5 minecraft:stone\nmouse left\ninv\nhold minefield:chisel\npos 3000 63 3 0 30\nmouse left\ndrops");
		has(out, "spawned EntityMinefieldPainting", "at 3000.50 63.50 4.97 TabMf16f16_", "interact EntityMinefieldPainting", ": true\n[entity] spawned EntityMinefieldPainting",
			"stuck behind\n", "[render] entity EntityMinefieldPainting with RenderMinefieldPainting\n[render] texture minefield:textures/painting/minefield.png\n[render] draw 24 vertices",
			"TabMf32f16_1 stuck behind", "1xitem.minefield.board_change@3", "drop 1xitem.minefield.minefield_painting@71 at ");
	}

	@Test
	public void storageScreenOpensAndItsButtonsSortAndMoveStacks() throws Exception
	{
		// The storage is opened twice, first holding 5 pies, then 7 grapes, each time followed by
		// button 3. A press must send Minefield|storage with its number as the one byte: 03, 02 or
		// 01. After button 2 the grapes come first, after button 1 the pies.
		String out = ok("join\nsetblock 3010 63 0 minecraft:stone\nsneak off\nhold minefield:storage\nplace 3010 63 0 up\n"
			+ "hold minefield:pie_item 5\nuse 3010 64 0 up\nbutton 3\nesc\nhold minefield:grape 7\nuse 3010 64 0 up\nbutton 3\nbutton 2\ngui\nbutton 1\ngui\nesc");
		has(out, "[gui] open GuiStorage\n[gui]   button 1 \"\" enabled", "button 3 \"\" enabled", "[send] Minefield|storage 03", "[send] Minefield|storage 02",
			"slot 0: 7xitem.minefield.grape@0\n[gui]   slot 1: 5xitem.minefield.pie_item@0", "[send] Minefield|storage 01",
			"slot 0: 5xitem.minefield.pie_item@0\n[gui]   slot 1: 7xitem.minefield.grape@0", "[gui] close GuiStorage");
	}

	@Test
	public void tileEntityRenderersRunOnARenderPass() throws Exception
	{
		// Supports at x 3020, 3022 and 3024 take a mob eater with data 13, a toy with data 4 and
		// an armour rack with data 1 given a harpoon; a powered pulley over a chain and a crate
		// gets one tick. Each tile entity must then be drawn by its own renderer, the pulley's one
		// drawing the chain block.
		String out = ok("join\nsetblock 3020 63 0 minecraft:stone\nsetblock 3022 63 0 minecraft:stone\nsetblock 3024 63 0 minecraft:stone\nsneak off\n"
			+ "hold minefield:mob_eater:13\nplace 3020 63 0 up\nhold minefield:toy:4\nplace 3022 63 0 up\nhold minefield:rack_armor:1\nplace 3024 63 0 up\n"
			+ "hold minefield:harpoon\nuse 3024 64 0 up\nsetblock 3026 66 0 minefield:pulley\nsetblock 3026 65 0 minefield:chain\nsetblock 3026 64 0 minefield:crate\n"
			+ "power 3026 66 0 on\ntick 1\npos 3020 64 -3\nrender");
		has(out, "[render] tile entity TileEntityMobEater with TileEntityMobEaterRenderer\n[render] entity xh (no renderer)",
			"[render] tile entity TileEntityMinetoys with TileEntityMinetoysRenderer\n[render] entity EntityMinetoys with byc\n[render] texture minefield:textures/minetoys/boat.png\n[render] draw 4 vertices x42",
			"[render] tile entity TileEntityRackArmor with TileEntityRackArmorRenderer\n[render] texture minefield:textures/models/armor_rack/rack_steel.png\n[render] draw 4 vertices x66\n[render] texture minecraft:textures/atlas/blocks.png\n[render] item 1xitem.minefield.harpoon@0",
			"[render] tile entity TileEntityPulley with TileEntityPulleyRenderer\n[render] texture minecraft:textures/atlas/blocks.png\n[render] block minefield:chain");
	}

	/** The packet reads back what it writes from an NPC, in the same field order, and nothing more. */
	@Test
	public void spawnPacketReadsWhatItWrites() throws Exception
	{
		// An empty script prepares the client before an NPC is built on bes.z().f.
		ok("");
		EntityMinefieldNpc npc = new EntityMinefieldNpc(bes.z().f, "Guard", "skin.png", "", "tab.png", 0, 2, false, 2.0F, true, 0, 0.6F, 1.8F, false);
		// Position 10.5, 64, -3 is written times 32 as 336, 2048 and -96, and yaw 90 as 64, which
		// is 90 / 360 of 256.
		npc.a(10.5, 64, -3, 90, 0);
		npc.setCurrentItemOrArmor(EntityMinefieldNpc.SLOT_HAND, new afj(afh.b("minefield:harpoon")));
		npc.setAccessory(AccessorySlot.SLOT_PET, 7);
		npc.setArmPosition(45, -10, true, false);
		npc.setSpeedOnGround(0.3F);
		et buf = new et(Unpooled.buffer());
		new SFFPacketSpawnMinefieldNpc(npc).b(buf);
		SFFPacketSpawnMinefieldNpc read = new SFFPacketSpawnMinefieldNpc();
		read.a(buf);
		// No byte may be left over, so reading consumes exactly what b wrote; the string check
		// then walks the fields in packet order.
		assertEquals(0, buf.readableBytes());
		assertEquals("Guard 336.0 2048.0 -96.0 64 2 false skin.png  tab.png 45 -10 true false 2.4 0.8 2.0 0.3 false " + afh.a(afh.b("minefield:harpoon")) + " 7",
			read.name + " " + read.xPosition + " " + read.yPosition + " " + read.zPosition + " " + read.rotationYaw + " " + read.stance + " " + read.viewName
			+ " " + read.skin + " " + read.cape + " " + read.tabard + " " + read.customLeftHandPosition + " " + read.customRightHandPosition + " " + read.leftHandInFrontOfNpc
			+ " " + read.rightHandInFrontOfNpc + " " + read.width + " " + read.height + " " + read.scale + " " + read.speedOnGround + " " + read.hasShadow
			+ " " + read.currentItem[EntityMinefieldNpc.SLOT_HAND] + " " + read.accessories[AccessorySlot.SLOT_PET.getIndex()]);
	}

	/** The mob eater's logic scales and places its monster by name whatever the case (the tile entity passes lower-case names). */
	@Test
	public void mobEaterLogicKnowsItsMonsterByALowerCaseName() throws Exception
	{
		ok("join");
		ajs world = bes.z().f;
		co pos = new co(3030, 64, 0);
		world.a(pos, alu.b("minefield:mob_eater").a(BlockMobEater.EnumMonster.GHAST.getMetadata()));
		TileEntityMobEater mobEater = new TileEntityMobEater();
		world.a(pos, mobEater);
		// E is true only around the single F_ call, and finally sets it back to false even if F_
		// throws.
		world.E = true;
		try
		{
			mobEater.F_();
		}
		finally
		{
			world.E = false;
		}
		// The scale must be exactly 0.05, with zero tolerance, and Y must be 11.25 within 1e-4.
		assertEquals(0.05F, mobEater.getLogic().getMobScale(), 0.0F);
		assertEquals(11.25, mobEater.getLogic().getY(), 1e-4);
	}
}
