/*
 * Places the stored block where the player clicks. It picks a target position, checks the stack
 * and the spot, then sets the state and runs the block's callback. It then plays a sound and
 * removes one from the stack. When playerIn.aM() is false, the ItemPotion handling runs instead.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;
import fr.zalrabex.plugin.parameters.Parameter;

import unnamed.aay;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.alv;
import unnamed.aqs;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;
import unnamed.nn;
import unnamed.no;
import unnamed.ri;
import unnamed.rk;

@ItemClass(name = "minefield:ItemBeer")
public class ItemBeer extends ItemPotion {

	private alu block;

	public ItemBeer(alu entity, Parameter applyedParameter) {
		super(applyedParameter);
		block = entity;
	}

	@Override
	public rk a(aay playerIn, ajs worldIn, co pos, ri hand, cv facing, float hitX,
			float hitY, float hitZ) {
		afj stack = playerIn.b(hand);

		if (!playerIn.aM())
		{
			return super.a(playerIn, worldIn, pos, hand, facing, hitX, hitY, hitZ);
		}
		else
		{
			atl state = worldIn.o(pos);
			alu stateBlock = state.v();



			// A clicked alv.aH block whose aqs.a_4 value is below 1 keeps its position and forces
			// facing UP. Any other block that fails a(worldIn, pos) shifts the position one step
			// toward facing.
			if (stateBlock == alv.aH && ((Integer)state.c(aqs.a_4)).intValue() < 1)
			{
				facing = cv.UP;
			}
			else if (!stateBlock.a((ajw)worldIn, pos))
			{
				pos = pos.a(facing);
			}

			// These cases end in PASS with nothing changed: a count of zero, a failed playerIn.a
			// check, or height 255 when the block's default state reports a().
			if (stack.c == 0)
			{
				return rk.PASS;
			} else if (!playerIn.a(pos, facing, stack)) {
				return rk.PASS;
            } else if (pos.q() == 255 && this.block.q(block.t()).a()) {
            	return rk.PASS;
            } else if (worldIn.a(this.block, pos, false, facing, null)) {
            	// The stack's j() value is turned into metadata by this item's a(int), which
            	// onBlockPlaced uses to build the state.
            	int i = this.a(stack.j());
            	atl iblockstate1 = block.onBlockPlaced(worldIn, pos, facing, hitX, hitY, hitZ, i, playerIn, hand);

				// Only when setting the state with flag 3 succeeds is the state re-read, the
				// callback run, the sound played and the count lowered. SUCCESS is returned either
				// way.
				if (worldIn.a(pos, iblockstate1, 3))
				{
					iblockstate1 = worldIn.o(pos);

					if (iblockstate1.v() == this.block)
					{
						block.a(worldIn, pos, iblockstate1, playerIn, stack);
					}

					worldIn.a(null, pos, nn.gP, no.BLOCKS, 0.5F, worldIn.r.nextFloat() * 0.25F + 0.6F);
					--stack.c;
				}

            	return rk.SUCCESS;
            } else {
            	return rk.PASS;
            }
		}
	}
}
