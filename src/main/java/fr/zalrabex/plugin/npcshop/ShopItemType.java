/*
 * Item kinds used in the shop packet, each with its numeric id. fromId falls back to TYPE_ITEM for
 * any id not listed.
 */
package fr.zalrabex.plugin.npcshop;

public enum ShopItemType {
	TYPE_ITEM(0),
	TYPE_MOUNT(1),
	TYPE_TABARD(2),
	TYPE_ACCESSORY(3);
	private final int id;
	
	ShopItemType(int id) {
		this.id = id;
	}
	
	public int getId(){
		return id;
	}
	
	public static ShopItemType fromId(int type){
		for(ShopItemType t : values()){
			if(t.getId() == type){
				return t;
			}
		}
		return TYPE_ITEM;
	}
}
