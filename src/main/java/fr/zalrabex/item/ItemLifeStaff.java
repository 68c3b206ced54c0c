package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.EnumAction;

@ItemClass(name = "minefield:ItemLifeStaff")
public class ItemLifeStaff extends Item {

	/**
	 * Single item with 100 uses. Using it shows the blocking pose.
	 */
	public ItemLifeStaff() {
		this.setMaxStackSize(1);
        this.setMaxDamage(100);
	}

    public EnumAction getItemUseAction(ItemStack stack) {
        return EnumAction.BLOCK;
    }
}
