package fr.zalrabex.entity;

import static org.junit.Assert.*;

import fr.zalrabex.client.render.entity.npc.EnumNpcStance;
import fr.zalrabex.item.ItemHarpoon;
import fr.zalrabex.network.play.server.SFFPacketSpawnMinefieldNpc;
import fr.zalrabex.plugin.accessory.AccessorySlot;
import fr.zalrabex.plugin.mount.MountManager;
import io.netty.buffer.Unpooled;
import org.junit.Test;
import unnamed.afh;
import unnamed.bln;
import unnamed.bqg;
import unnamed.et;
import unnamed.fp;
import unnamed.ri;
import unnamed.ss;

public class NpcSpawnTest
{
	private static SFFPacketSpawnMinefieldNpc packet(int model, int stance, int mount)
	{
		SFFPacketSpawnMinefieldNpc p = new SFFPacketSpawnMinefieldNpc();
		p.entityId = 4242;
		p.name = "Guard";
		p.xPosition = 10.5 * 32;
		p.yPosition = 64 * 32;
		p.zPosition = -3 * 32;
		p.rotationYaw = 64;
		p.currentItem[EntityMinefieldNpc.SLOT_HAND] = (short) afh.a(afh.b("minefield:test_harpoon"));
		p.model = (short) model;
		p.stance = stance;
		p.viewName = true;
		p.skin = "skin.png";
		p.cape = "cape.png";
		p.tabard = "tabard.png";
		p.accessories = new int[AccessorySlot.values().length];
		p.accessories[AccessorySlot.SLOT_HAT.getIndex()] = 7;
		p.customLeftHandPosition = 45;
		p.customRightHandPosition = -10;
		p.width = 0.6F;
		p.height = 1.8F;
		p.scale = 1.0F;
		p.montureId = mount;
		p.speedOnGround = 0.3F;
		p.speedInAir = 0.05F;
		return p;
	}

	/** The spawn packet, delivered as the game decodes it, builds the NPC from its fields; rendering it runs its layers. */
	@Test
	public void spawnPacketBuildsTheNpcAndItRenders() throws Exception
	{
		TestGame game = new TestGame();
		if (afh.b("minefield:test_harpoon") == null)
			afh.a(4000, "minefield:test_harpoon", new ItemHarpoon());
		et mounts = new et(Unpooled.buffer());
		mounts.writeInt(1);
		mounts.writeInt(3).writeInt(100).writeInt(2).writeInt(1);
		for (String s : new String[] {"Drake", "", "", "", "minefield:textures/mount/drake.png"})
			mounts.a(s);
		for (int i = 0; i < 6; i++)
			mounts.writeFloat(1.0F);
		MountManager.getInstance().ReceiveMountList(mounts);

		et buf = new et(Unpooled.buffer());
		packet(0, EnumNpcStance.SITTING.getId(), 3).b(buf);
		game.mc.v().receive(fp.PLAY.indexOf(SFFPacketSpawnMinefieldNpc.class), buf);

		EntityMinefieldNpc npc = (EntityMinefieldNpc) game.world.a(4242);
		assertEquals("Guard", npc.h_());
		assertEquals(10.5, npc.p, 0.0);
		assertEquals(-3.0, npc.r, 0.0);
		assertEquals(90.0F, npc.v, 0.0F);
		assertEquals(EnumNpcStance.SITTING, npc.getStance());
		assertEquals(1.3F, npc.H, 1e-6F);
		assertTrue(npc.b(ri.MAIN_HAND).c() instanceof ItemHarpoon);
		assertTrue(npc.getEquipmentInSlot(EntityMinefieldNpc.SLOT_HAND).c() instanceof ItemHarpoon);
		assertTrue(npc.b(ss.HEAD).b());
		assertEquals(7, npc.getAccessory(AccessorySlot.SLOT_HAT).getServerModelId());
		assertNull(npc.getAccessory(AccessorySlot.SLOT_EYE));
		assertEquals(45, npc.customLeftHandPosition);
		assertEquals(0.3F, npc.getSpeedOnGround(), 0.0F);
		assertEquals(3, npc.getMount().id);

		bqg.drawn.clear();
		game.mc.ac().a(npc, 0, 0, 0, npc.v, 0.0F, false);
		String drawn = String.join("\n", bqg.drawn);
		assertTrue(drawn, drawn.contains("texture minefield:images/cape.png"));
		assertTrue(drawn, drawn.contains("texture minefield:images/tabard.png"));
		assertTrue(drawn, drawn.contains("texture minefield:textures/mount/drake.png\nmodel ModelMinefieldDragon"));
		assertTrue(drawn, drawn.startsWith("entity EntityMinefieldNpc with RenderMinefieldNpc\ntexture minefield:images/skin.png\nmodel bly x12"));
		assertTrue(drawn, drawn.contains("item 1xitem.null@0"));
		bln model = ((fr.zalrabex.client.render.entity.RenderMinefieldNpc) game.mc.ac().renderers.get(EntityMinefieldNpc.class)).b();
		assertEquals(bln.a.CUSTOM, model.l);
		assertEquals(-45 * 0.017453292F, model.i.f, 1e-6F);
	}
}
