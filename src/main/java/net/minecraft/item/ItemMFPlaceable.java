/*
 * Hands a use on a block either to the block placement helper or to the base item, depending on
 * playerIn.aM().
 */
package net.minecraft.item;

import fr.zalrabex.block.ItemClass;
import fr.zalrabex.item.ItemPlaceBlockHelper;

import unnamed.aay;
import unnamed.afh;
import unnamed.ajs;
import unnamed.alu;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.rk;

/**
 * Plain item that places its block when used on a block while sneaking, as ItemMFFood does.
 */
@ItemClass (name = "minefield:ItemMFPlaceable")
public class ItemMFPlaceable extends afh
{
	private final alu block;

	public ItemMFPlaceable(alu block)
	{
		this.block = block;
	}

	@Override
	public rk a(aay playerIn, ajs worldIn, co pos, ri hand,
			cv side, float hitX, float hitY, float hitZ)
	{
		// When aM() is true, only the helper decides: SUCCESS if it returns true, otherwise PASS,
		// and the base item is never asked.
		if(playerIn.aM())
		{
			if (ItemPlaceBlockHelper.placeBlockFromPlayerHand(
					this.block, this, playerIn, worldIn, pos, hand, side, hitX, hitY, hitZ))
			{
				return rk.SUCCESS;
			}
			else
			{
				return rk.PASS;
			}
		}
		else
		{
			return super.a(playerIn, worldIn, pos, hand, side, hitX, hitY, hitZ);
		}
	}
}
