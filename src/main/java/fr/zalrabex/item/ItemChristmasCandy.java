package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import java.util.List;

import javax.annotation.Nullable;

import unnamed.EntityPlayer;
import unnamed.CreativeTabs;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ItemFood;
import unnamed.EnumAction;
import unnamed.World;
import unnamed.NonNullList;
import unnamed.I18n;
import unnamed.Potion;
import unnamed.PotionEffect;
import unnamed.EntityLivingBase;

@ItemClass(name = "minefield:ItemChristmasCandy")
public class ItemChristmasCandy extends ItemFood
{
    public ItemChristmasCandy()
    {
        this.setMaxStackSize(64);
    }

    @Nullable
    public ItemStack onItemUseFinish(ItemStack stack, World worldIn, EntityLivingBase entityLiving)
    {
        // The cast assumes only players finish eating this. Players outside creative mode lose one
        // item.
        if (!((EntityPlayer)entityLiving).capabilities.isCreativeMode)
        {
            stack.stackSize--;
        }

        // The effect is only rolled on the server.
        if (!worldIn.isRemote)
        {
        	Potion potion;
        	// Draws potion ids 1 to 23. It redraws while the result is instant damage, poison or
        	// wither, so only those three are excluded.
        	do {
            	potion = Potion.getPotionById(worldIn.rand.nextInt(23) + 1);
        	} while (potion.getName().equalsIgnoreCase("effect.instant_damage") || potion.getName().equalsIgnoreCase("effect.poison") || potion.getName().equalsIgnoreCase("effect.wither"));
        	System.out.println(potion.getName());
            // 600 ticks is 30 seconds at 20 ticks per second. Amplifier 1 means level II.
            PotionEffect effect = new PotionEffect(potion, 600, 1);
            entityLiving.addPotionEffect(effect);
        }

        return stack;
    }

	public void getSubItems(Item itemIn, CreativeTabs tab, NonNullList<ItemStack> subItems)
	{
		subItems.add(new ItemStack(itemIn, 1, 0));
	}

    public void addInformation(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced)
    {
    }

    public String getItemStackDisplayName(ItemStack stack)
    {
        // Prefixing "" turns a null translation into "null" instead of throwing on trim.
        return ("" + I18n.translateToLocal(this.getUnlocalizedNameInefficiently(stack) + ".name")).trim();
    }

    public EnumAction getItemUseAction(ItemStack stack)
    {
        return EnumAction.EAT;
    }

}
