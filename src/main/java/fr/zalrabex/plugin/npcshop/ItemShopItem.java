/*
 * Shop entry for a plain game item. When constructed, it builds an afj from afh.c(itemId), a count
 * of 1 and itemData, takes its name from that object, and draws it with the renderer from
 * bes.z().ad().
 */
package fr.zalrabex.plugin.npcshop;

import unnamed.afh;
import unnamed.afj;
import unnamed.beq;
import unnamed.bes;
import unnamed.bqg;
import unnamed.bvh;

public class ItemShopItem extends ShoptItem{
	private afj item;
	private int itemId;
	private int ItemData;
	
	public ItemShopItem(int guid, float price, int quantity, int stock, int reputationId, String reputationName, int reputationLevel, int itemId, int itemData) {
		super(guid, price, quantity, stock, reputationId, reputationName, reputationLevel);
		this.itemId = itemId;
		this.ItemData = itemData;
		this.item = new afj(afh.c(itemId),1,itemData);
	}

	@Override
	public String getName() {
		return item.r();
	}

	@Override
	public ShopItemType getType() {
		return ShopItemType.TYPE_ITEM;
	}

	@Override
	public void render(float partialTicks){
		beq.c();
		bvh itemRender = bes.z().ad();
		bqg.c(0, 0, 32.0F);
		// a_3 is raised to 100 only for this draw and set back to 0 right after it.
		itemRender.a_3 = 100.0F;
		bqg.a(2.5D, 2.5D, 1);
		itemRender.b(item,3,7);
		itemRender.a_3 = 0.0F;
	}
	
}
