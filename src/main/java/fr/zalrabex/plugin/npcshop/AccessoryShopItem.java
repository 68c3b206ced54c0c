/*
 * Shop entry for an accessory. It keeps the accessory's display name and slot kind, and creates
 * its model from accessoryModelId when constructed. render draws that model in a shop slot only
 * once the model reports isReady, and leaves the slot empty until then. The slot kind picks a
 * fixed set of bqg calls that run before the model is drawn.
 */
package fr.zalrabex.plugin.npcshop;

import fr.zalrabex.plugin.accessory.AccessoryType;
import fr.zalrabex.plugin.md2.Md2Element;
import fr.zalrabex.plugin.md2.Md2ElementManager;

import unnamed.bqg;

public class AccessoryShopItem extends ShoptItem{
	private  String name;
	private  AccessoryType accessoryType;
	private  int accessoryModelId;
	private Md2Element accessoryModel;
	
	public AccessoryShopItem(int guid, float price, int quantity, int stock, int reputationId, String reputationName, int reputationLevel, String name, AccessoryType accessoryType, int accessoryModelId) {
		super(guid, price, quantity, stock, reputationId, reputationName, reputationLevel);
		this.name = name;
		this.accessoryType = accessoryType;
		this.accessoryModelId = accessoryModelId;
		// The model is requested once per entry. render checks isReady on each frame, so a model
		// that is not ready yet is skipped rather than waited for.
		this.accessoryModel = Md2ElementManager.getInstance().createNewElement(accessoryModelId);
	}
	
	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public ShopItemType getType() {
		return ShopItemType.TYPE_ACCESSORY;
	}

	@Override
	public void render(float partialTicks) {
		// bqg.G and bqg.H run on every path, whether or not the model is ready, so the two calls
		// stay paired.
		bqg.G();
		if(accessoryModel.isReady()){
			// The cases differ mostly in the second argument of bqg.c (FOOT 0, BACK 5, HAT 60).
			// CHESTPLATE adds a bqg.b call with 180. PET uses 6 as the first argument and swaps
			// the 0, -1, 0 call for the 180 one. A type with no case here makes none of these
			// calls before drawing.
			switch(accessoryType){
			case ARM:
				bqg.c(28, 20, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(30, 0, -1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			case BACK:
				bqg.c(28, 5, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(30, 0, -1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			case CHESTPLATE:
				bqg.c(28, 10, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(30, 0, -1, 0);
				bqg.b(180, 0, 1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			case EYE:
				bqg.c(28, 45, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(30, 0, -1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			case FOOT:
				bqg.c(28, 0, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(30, 0, -1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			case HAND:
				bqg.c(28, 10, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(30, 0, -1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			case HAT:
				bqg.c(28, 60, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(30, 0, -1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			case LEG:
				bqg.c(28, 10, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(30, 0, -1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			case MOUTH:
				bqg.c(28, 30, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(30, 0, -1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			case PET:
				bqg.c(6, 40, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(180, 0, 1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			case SHOULDER:
				bqg.c(28, 30, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(30, 0, -1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			case WRIST:
				bqg.c(28, 30, 0.0F);
				bqg.b(30, -1, 0, 0);
				bqg.b(30, 0, -1, 0);
				bqg.b(-50, -50.0F, 50.0F);
				break;
			}
			accessoryModel.renderAsHeadAccessoire(0, partialTicks, false);
		}
		bqg.H();
	}

}
