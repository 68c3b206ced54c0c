package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.CreativeTabs;
import unnamed.Item;

@ItemClass(name = "minefield:ItemBoardChange")
public class ItemBoardChange extends Item {

	/**
	 * Single item that wears out after 512 uses and is held like a tool.
	 */
	public ItemBoardChange() {
		this.setMaxStackSize(1);
        this.setMaxDamage(512);
        setCreativeTab(CreativeTabs.i);
	}
	
    public boolean isFull3D() {
		return true;
	}
}
