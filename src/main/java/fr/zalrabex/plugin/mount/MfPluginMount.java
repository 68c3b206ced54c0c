/*
 * Binds a key to the last-used mount and exchanges mount packets with the server. Every outgoing
 * packet begins with a PacketType id, followed by a mount id for USE_MOUNT and by mount id, item
 * id and item damage for FEED_MOUNT. Incoming mount list and update packets go to MountManager and
 * then flag the stored mount screen, if one exists, for a rebuild. OPEN_GUI creates a new screen,
 * keeps it for those notifications and opens it through the plugin manager.
 */
package fr.zalrabex.plugin.mount;

import fr.zalrabex.plugin.IKeyboardPlugin;
import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.MinefieldKeyBinding;
import fr.zalrabex.plugin.PluginManager;

import io.netty.buffer.Unpooled;

import unnamed.et;

public class MfPluginMount extends MfPlugin implements IKeyboardPlugin, INetworkPlugin {

	private PluginManager pm;
	private GuiMinefieldMount guiMount;

	public MfPluginMount(String name) {
		super(name);
	}

	@Override
	public void init(PluginManager pm) {
		this.pm = pm;
		MinefieldKeyBinding minefieldKeyBinding = new MinefieldKeyBinding(
				"key.minefield.mount", 48,
				"key.categories.minefield", this);
		pm.registerKeyEvent(minefieldKeyBinding);
		pm.registerNetworkEvent(this);
	}

	@Override
	public void onPressedKey(MinefieldKeyBinding minefieldKeyBinding) {
		// A key press sends only the USE_LAST_MOUNT type id, with no mount id.
		this.sendPacket(PacketType.USE_LAST_MOUNT);
	}

	@Override
	public void onReleaseKey(MinefieldKeyBinding minefieldKeyBinding) {
	}

	@Override
	public void onRecievePacket(int type, et packet) {
		PacketType packetType = PacketType.byTypeId(type);
		// Unknown type ids are ignored.
		if (packetType == null)
			return;
		switch (packetType) {
		case RECEIVE_MOUNT_DATA:
			MountManager.getInstance().ReceiveMountList(packet);
			// guiMount is null until the first OPEN_GUI packet; afterwards the most recently
			// created screen receives the notifications.
			if (guiMount != null) {
				guiMount.notifyMountChanged();
			}
			break;
		case RECEIVE_UPDATE_MOUNT_DATA:
			MountManager.getInstance().ReceiveUpdateMontureData(packet);
			if (guiMount != null) {
				guiMount.notifyMountChanged();
			}
			break;
		case OPEN_GUI:
			guiMount = new GuiMinefieldMount();
			pm.openGui(guiMount);
			break;
		default:
			break;
		}

	}

	public PluginManager getPluginManager() {
		return pm;
	}

	public enum PacketType {
		USE_MOUNT(0), USE_LAST_MOUNT(1), RECEIVE_MOUNT_DATA(2), RECEIVE_UPDATE_MOUNT_DATA(3), FEED_MOUNT(4), OPEN_GUI(5);

		private final int id;

		PacketType(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		/**
		 * Returns null for unknown ids, which onRecievePacket then ignores.
		 */
		public static PacketType byTypeId(int id) {
			for (PacketType type : values()) {
				if (type.getId() == id) {
					return type;
				}
			}
			return null;
		}

	}

	public void sendPacket(PacketType packetType) {
		et out = new et(Unpooled.buffer());
		out.writeInt(packetType.getId());

		pm.sendPacket(this, out);
	}

	public void feedMount(int selectedMountId, int itemId, int itemDamage) {
		et out = new et(Unpooled.buffer());
		out.writeInt(PacketType.FEED_MOUNT.getId());
		out.writeInt(selectedMountId);
		out.writeInt(itemId);
		out.writeInt(itemDamage);
		pm.sendPacket(this, out);
	}

	public void useMount(int selectedMountId) {
		et out = new et(Unpooled.buffer());
		out.writeInt(PacketType.USE_MOUNT.getId());
		out.writeInt(selectedMountId);
		pm.sendPacket(this, out);
	}

	public void sendOpenGui() {
		this.sendPacket(PacketType.OPEN_GUI);
	}
}
