/*
 * Implements a chain lying flat along X or Z that links to a separate BlockChain named by the
 * chainBlock property. setProperty stores that name from JSON and onAllBlocksCreated resolves it,
 * so chain stays null until that hook runs, and any link check made earlier compares against null.
 * c recomputes the four link flags from the neighbours on each call, while meta keeps only AXIS.
 * Placement sets AXIS across the placer's view.
 */
package fr.zalrabex.block;

import com.google.gson.JsonElement;

import javax.annotation.Nonnull;

import unnamed.ajk;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.atl;
import unnamed.atm;
import unnamed.atx;
import unnamed.atz;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.sw;

@BlockClass(name="minefield:BlockHorizontalChain")
public class BlockHorizontalChain extends alu
{
    /**
     * Limited to X and Z, so e only ever returns 1 or 2.
     */
    public static final atz<cv.a> AXIS = atz.a("axis", cv.a.class, new cv.a[] {cv.a.X, cv.a.Z});
    public static final atx LINK_TOP = atx.a("link_top");
    public static final atx LINK_BOTTOM = atx.a("link_bottom");
    public static final atx LINK_NORTH = atx.a("link_north");
    public static final atx LINK_SOUTH = atx.a("link_south");

    private final bdt CHAIN_AABB_X = new bdt(0.30000001192092896D, 0.30000001192092896D, 1.0D, 0.699999988079071D, 0.699999988079071D, 0.0D);
    private final bdt CHAIN_AABB_Z = new bdt(1.0D, 0.30000001192092896D, 0.30000001192092896D, 0.0D, 0.699999988079071D, 0.699999988079071D);

    private BlockChain chain = null;
    private String chainName = null;

    @Override
    public void onAllBlocksCreated()
    {
        // Resolved from the name stored by setProperty, so setProperty must run first; the cast
        // requires that name to belong to a BlockChain.
        chain = (BlockChain)alu.b(chainName);
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value)
    {
        if(key.equalsIgnoreCase("chainBlock")) {
            // The value must be a JsonElement holding a string; any other key is passed on to the
            // superclass.
            chainName = ((JsonElement) value).getAsString();
            return true;
        }

        return super.setProperty(key, value);
    }

    public BlockHorizontalChain(azs materialIn)
    {
        super(materialIn);
        y(A.b().a(AXIS, cv.a.X).a(LINK_TOP, Boolean.valueOf(false)).a(LINK_BOTTOM, Boolean.valueOf(false)).a(LINK_NORTH, Boolean.valueOf(false)).a(LINK_SOUTH, Boolean.valueOf(false)));
    }

    @Override
    public bdt b(atl state, ajw source, co pos)
    {
        cv.a axis = (cv.a)state.c(AXIS);
        if (axis == cv.a.X)
            return CHAIN_AABB_X;
        else if (axis == cv.a.Z)
            return CHAIN_AABB_Z;
        return k;
    }

    @Override
    public ajk f()
    {
        return ajk.CUTOUT;
    }

    @Override
    public atl c(atl state, ajw worldIn, co pos)
    {
        // LINK_TOP comes from pos.a() and LINK_BOTTOM from pos.b(); each is true only when that
        // neighbour is the resolved chain block.
        atl blockState = worldIn.o(pos.a());
        state = state.a(LINK_TOP, Boolean.valueOf(blockState.v() == chain));

        blockState = worldIn.o(pos.b());
        state = state.a(LINK_BOTTOM, Boolean.valueOf(blockState.v() == chain));

        // AXIS is read from the state stored in the world at pos, not from the state parameter,
        // and decides which two horizontal neighbours are checked: pos.c() and pos.d() for X,
        // pos.f() and pos.e() for Z.
        cv.a axis = ((cv.a)worldIn.o(pos).c(AXIS));
        if(axis == cv.a.X) {
            blockState = worldIn.o(pos.c());
            // A neighbour counts if it is the chain block, or another of this block on a different
            // axis; && binds tighter than ||, giving the same grouping as the explicit brackets in
            // the Z branch.
            state = state.a(LINK_NORTH, Boolean.valueOf(blockState.v() == chain || blockState.v() == this && blockState.c(AXIS)!=cv.a.X));

            blockState = worldIn.o(pos.d());
            state = state.a(LINK_SOUTH, Boolean.valueOf(blockState.v() == chain || blockState.v() == this && blockState.c(AXIS)!=cv.a.X));
        } else {
            blockState = worldIn.o(pos.f());
            state = state.a(LINK_NORTH, Boolean.valueOf(blockState.v() == chain || (blockState.v() == this && blockState.c(AXIS)!=cv.a.Z)));

            blockState = worldIn.o(pos.e());
            state = state.a(LINK_SOUTH, Boolean.valueOf(blockState.v() == chain || (blockState.v() == this && blockState.c(AXIS)!=cv.a.Z)));
        }

        return state;
    }

    @Override
    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
    {
        atl state = super.a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);

        // The chain runs across the placer's view direction
        cv.a axis = placer.bl().k();
        // Example: a placer whose bl().k() is X gets a chain on Z, and any other result gives X.
        if(axis == cv.a.X)
            state = state.a(AXIS, cv.a.Z);
        else
            state = state.a(AXIS, cv.a.X);
        
        return state;
    }

    private static int getMetaForAxis(cv.a axis)
    {
        // X maps to 1, Z maps to 2, and any other value maps to 0.
        return (axis == cv.a.X) ? 1 : ((axis == cv.a.Z) ? 2 : 0);
    }

    @Override
    public boolean b(atl state)
    {
        return false;
    }

    @Override
    public boolean c(atl state) {
        return false;
    }

    @Override
    public atl a(int meta)
    {
        // Low bits of 2 or 3 give Z and 0 or 1 give X, so the values 1 and 2 from e round-trip;
        // the link flags are left to c.
        return t().a(AXIS, ((meta & 3) >= 2) ? cv.a.Z : cv.a.X);
    }

    @Override
    public int e(atl state)
    {
        return getMetaForAxis((cv.a)state.c(AXIS));
    }

    @Override
    protected atm b()
    {
        return new atm(this, AXIS, LINK_TOP, LINK_BOTTOM, LINK_NORTH, LINK_SOUTH);
    }
}
