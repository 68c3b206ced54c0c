/*
 * Block with a single facing property D, set at placement from placer.bl().d() and stored in two
 * bits of metadata. a(int) and e are inverses for the four values WEST 0, EAST 1, NORTH 2 and
 * SOUTH 3. All three overridden boolean checks return false.
 */
package fr.zalrabex.block;

import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.aoi;
import unnamed.atl;
import unnamed.atm;
import unnamed.azs;
import unnamed.co;
import unnamed.cv;
import unnamed.sw;

@BlockClass(name = "minecraft:BlockDirrectionalCustomModel")
public class BlockDirrectionalCustomModel extends aoi
{
    public BlockDirrectionalCustomModel(azs material)
    {
        super(material);
    }

    @Override
    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
    {
        return this.t().a(D, placer.bl().d());
    }

    @Override
    public atl a(int meta)
    {
        atl state = this.t();
        // Only the low two bits count, so meta 6 gives NORTH.
        switch (meta & 3)
        {
            case 0:
                state = state.a(D, cv.WEST);
                break;
            case 1:
                state = state.a(D, cv.EAST);
                break;
            case 2:
                state = state.a(D, cv.NORTH);
                break;
            case 3:
                state = state.a(D, cv.SOUTH);
                break;
        }
        return state;
    }

    public int e(atl state)
    {
        int data = 0;
        // Any facing outside the four listed, such as UP or DOWN, shares WEST's 0 and so reads
        // back as WEST.
        switch (state.c(D))
        {
            case NORTH:
                data = 2;
                break;
            case SOUTH:
                data = 3;
                break;
            case EAST:
                data = 1;
                break;
            case WEST:
            default:
                data = 0;
                break;
        }
        return data;
    }

    protected afj w(atl state)
    {
        // The stack always has meta 0, whatever the facing.
        return new afj(afh.a(this), 1, 0);
    }

    protected atm b()
    {
        return new atm(this, D);
    }

    @Override
    public boolean b(atl state)
    {
        return false;
    }

    @Override
    public boolean c(atl state)
    {
        return false;
    }

    @Override
    public boolean b(ajw worldIn, co pos)
    {
        return false;
    }
}
