/*
 * Item whose block-use handler reads the clicked state and its v() block, does nothing with them,
 * and always returns PASS.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.aay;
import unnamed.afh;
import unnamed.ajs;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.rk;

@ItemClass(name = "minefield:ItemJewel")
public class ItemJewel extends afh {

	@Override
	public rk a(aay playerIn, ajs worldIn, co pos, ri hand, cv facing, float hitX,
			float hitY, float hitZ) {
    	atl blockState = worldIn.o(pos);
    	if (blockState != null) {
    		blockState.v();
    	}
    	
		return rk.PASS;
	}
}
