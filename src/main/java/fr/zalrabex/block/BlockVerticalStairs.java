package fr.zalrabex.block;

import java.util.List;

import unnamed.aej;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.atl;
import unnamed.atm;
import unnamed.aty;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.sn;
import unnamed.sw;

/**
 * Stairs turned on their side: seen from above, a full-height L of three quarters. The block takes
 * its model block's material, map colour, hardness, resistance and sound. Metadata holds FACING.
 */
@BlockClass(name = "minefield:BlockVerticalStairs")
public class BlockVerticalStairs extends alu
{
    /**
     * The full half lies on the FACING side, the quarter beside it on the side counter-clockwise
     * of FACING. The open quarter is thus opposite FACING, clockwise.
     */
    public static final aty FACING = aty.a("facing", cv.c.HORIZONTAL);

    public BlockVerticalStairs(atl modelState)
    {
        super(modelState.v().q(modelState), modelState.v().r(modelState));
        alu modelBlock = modelState.v();
        this.y(A.b().a(FACING, cv.NORTH));
        this.c(modelBlock.getBlockHardness(modelState, null, null));
        // The model's stored resistance is getExplosionResistance * 5, and b() stores its argument * 3.
        this.b(modelBlock.getExplosionResistance((sn) null) * 5.0F / 3.0F);
        this.a(modelBlock.w());
        this.d(255);
        this.a(aej.b);
    }

    @Override
    protected atm b()
    {
        return new atm(this, FACING);
    }

    @Override
    public atl a(int meta)
    {
        return this.t().a(FACING, cv.b(meta & 3));
    }

    @Override
    public int e(atl state)
    {
        return state.c(FACING).b();
    }

    @Override
    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
    {
        // The open quarter is the corner nearest the placer.
        cv sideX = placer.p >= pos.p() + 0.5D ? cv.EAST : cv.WEST;
        cv sideZ = placer.r >= pos.r() + 0.5D ? cv.SOUTH : cv.NORTH;
        cv full = clockwise(sideX.d()) == sideZ ? sideX.d() : sideZ.d();
        return this.t().a(FACING, full);
    }

    private static cv clockwise(cv facing)
    {
        return facing.f().d();
    }

    /**
     * Box of the part of the cell on every given horizontal side: one side gives a half, two
     * perpendicular sides a quarter.
     */
    private static bdt part(cv... sides)
    {
        double x0 = 0.0D, x1 = 1.0D, z0 = 0.0D, z1 = 1.0D;
        for (cv side : sides)
        {
            switch (side)
            {
                case WEST: x1 = 0.5D; break;
                case EAST: x0 = 0.5D; break;
                case NORTH: z1 = 0.5D; break;
                default: z0 = 0.5D; break;
            }
        }
        return new bdt(x0, 0.0D, z0, x1, 1.0D, z1);
    }

    @Override
    public void a(atl state, ajs worldIn, co pos, bdt entityBox, List<bdt> collidingBoxes, sn entityIn, boolean flag)
    {
        cv facing = state.c(FACING);
        a(pos, entityBox, collidingBoxes, part(facing));
        a(pos, entityBox, collidingBoxes, part(facing.d(), facing.f()));
    }

    @Override
    public boolean isFaceSolid(atl state, ajw blockAccess, co pos, cv facing)
    {
        // The full half covers the FACING face; with the quarter, the counter-clockwise face too.
        cv stairFacing = state.c(FACING);
        return facing == stairFacing || facing == stairFacing.f();
    }

    @Override
    public boolean getUseNeighborBrightness(atl state)
    {
        return true;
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
}
