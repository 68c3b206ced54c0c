package fr.zalrabex.item;

import fr.zalrabex.block.IBlockHasWoodType;
import fr.zalrabex.block.ItemClass;

import unnamed.ItemBlock;
import unnamed.ItemStack;
import unnamed.Block;

@ItemClass(name = "minefield:ItemLeavesStairs")
public class ItemLeavesStairs extends ItemBlock {

	private final IBlockHasWoodType leaves;

	/**
	 * The block must implement IBlockHasWoodType. Every stack shares one name built from its wood
	 * type, whatever its metadata.
	 */
	public ItemLeavesStairs(Block block) {
		super(block);
		leaves = (IBlockHasWoodType) block;
        setMaxDamage(0);
        this.setHasSubtypes(true);
	}
	
    public String getUnlocalizedName(ItemStack stack)
    {
        return super.getUnlocalizedName() + "." + leaves.getWoodType().d();
    }

}
