/*
 * Item with use action EAT. Its a(afj, ajs, sw) removes one from the stack unless bK.d is set.
 * When worldIn.E is false, it also applies a random potion effect. Only damage 0 is listed, and
 * the tooltip hook adds nothing.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import java.util.List;

import javax.annotation.Nullable;

import unnamed.aay;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.afd;
import unnamed.agu;
import unnamed.ajs;
import unnamed.dd;
import unnamed.I18n;
import unnamed.Potion;
import unnamed.PotionEffect;
import unnamed.sw;

@ItemClass(name = "minefield:ItemChristmasCandy")
public class ItemChristmasCandy extends afd
{
    public ItemChristmasCandy()
    {
        this.d(64);
    }

    @Nullable
    public afj a(afj stack, ajs worldIn, sw entityLiving)
    {
        // The entity is cast to aay before bK.d is read, so it must be one.
        if (!((aay)entityLiving).bK.d)
        {
            stack.c--;
        }

        if (!worldIn.E)
        {
        	Potion potion;
        	do {
            	// nextInt(23) + 1 draws ids 1 through 23. The loop redraws until the name is none
            	// of effect.harm, effect.poison or effect.wither.
            	potion = Potion.getPotionById(worldIn.r.nextInt(23) + 1);
        	} while (potion.getName().equalsIgnoreCase("effect.harm") || potion.getName().equalsIgnoreCase("effect.poison") || potion.getName().equalsIgnoreCase("effect.wither"));
        	System.out.println(potion.getName());
            // Duration 600 ticks (30 seconds) at amplifier 1, which is level II.
            PotionEffect effect = new PotionEffect(potion, 600, 1);
            entityLiving.addPotionEffect(effect);
        }

        return stack;
    }

	public void a(afh itemIn, aej tab, dd<afj> subItems)
	{
		subItems.add(new afj(itemIn, 1, 0));
	}

    public void a(afj stack, aay playerIn, List tooltip, boolean advanced)
    {
    }

    public String getItemStackDisplayName(afj stack)
    {
        // Prefixing "" turns a null translation into the text "null" before trim().
        return ("" + I18n.translateToLocal(this.getUnlocalizedNameInefficiently(stack) + ".name")).trim();
    }

    public agu f(afj stack)
    {
        return agu.EAT;
    }

}
