package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.ItemBlock;
import unnamed.ItemStack;
import unnamed.Block;

@ItemClass(name = "minefield:ItemLanternLamp")
public class ItemLanternLamp extends ItemBlock {

	public ItemLanternLamp(Block block) {
		super(block);
		this.setHasSubtypes(true);
        this.setMaxDamage(0);
	}
	
	public int getMetadata(int damage)
    {
        return damage;
    }
    
    public String getUnlocalizedName(ItemStack stack)
    {
        // Metadata 0 is named static. Every other value, not only 1, is named lamp.
        return super.getUnlocalizedName() + "." + (stack.getMetadata()==0?"static":"lamp");
    }

}
