package fr.zalrabex.entity;

import static org.junit.Assert.*;

import fr.zalrabex.plugin.Console;
import org.junit.Test;

public class NpcSpawnTest
{
	/** Fields in the packet's order: id, name, position ×32, angles, 6 items, model, stance, name shown, skin, cape, tabard, 18 accessories, arms, size, scale, breathing, mount, speeds, shadow. */
	static String spawn(int id, int model, int stance, String accessories)
	{
		return "spawnnpc v:" + id + " s:Guard d:336 d:2048 d:-96 b:64 b:0 b:0" + " h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:0 h:4011 h:0 h:0 h:0"
			+ " h:" + model + " i:" + stance + " z:true s:skin.png s:cape.png s:tabard.png " + accessories
			+ " b:45 b:-10 z:false z:false f:0.6 f:1.8 f:1 z:true i:3 f:0.3 f:0.05 z:true";
	}

	static String accessories(int hat)
	{
		StringBuilder s = new StringBuilder("i:" + hat);
		for (int i = 1; i < 18; i++)
			s.append(" i:0");
		return s.toString();
	}

	/** The spawn packet builds the NPC from its fields; rendering it runs the skin, cape, tabard, mount and accessory layers. */
	@Test
	public void spawnPacketBuildsTheNpcAndItsLayersRender() throws Exception
	{
		String out = Console.ok(String.join("\n",
			"packet Minefield|mount i:2 i:1 i:3 i:100 i:2 i:1 s:Drake s:\"\" s:\"\" s:\"\" s:minefield:textures/mount/drake.png f:1 f:1 f:1 f:1 f:1 f:1",
			spawn(4242, 0, 1, accessories(7)),
			"pos 0 64 0",
			"render"));
		assertTrue(out, out.contains("[send] Minefield|md2 type=0 00 00 00 07"));
		assertTrue(out, out.contains("[entity] 4242 EntityMinefieldNpc at 10.50 64.00 -3.00 accessory SLOT_HAT=0/model 7 mount Drake"));
		assertTrue(out, out.contains("[entity] npc Guard stance SITTING model 0 NONE size 0.70x1.30 scale 1.00 arms 45/-10 speeds 0.3/0.05 slot 4=1xitem.minefield.harpoon@0"));
		assertTrue(out, out.contains("[render] entity EntityMinefieldNpc with RenderMinefieldNpc\n[render] texture minefield:images/skin.png\n[render] model bly x12\n[render] item 1xitem.minefield.harpoon@0\n"
			+ "[render] texture minefield:images/cape.png\n[render] model bly\n[render] texture minefield:images/tabard.png\n[render] model bly x7\n"
			+ "[render] texture minefield:textures/mount/drake.png\n[render] model ModelMinefieldDragon x25"));
	}
}
