/*
 * Shop entry for a mount, looked up once through MountManager when constructed. If that lookup
 * gives null, the name shows as "error" and render draws nothing. A mount with no icon also draws
 * nothing.
 */
package fr.zalrabex.plugin.npcshop;

import fr.zalrabex.plugin.mount.MountData;
import fr.zalrabex.plugin.mount.MountManager;

import unnamed.bes;
import unnamed.bfi;

public class MountShopItem extends ShoptItem{
	private  MountData mount;
	
	public MountShopItem(int guid, float price, int quantity, int stock, int reputationId, String reputationName, int reputationLevel, int mountId) {
		super(guid, price, quantity, stock, reputationId, reputationName, reputationLevel);
		this.mount = MountManager.getInstance().getMount(mountId);
	}

	@Override
	public String getName() {
		if(mount == null){
			return "error";
		}
		return mount.name;
	}

	public  MountData getMount() {
		return mount;
	}

	@Override
	public ShopItemType getType() {
		return ShopItemType.TYPE_MOUNT;
	}

	@Override
	public void render(float partialTicks) {
		if(mount != null){
			if(mount.getIcon() != null){
				bes.z().N().a(mount.getIcon());
				bfi.a(14, 13, 0, 0, 24, 32, 128, 64);
			}
		}
	}
	


}
