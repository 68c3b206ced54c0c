/*
 * Client side of the NPC shop protocol. Once init has registered the plugin with the
 * PluginManager, incoming packets reach onRecievePacket. There an OPEN_BOUTIQUE packet becomes a
 * GuiNpcShop filled with categories and items, which is then opened. Every outgoing packet starts
 * with the PacketType id as an int, followed by any payload; the screen calls changeCategorie,
 * buyItem and closeBoutique to send them. The open screen is kept in gui, and closeBoutique clears
 * it.
 */
package fr.zalrabex.plugin.npcshop;

import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;
import fr.zalrabex.plugin.accessory.AccessoryType;

import io.netty.buffer.Unpooled;

import unnamed.et;

public class MfPluginNpcShop extends MfPlugin implements INetworkPlugin{
	
	/**
	 * Set in init, and every send method uses it, so none of them may run before init.
	 */
	PluginManager pm;
	GuiNpcShop gui;
	public MfPluginNpcShop(String name) {
		super(name);
	}

	@Override
	protected void init(PluginManager pm) {
		this.pm = pm;
		pm.registerNetworkEvent(this);

	}
	@Override
	public void onRecievePacket(int type,et packet) {
		// byTypeId returns null for an unknown id, which is ignored.
		PacketType packetType = PacketType.byTypeId(type);
		if(packetType == null)
			return;
		
		switch(packetType){
		case OPEN_BOUTIQUE:
			// Reads must follow the order the server writes: three strings read with e(255), then
			// the category count. Each category follows as its id, icon and item count, then its
			// items.
			String npcName = packet.e(255);
			String headUrl = packet.e(255);
			String message = packet.e(255);
			
			int categoryCount = packet.readInt();
			 gui = new GuiNpcShop(this, npcName, headUrl, message);
			for(int i = 0;i<categoryCount;i++){
				int categoryId = packet.readInt();
				int categoryIcon = packet.readInt();
				ShopCategory category = new ShopCategory(categoryId, categoryIcon);
				int itemCount = packet.readInt();
				for(int j = 0;j<itemCount;j++){
					int itemGuid = packet.readInt();
					int itemTypeId = packet.readInt();
					// fromId maps an unknown type id to TYPE_ITEM, so such an entry is read as an
					// item id and data.
					ShopItemType itemType = ShopItemType.fromId(itemTypeId);
					int priceInPc = packet.readInt();
					int quantity = packet.readInt();
					int stock = packet.readInt();
					int reputationId = packet.readInt();
					// Reputation level and name are present only when reputationId is above 0.
					// With 0, the level stays 0 and the name stays null.
					int reputationLevel = 0;
					String reputationName = null;
					if(reputationId>0){
						reputationLevel = packet.readInt();
						reputationName = packet.e(255);
					}
					// Each case must read exactly the fields the server wrote for that type.
					// Otherwise every later item and category is read from the wrong position.
					switch(itemType){
					case TYPE_ACCESSORY:
						String accessoryName = packet.e(255);
						int accessoryModelId = packet.readInt();
						int accessoryTypeId = packet.readInt();
						AccessoryType accessoryType = AccessoryType.fromId(accessoryTypeId);
						category.addItem(new AccessoryShopItem(itemGuid, priceInPc, quantity, stock, reputationId, reputationName, reputationLevel, accessoryName, accessoryType, accessoryModelId));
						break;
					case TYPE_ITEM:
						int itemId = packet.readInt();
						int itemData = packet.readInt();
						category.addItem(new ItemShopItem(itemGuid, priceInPc, quantity, stock, reputationId, reputationName, reputationLevel, itemId, itemData));
						break;
					case TYPE_MOUNT:
						int mountId = packet.readInt();
						category.addItem(new MountShopItem(itemGuid, priceInPc, quantity, stock, reputationId, reputationName, reputationLevel, mountId));
						break;
					case TYPE_TABARD:
						String tabardName = packet.e(255);
						String tabardTexture = packet.e(255);
						category.addItem(new TabardShopItem(itemGuid, priceInPc, quantity, stock, reputationId, reputationName, reputationLevel, tabardName, tabardTexture));
						break;
					}
				}
				// Categories are added in packet order, so the first one received is the one shown
				// when the screen opens.
				gui.addCategory(category);

			}
			// The screen is opened only after every category is in place, since its layout reads
			// the current category.
			pm.openGui(gui);
			break;
		case UPDATE_ITEM:
			if(gui != null){
				
			}
			break;
		}
		
	}
	
	public enum PacketType{
		OPEN_BOUTIQUE(0),
		CHANGE_CATEGEORIE(1),
		BUY_ITEM(2),
		UPDATE_ITEM(3),
		CLOSE(4);
		private final int id;
		PacketType(int id) {
			this.id = id;
		}
		public int getId(){
			return this.id;
		}
		public static PacketType byTypeId(int id){
			for(PacketType type : values()){
				if(type.getId() == id){
					return type;
				}
			}
			return null;
		}
	}
	
	public void sendPacket(PacketType packetType){
		et packet = new et(Unpooled.buffer());
		packet.writeInt(packetType.getId());
		pm.sendPacket(this, packet);
	}
	public void changeCategorie(int id){
		et packet = new et(Unpooled.buffer());
		packet.writeInt(PacketType.CHANGE_CATEGEORIE.getId());
		packet.writeInt(id);
		pm.sendPacket(this, packet);
	}
	public void buyItem(int guid){
		et packet = new et(Unpooled.buffer());
		packet.writeInt(PacketType.BUY_ITEM.getId());
		packet.writeInt(guid);
		pm.sendPacket(this, packet);
	}
	public void closeBoutique(){

		sendPacket(PacketType.CLOSE);
		pm.openGui(null);
		// Dropping the reference means an UPDATE_ITEM arriving after closing finds no screen.
		gui = null;
		
	}
	
	
}
