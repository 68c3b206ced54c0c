/*
 * Connects the MD2 model system to the plugin manager: init creates the model manager, hands it to
 * the element manager singleton and registers for network events. Outgoing ASK_MODEL packets carry
 * the type id, then the server model id. Incoming RECIEVE_MODEL packets carry a server id and,
 * unless it is -1, two strings that start loading that model. Each frame update forwards the
 * elapsed time to the element manager.
 */
package fr.zalrabex.plugin.md2;

import fr.zalrabex.plugin.IChatCommandPlugin;
import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.IUpdateFramePlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;

import io.netty.buffer.Unpooled;

import unnamed.et;

public class MfPluginMd2 extends MfPlugin implements INetworkPlugin, IUpdateFramePlugin, IChatCommandPlugin {

	PluginManager pm;
	Md2ModelManager modelManager;

	public MfPluginMd2(String name) {
		super(name);
	}

	@Override
	protected void init(PluginManager pm) {
		this.pm = pm;
		modelManager = new Md2ModelManager();
		Md2ElementManager.getInstance().setMd2ModelManager(modelManager);
		pm.registerNetworkEvent(this);
	}

	public enum PacketType {
		ASK_MODEL(0), RECIEVE_MODEL(1);

		private final int id;

		PacketType(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public static PacketType byTypeId(int id) {
			for (PacketType type : values()) {
				if (type.getId() == id) {
					return type;
				}
			}
			return null;
		}

	}

	public void askModel(int id) {
		et out = new et(Unpooled.buffer());
		out.writeInt(PacketType.ASK_MODEL.getId());
		out.writeInt(id);
		pm.sendPacket(this, out);
	}

	@Override
	public void onRecievePacket(int type, et packet) {
		PacketType packetType = PacketType.byTypeId(type);

		// Unknown type ids are ignored.
		if (packetType == null)
			return;
		switch (packetType) {
		case RECIEVE_MODEL:
			int serverId = packet.readInt();
			// A server id of -1 is followed by no strings, so nothing more is read from the
			// packet.
			if (serverId != -1) {
				String fileName = packet.e(255);
				String textureUrl = packet.e(255);
				modelManager.loadModel(serverId, fileName, textureUrl);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public boolean handleChatMessage(String message) {
		if (message.equalsIgnoreCase("npc reload")) {
			modelManager.reload();
			return false;
		}
		return false;
	}

	@Override
	public void updateFrame(long diff) {
		Md2ElementManager.getInstance().update(diff);
	}

}
