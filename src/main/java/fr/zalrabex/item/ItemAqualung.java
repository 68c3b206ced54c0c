/*
 * Item built for one equipment slot, with the LEATHER constant and 0 passed up. On use it puts the
 * held stack's l() result into that slot and calls e(0) on the held stack.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.aay;
import unnamed.adp;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ri;
import unnamed.rk;
import unnamed.rl;
import unnamed.ss;

@ItemClass(name = "minefield:ItemAqualung")
public class ItemAqualung extends adp {

	public ItemAqualung(ss armor) {
		super(adp.a.LEATHER, 0, armor);
		this.d(1);
		armorType = armor;
	}

	public ss armorType;

	@Override
	public rl<afj> a(ajs itemStackIn, aay worldIn, ri playerIn)
    {
        afj heldItem = worldIn.b(playerIn);
        afj itemInSlot = worldIn.b(armorType);
        // This happens only when the slot's stack reports b(); otherwise the held stack is
        // returned with FAIL.
        if (itemInSlot.b())
        {
            worldIn.a(armorType, heldItem.l());
            heldItem.e(0);
            return new rl(rk.SUCCESS, heldItem);
        }
        else
        {
            return new rl(rk.FAIL, heldItem);
        }
    }

}
