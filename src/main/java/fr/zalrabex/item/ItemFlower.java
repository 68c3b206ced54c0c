package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.ItemBlock;
import unnamed.CreativeTabs;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Block;
import unnamed.BlockFlower;
import unnamed.NonNullList;

@ItemClass(name = "minefield:ItemFlower")
public class ItemFlower extends ItemBlock {

	public ItemFlower(Block block) {
		super(block);
		this.setHasSubtypes(true);
		this.setMaxDamage(0);
		this.setCreativeTab(block.getCreativeTabToDisplayOn());
	}
	
	public int getMetadata(int damage)
    {
        return damage;
    }
	
	@Override
    public void getSubItems(Item itemIn, CreativeTabs tab, NonNullList<ItemStack> subItems) {
        // Only flower types in the MINEFIELD colour group are listed. Each entry uses the type's
        // own meta, not a running index.
        for (BlockFlower.EnumFlowerType type : BlockFlower.EnumFlowerType.getTypes(BlockFlower.EnumFlowerColor.MINEFIELD)) {
            subItems.add(new ItemStack(itemIn, 1, type.getMeta()));
        }
    }

    public String getUnlocalizedName(ItemStack stack) {
        // The suffix looks the type up by metadata in that same group.
        return super.getUnlocalizedName(stack) + "." + BlockFlower.EnumFlowerType.getType(BlockFlower.EnumFlowerColor.MINEFIELD, stack.getMetadata()).getName();
    }

}
