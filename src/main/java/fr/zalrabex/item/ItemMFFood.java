/*
 * Item built from an amount, saturation and wolf-food flag that also holds a block to place. When
 * it is used on a block and playerIn.aM() is true, the stored block is placed through
 * ItemPlaceBlockHelper. Otherwise the superclass's own a(...) handles the use.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.aay;
import unnamed.afd;
import unnamed.ajs;
import unnamed.alu;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.rk;

@ItemClass (name = "minefield:ItemMFFood")
public class ItemMFFood extends afd
{
	private final alu block;

	public ItemMFFood(int amount, float saturation, boolean isWolfFood, alu block)
	{
		super(amount, saturation, isWolfFood);

		this.block = block;
	}

	@Override
	public rk a(aay playerIn, ajs worldIn, co pos, ri hand,
			cv side, float hitX, float hitY, float hitZ)
	{
		if(playerIn.aM())
		{
			if (ItemPlaceBlockHelper.placeBlockFromPlayerHand(
					this.block, this, playerIn, worldIn, pos, hand, side, hitX, hitY, hitZ))
			{
				return rk.SUCCESS;
			}
			else
			{
				// A failed placement returns PASS and does not fall back to the superclass
				// handling.
				return rk.PASS;
			}
		}
	    else
	    {
	        return super.a(playerIn, worldIn, pos, hand, side, hitX, hitY, hitZ);
	    }
	}
}
