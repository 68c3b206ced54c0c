/*
 * Client side of the accessory exchange. init registers the plugin for network events, so the
 * manager passes it packets from its channel along with the leading type int it has already read.
 * A RECIEVE_ACCESSORIES reply builds a new accessory screen from the packet and opens it. Each
 * send method writes a PacketType id followed by its fields and sends them through the manager on
 * this plugin's channel.
 */
package fr.zalrabex.plugin.accessory;

import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;

import io.netty.buffer.Unpooled;

import unnamed.et;

/**
 * Plugin d'accessoires
 *
 */
public class MfPluginAccessory extends MfPlugin implements INetworkPlugin {
	private PluginManager pm;
	private GuiAccessories gui;

	public MfPluginAccessory(String name) {
		super(name);
	}

	@Override
	protected void init(PluginManager pm) {
		// Every send method uses pm, so none may run before init.
		this.pm = pm;
		
		this.pm.registerNetworkEvent(this);
	}

	@Override
	public void onRecievePacket(int type, et packet) {
		// byTypeId returns null for ids outside 0 to 4. Valid ids for outgoing types reach the
		// default branch and are ignored.
		PacketType packetType = PacketType.byTypeId(type);
		
		// Type de packet inconnu
		if (packetType == null)
			return;
		
		switch (packetType) {
		case RECIEVE_ACCESSORIES:
			// A new screen replaces the old one on each reply, so accessoryChanged always notifies
			// the latest screen. Reads must follow the server's write order: accessory count and
			// entries, then tabard count and entries, then mouth and eye offsets.
			gui = new GuiAccessories(this);
			
			int accessoryCount = packet.readInt();
			for (int i = 0; i < accessoryCount; i++) {
				int accessoryId = packet.readInt();
				int typeId = packet.readInt();
				AccessoryType accessoryType = AccessoryType.fromId(typeId);
				int level = packet.readInt();
				String name = packet.e(255);
				String description = packet.e(255);
				
				gui.addAccessory(accessoryId, accessoryType, level, name, description);
			}
			
			int tabardCount = packet.readInt();
			for (int i = 0; i < tabardCount; i++) {
				int tabardId = packet.readInt();
				int level = packet.readInt();
				String name = packet.e(255);
				String description = packet.e(255);
				
				gui.addTabard(tabardId, level, name, description);
			}
				
			int mouthOffset = packet.readInt();
			gui.setAccessoriesOffset(AccessorySlot.SLOT_MOUTH, mouthOffset);
			
			int eyesOffset = packet.readInt();
			gui.setAccessoriesOffset(AccessorySlot.SLOT_EYE, eyesOffset);
				
			pm.openGui(gui);
				
			break;
		default:
			break;
		}
	}
	
	public enum PacketType {
		ASK_ACCESSORIES(0),
		RECIEVE_ACCESSORIES(1),
		EQUIP_ACCESSORY(2),
		CHANGE_ACCESSORY_OFFSET(3),
		EQUIP_TABARD(4);
		
		private final int id;
		
		private PacketType(int id) {
			this.id = id;
		}
		
		public int getId() {
			return id;
		}
		
		/**
		 * Linear scan that returns null for an unknown id, which onRecievePacket checks before its
		 * switch.
		 */
		public static PacketType byTypeId(int id) {
			for (PacketType type : values()) {
				if (type.getId() == id)
					return type;
			}
			
			return null;
		}
	}

	/**
	 * Envoie une demande de tous les accessoires possédés par le joueur au serveur
	 */
	public void sendOpenGui() {
		et packet = new et(Unpooled.buffer());
		
		packet.writeInt(PacketType.ASK_ACCESSORIES.getId());
		
		pm.sendPacket(this, packet);
	}
	
	/**
	 * Envoie l'offset d'un accessoire au serveur
	 * @param slot
	 * @param offset
	 */
	public void sendChangeAccessoryOffset(AccessorySlot slot, int offset) {
		et packet = new et(Unpooled.buffer());
		
		packet.writeInt(PacketType.CHANGE_ACCESSORY_OFFSET.getId());
		
		packet.writeInt(slot.getId());
		packet.writeInt(offset);
		
		pm.sendPacket(this, packet);
	}
	
	/**
	 * Envoie l'accessoire equipé au serveur
	 * @param accessorySlot
	 * @param accessoryId
	 */
	public void sendEquipAccessory(AccessorySlot accessorySlot, int accessoryId) {
		// The accessory id comes before the slot id here, while the offset packet writes the slot
		// first.
		et packet = new et(Unpooled.buffer());
		
		packet.writeInt(PacketType.EQUIP_ACCESSORY.getId());
		packet.writeInt(accessoryId);
		packet.writeInt(accessorySlot.getId());
		
		pm.sendPacket(this, packet);
	}
	
	/**
	 * Envoie un accessoire de type tabard
	 * @param tabardId
	 */
	public void sendEquipTabard(int tabardId) {
		et packet = new et(Unpooled.buffer());
		
		packet.writeInt(PacketType.EQUIP_TABARD.getId());
		packet.writeInt(tabardId);
		
		pm.sendPacket(this, packet);
	}
	
	/**
	 * Notifie le gui que l'accessoire a changé
	 */
	public void accessoryChanged() {
		// gui stays null until the first accessory list arrives, so earlier calls do nothing.
		if (gui != null)
			gui.notifyAccessoryChanged();
		
	}
}
