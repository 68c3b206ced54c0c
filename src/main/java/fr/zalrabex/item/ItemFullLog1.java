package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.ItemBlock;
import unnamed.ItemStack;
import unnamed.Block;
import unnamed.BlockPlanks;

@ItemClass(name = "minefield:ItemFullLog1")
public class ItemFullLog1 extends ItemBlock {

	public ItemFullLog1(Block block) {
		super(block);
		setMaxDamage(0);
        this.setHasSubtypes(true);
	}
	
	public int getMetadata(int damage)
    {
        return damage;
    }
	
    public String getUnlocalizedName(ItemStack stack)
    {
        // Metadata 0 to 3 names the first four plank types. ItemFullLog2 continues from 4.
        return super.getUnlocalizedName() + "." + BlockPlanks.EnumType.byMetadata(stack.getMetadata());
    }

}
