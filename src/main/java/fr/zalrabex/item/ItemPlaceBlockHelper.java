/*
 * Static routine shared by ItemMFFood and ItemMFSeedFood that places a given block from the
 * player's held stack. It settles the position and side, then runs ordered checks that return
 * false early. After that it writes the state the block derives from the item's a(int) of the
 * stack's j(), using flag 3, plays a sound and decrements the stack's c.
 */
package fr.zalrabex.item;

import unnamed.aay;
import unnamed.afh;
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

public class ItemPlaceBlockHelper
{
	public static boolean placeBlockFromPlayerHand(
			alu block, afh item, aay playerIn, ajs worldIn, co pos, ri hand, cv side,
    		float hitX, float hitY, float hitZ)
    {
        atl iblockstate = worldIn.o(pos);
        alu block1 = iblockstate.v();

        // An alv.aH block whose aqs.a_4 value is below 1 is replaced in place, with side forced to
        // UP. Otherwise pos moves to pos.a(side), unless block1.a(worldIn, pos) is true.
        if (block1 == alv.aH && iblockstate.c(aqs.a_4).intValue() < 1)
        {
            side = cv.UP;
        }
        else if (!block1.a((ajw) worldIn, pos))
        {
            pos = pos.a(side);
        }

        afj itemstack = playerIn.b(hand);

        if (itemstack.c == 0)
        {
            return false;
        }
        else if (!playerIn.a(pos, side, itemstack))
        {
            return false;
        }
        else if (pos.q() == 255 && block.q(block.t()).a())
        {
            return false;
        }
        else if (worldIn.a(block, pos, false, side, null))
        {
            int i = item.a(itemstack.j());
            atl iblockstate1 = block.a(worldIn, pos, side, hitX, hitY, hitZ, i, playerIn);

            // The method returns true once the placement check passes, even when this write fails;
            // c is decremented only when the write succeeds.
            if (worldIn.a(pos, iblockstate1, 3))
            {
                // Re-read so that the follow-up block.a(...) call runs only if the stored block is
                // still this block.
                iblockstate1 = worldIn.o(pos);

                if (iblockstate1.v() == block)
                {
                    block.a(worldIn, pos, iblockstate1, playerIn, itemstack);
                }

                worldIn.a(null, pos, nn.gP, no.BLOCKS, 0.5F, worldIn.r.nextFloat() * 0.25F + 0.6F);
                itemstack.c--;
            }

            return true;
        }
        else
        {
            return false;
        }
    }
}
