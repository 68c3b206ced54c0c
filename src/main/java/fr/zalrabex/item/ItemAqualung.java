package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.EntityPlayer;
import unnamed.ItemArmor;
import unnamed.ItemStack;
import unnamed.World;
import unnamed.EnumHand;
import unnamed.EnumActionResult;
import unnamed.ActionResult;
import unnamed.EntityEquipmentSlot;

/**
 * Wearable item. Right-clicking moves the held stack into the armour slot it was built for, but
 * only when that slot is empty.
 */
@ItemClass(name = "minefield:ItemAqualung")
public class ItemAqualung extends ItemArmor {

	public ItemAqualung(EntityEquipmentSlot armor) {
		super(ItemArmor.ArmorMaterial.LEATHER, 0, armor);
		this.setMaxStackSize(1);
		armorType = armor;
	}

	public EntityEquipmentSlot armorType;

	@Override
	public ActionResult<ItemStack> onItemRightClick(World itemStackIn, EntityPlayer worldIn, EnumHand playerIn)
    {
        ItemStack heldItem = worldIn.getHeldItem(playerIn);
        ItemStack itemInSlot = worldIn.getItemStackFromSlot(armorType);
        if (itemInSlot.isEmpty())
        {
            // The copy goes into the slot and the held stack is then emptied, so the item moves
            // instead of being duplicated.
            worldIn.setItemStackToSlot(armorType, heldItem.copy());
            heldItem.setCount(0);
            return new ActionResult(EnumActionResult.SUCCESS, heldItem);
        }
        else
        {
            // An occupied slot leaves the held stack unchanged.
            return new ActionResult(EnumActionResult.FAIL, heldItem);
        }
    }

}
