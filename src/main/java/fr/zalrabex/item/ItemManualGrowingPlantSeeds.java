/*
 * Item that sets the default state of its crops block at pos.a() and then calls itemstack.g(1).
 * This happens only when it is used on the UP face of a block that canSustainSeeds accepts.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.aay;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.alv;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.rk;

@ItemClass (name = "minefield:ItemManualGrowingPlantSeeds")
public class ItemManualGrowingPlantSeeds extends afh
{

	private final alu crops;

	public ItemManualGrowingPlantSeeds(alu crops)
	{
		this.crops = crops;

		this.a(aej.l);
	}

	@Override
	public rk a(aay playerIn, ajs worldIn, co pos, ri hand,
			cv facing, float hitX, float hitY, float hitZ)
	{
		afj itemstack = playerIn.b(hand);
		// The four checks run left to right and stop at the first one that fails; any failure
		// gives FAIL, not PASS.
		if (facing == cv.UP && playerIn.a(pos.a(facing), facing, itemstack) && this.canSustainSeeds(worldIn.o(pos)) && worldIn.d(pos.a()))
		{
			worldIn.a(pos.a(), this.crops.t());
			itemstack.g(1);
			return rk.SUCCESS;
		}
		else
		{
			return rk.FAIL;
		}
	}

	// Accepts only alv.c, alv.d and alv.ak; it is protected, so a subclass can widen the set.
	protected boolean canSustainSeeds(atl state)
	{
		return state.v() == alv.c || state.v() == alv.d || state.v() == alv.ak;
	}
}
