package unnamed;

import fr.zalrabex.entity.EntityMinefieldNpc;
import fr.zalrabex.network.play.server.SFFPacketSpawnMinefieldNpc;
import fr.zalrabex.plugin.accessory.AccessorySlot;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Stand-in for the game's client play network handler (fp), Minecraft 1.11 client, with the mod's NPC spawn handler: only what the project calls. Sent custom payloads whose channel has a server handler in serverChannels go to it (the integrated server's side). */
public class fp {
	/** The play state's clientbound packet classes, by id, as the connection state registers them. */
	public static final List<Class<? extends fm<fp>>> PLAY = new ArrayList<Class<? extends fm<fp>>>();
	public static final Map<String, Consumer<et>> serverChannels = new HashMap<String, Consumer<et>>();
	private static final ss[] NPC_SLOTS = {ss.FEET, ss.LEGS, ss.CHEST, ss.HEAD, ss.MAINHAND, ss.OFFHAND};
	public final List<fm<?>> sent = new ArrayList<fm<?>>();

	public void a(fm<?> packet) {
		sent.add(packet);
		Main.print("send", Main.describe(packet));
		Consumer<et> server = packet instanceof iw ? serverChannels.get(((iw) packet).a()) : null;
		if (server != null) server.accept(new et(((iw) packet).b().copy()));
	}

	/** Decodes a clientbound packet by its id and processes it, as the game's decoder and main thread do. */
	public void receive(int id, et buf) throws IOException, ReflectiveOperationException {
		fm<fp> packet = PLAY.get(id).newInstance();
		packet.a(buf);
		packet.a(this);
	}

	public void handleSpawnMinefieldNpc(SFFPacketSpawnMinefieldNpc packet) {
		bes mc = bes.z();
		EntityMinefieldNpc npc = new EntityMinefieldNpc(mc.f, packet.name, packet.skin, packet.cape, packet.tabard, packet.model, packet.stance,
			packet.viewName, packet.scale, packet.breathing, packet.montureId, packet.width, packet.height, packet.hasShadow);
		double x = packet.xPosition / 32.0D, y = packet.yPosition / 32.0D, z = packet.zPosition / 32.0D;
		npc.M = npc.m = x;
		npc.N = npc.n = y;
		npc.O = npc.o = z;
		npc.a(x, y, z, packet.rotationYaw * 360 / 256.0F, packet.rotationPitch * 360 / 256.0F);
		npc.aP = npc.aQ = packet.headYaw * 360 / 256.0F;
		for (int i = 0; i < 6; i++) {
			afj stack = packet.currentItem[i] == 0 ? afj.a_3 : new afj(afh.c(packet.currentItem[i]), 1, packet.currentItemData[i]);
			npc.setCurrentItemOrArmor(i, stack);
			npc.a(NPC_SLOTS[i], stack);
		}
		for (AccessorySlot slot : AccessorySlot.values())
			npc.setAccessory(slot, packet.accessories[slot.getIndex()]);
		npc.setArmPosition(packet.customLeftHandPosition, packet.customRightHandPosition, packet.leftHandInFrontOfNpc, packet.rightHandInFrontOfNpc);
		npc.setSpeedOnGround(packet.speedOnGround);
		npc.setSpeedInAir(packet.speedInAir);
		npc.h(packet.entityId);
		mc.f.a(packet.entityId, npc);
	}
}
