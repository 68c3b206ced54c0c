/*
 * Opens the main panel through a request and reply: pressing the registered key sends ASK_INFO,
 * and a RECEIVE_INFO reply is passed with its data to a new GuiMinefieldMain opened through the
 * plugin manager. The panel sends its actions back through sendPacket, whose packets carry only
 * the enum's int id.
 */
package fr.zalrabex.plugin.maingui;

import fr.zalrabex.plugin.IKeyboardPlugin;
import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.MinefieldKeyBinding;
import fr.zalrabex.plugin.PluginManager;

import io.netty.buffer.Unpooled;

import unnamed.et;

public class MfPluginMainGui extends MfPlugin implements IKeyboardPlugin,
		INetworkPlugin {
	/**
	 * Assigned only in init, so sendPacket and onRecievePacket need init to have run first.
	 */
	PluginManager pm;

	public MfPluginMainGui(String plugin_id) {
		super(plugin_id);
	}

	@Override
	public void init(PluginManager pluginManager) {
		this.pm = pluginManager;

		MinefieldKeyBinding keyBinding = new MinefieldKeyBinding(
				"key.minefield.maingui",
				50, "key.categories.minefield", this);

		pluginManager.registerKeyEvent(keyBinding);
		pluginManager.registerNetworkEvent(this);
	}

	@Override
	public void onPressedKey(MinefieldKeyBinding keyBinding) {
		openMinfieldGui();
	}

	public void openMinfieldGui() {
		this.sendPacket(PacketType.ASK_INFO);
	}

	@Override
	public void onReleaseKey(MinefieldKeyBinding keyBinding) {
	}

	@Override
	public void onRecievePacket(int id, et packet) {
		// Ids with no matching PacketType give null and are ignored, as are known types other than
		// RECEIVE_INFO.
		PacketType packetType = PacketType.byTypeId(id);
		if (packetType == null)
			return;

		switch (packetType) {

		case RECEIVE_INFO:
			pm.openGui(new GuiMinefieldMain(this, packet));
			break;

		default:
			break;
		}
	}

	public enum PacketType {
		ASK_INFO(0), RECEIVE_INFO(1), GO_HOME_1(2), GO_HOME_2(3), SET_HOME_1(4), SET_HOME_2(
				5), GO_SPAWN(6), SUICIDE(7);

		private final int id;

		PacketType(int id) {
			this.id = id;
		}

		public int getId() {
			return this.id;
		}

		/**
		 * Linear search over values(); returns null when no constant has the id.
		 */
		public static PacketType byTypeId(int id) {
			PacketType[] types = values();
			for (PacketType packetType : types) {
				if (packetType.getId() == id) {
					return packetType;
				}
			}
			return null;
		}
	}

	public void sendPacket(PacketType id) {
		et packet = new et(Unpooled.buffer());
		packet.writeInt(id.getId());
		pm.sendPacket(this, packet);
	}
}
