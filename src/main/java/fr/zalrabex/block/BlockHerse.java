/*
 * Extends BlockMinefieldAxisXZWithVariant with an UNDER_CHAIN flag, which c recomputes from
 * whether the block at pos.a() is a BlockChain.
 */
package fr.zalrabex.block;

import unnamed.ajw;
import unnamed.atl;
import unnamed.atx;
import unnamed.azs;
import unnamed.co;
import unnamed.cv;

@BlockClass(name="minefield:BlockHerse")
public class BlockHerse extends BlockMinefieldAxisXZWithVariant
{
    private static final atx UNDER_CHAIN = atx.a("under_chain");

    public BlockHerse(azs materialIn, PropertyMinefield variant) {
        // variant is passed both as the variant and again after AXIS and UNDER_CHAIN in the
        // property list.
        super(materialIn, materialIn.r(), variant, AXIS, UNDER_CHAIN, variant);

        // Default state: AXIS X and UNDER_CHAIN false.
        y(A.b().a(AXIS, cv.a.X).a(UNDER_CHAIN, Boolean.valueOf(false)));
    }

    @Override
    public atl c(atl state, ajw worldIn, co pos)
    {
        boolean underChain =  worldIn.o(pos.a()).v() instanceof BlockChain;
        return state.a(UNDER_CHAIN, Boolean.valueOf(underChain));
    }
}
