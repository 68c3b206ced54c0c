package fr.zalrabex.item;

import fr.zalrabex.block.BlockClothStairs;
import fr.zalrabex.block.ItemClass;

import unnamed.ItemBlock;
import unnamed.CreativeTabs;
import unnamed.ItemStack;
import unnamed.Block;

@ItemClass(name = "minefield:ItemClothStairs")
public class ItemClothStairs extends ItemBlock {

	public ItemClothStairs(Block block) {
		super(block);
        setMaxDamage(0);
        this.setHasSubtypes(true);
        setCreativeTab(CreativeTabs.c);
	}
	
	/**
	 * Item damage becomes the placed metadata unchanged.
	 */
	public int getMetadata(int damage)
    {
        return damage;
    }
	
    public String getUnlocalizedName(ItemStack stack)
    {
        // The base name comes from the no-argument getter. The suffix is the string form of the
        // colour for the stack's metadata.
        return super.getUnlocalizedName() + "." + BlockClothStairs.EnumColor.byMetadata(stack.getMetadata());
    }

}
