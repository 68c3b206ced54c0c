/*
 * Stairs block built from a given state; it returns ajk.CUTOUT from f() and returns false from
 * isFaceSolid for every face.
 */
package fr.zalrabex.block;

import unnamed.ajk;
import unnamed.ajw;
import unnamed.aqy;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;

@BlockClass(name = "minefield:BlockTransparentStairs")
public class BlockTransparentStairs extends aqy {
    public BlockTransparentStairs(atl state) {
        super(state);
    }

    @Override
    public ajk f() {
        return ajk.CUTOUT;
    }

    @Override
    public boolean isFaceSolid(atl state, ajw blockAccess, co pos, cv facing) {
        return false;
    }
}
