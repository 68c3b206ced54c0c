/*
 * Item whose crops and soil blocks go to the agb superclass, while a separate block is kept for
 * placement. When playerIn.aM() is true, a use on a block tries ItemPlaceBlockHelper with that
 * block and gives SUCCESS or PASS. Otherwise the superclass's a(...) runs with its crops and soil.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.aay;
import unnamed.agb;
import unnamed.ajs;
import unnamed.alu;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.rk;

@ItemClass (name = "minefield:ItemMFSeedFood")
public class ItemMFSeedFood extends agb
{

	// May differ from crops; only this block is placed in the aM() branch.
	private final alu block;

	public ItemMFSeedFood(int healAmount, float saturation, alu crops, alu soil, alu block)
	{
		super(healAmount, saturation, crops, soil);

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
				return rk.PASS;
			}
		}
	    else
	    {
	        return super.a(playerIn, worldIn, pos, hand, side, hitX, hitY, hitZ);
	    }
	}
}
