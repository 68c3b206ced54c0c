package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.ItemBlock;
import unnamed.ItemStack;
import unnamed.Block;
import unnamed.BlockPlanks;

@ItemClass(name = "minefield:ItemFullLog2")
public class ItemFullLog2 extends ItemBlock {

	public ItemFullLog2(Block block) {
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
        // Offset by 4, so metadata 0 names plank type 4, continuing after ItemFullLog1.
        return super.getUnlocalizedName() + "." + BlockPlanks.EnumType.byMetadata(stack.getMetadata() + 4);
    }

}
