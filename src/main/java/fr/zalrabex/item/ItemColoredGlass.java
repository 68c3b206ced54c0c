package fr.zalrabex.item;

import fr.zalrabex.block.BlockMinefieldStainedGlass;
import fr.zalrabex.block.ItemClass;

import unnamed.ItemBlock;
import unnamed.ItemStack;
import unnamed.Block;

@ItemClass(name = "minefield:ItemColoredGlass")
public class ItemColoredGlass extends ItemBlock {

	public ItemColoredGlass(Block block)
	{
		super(block);
        setMaxDamage(0);
        this.setHasSubtypes(true);
	}

	/**
	 * Damage passes straight through as block metadata.
	 */
	public int getMetadata(int damage)
    {
        return damage;
    }
	
    public String getUnlocalizedName(ItemStack stack)
    {
        // The name suffix is the colour name for the stack's metadata.
        return super.getUnlocalizedName() + "." + BlockMinefieldStainedGlass.EnumMinefieldColor.byMetadata(stack.getMetadata()).getName();
    }

}
