/*
 * Item built on ads with material afh.a.SUPER. Its a(afj, ajs, atl, co, sw) returns true at once
 * for alv.t and alv.u and skips the superclass call for them; for any other state it defers to
 * super.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.ads;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alv;
import unnamed.atl;
import unnamed.co;
import unnamed.sw;

@ItemClass (name = "minefield:ItemPerfectAxe")
public class ItemPerfectAxe extends ads
{

	public ItemPerfectAxe()
	{
		super(afh.a.SUPER);
	}

	@Override
	public boolean a(afj stack, ajs worldIn, atl state, co pos,
			sw entityLiving)
	{
        if (state.v() == alv.t || state.v() == alv.u)
        {
        	return true;
        }

        return super.a(stack, worldIn, state, pos, entityLiving);
	}
}
