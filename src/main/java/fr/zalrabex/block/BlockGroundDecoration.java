/*
 * Implements a thin decoration that lies either on the floor or against one horizontal neighbour,
 * keeping that choice in three properties: ON_GROUND, FACING and VARIANT. The placement method
 * derives them from the clicked side and the placer. The box method picks one of five fixed boxes
 * from them, and e and a(int) pack them into four meta bits and back. On each neighbour update,
 * canBlockStay checks the supporting side through b(ajs, co, cv) and swaps the block for
 * getDestroyState() when that check fails.
 */
package fr.zalrabex.block;

import javax.annotation.Nullable;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.ajk;
import unnamed.aqu;
import unnamed.atl;
import unnamed.atm;
import unnamed.atx;
import unnamed.aua;
import unnamed.aty;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.sw;

@BlockClass(name="minefield:BlockGroundDecoration")
public class BlockGroundDecoration extends alu
{
    /**
     * Horizontal values only; FACING is stored in meta even when ON_GROUND is true, because floor
     * decorations are turned by the placer.
     */
    public static final aty FACING = aty.a("facing", cv.c.HORIZONTAL);
    public static final atx ON_GROUND = atx.a("onground");
    /**
     * VARIANT spans 0 to 1, so it fits in meta bit 0 and matches the two entries the item-list
     * method adds.
     */
    public static final aua VARIANT = aua.a("variant", 0, 1);

    /**
     * The GROUND box is 0.0625 deep on its second axis, and each wall box is 0.0625 deep along one
     * other axis, at 0 or at 0.9375, one box per FACING value.
     */
    private static final bdt GROUND_DECORATIONS_GROUND_AABB = new bdt(0.0D, 0.0D, 0.0D, 1.0D, 0.0625D, 1.0D);
    private static final bdt GROUND_DECORATIONS_EAST_AABB = new bdt(0.9375D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    private static final bdt GROUND_DECORATIONS_NORTH_AABB = new bdt(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.0625D);
    private static final bdt GROUND_DECORATIONS_SOUTH_AABB = new bdt(0.0D, 0.0D, 0.9375D, 1.0D, 1.0D, 1.0D);
    private static final bdt GROUND_DECORATIONS_WEST_AABB = new bdt(0.0D, 0.0D, 0.0D, 0.0625D, 1.0D, 1.0D);

    public BlockGroundDecoration(azs material)
    {
        super(material);
        // Default state: wall-mounted, facing EAST, variant 0, which e encodes as 8 + 4 = 12.
        y(t().a(FACING, cv.EAST).a(ON_GROUND, Boolean.valueOf(false)).a(VARIANT, 0));

        a(aqu.b);
        a(aej.c);
        c(0.0F);
    }

    @Override
    public bdt b(atl state, ajw source, co pos) {
        // ON_GROUND is checked before FACING, so a floor decoration gets the same box whatever its
        // FACING.
        if(((Boolean)state.c(ON_GROUND)).booleanValue())
            return GROUND_DECORATIONS_GROUND_AABB;

        cv face = (cv)state.c(FACING);

        switch(face)
        {
            case EAST:
                return GROUND_DECORATIONS_EAST_AABB;
            case NORTH:
                return GROUND_DECORATIONS_NORTH_AABB;
            case SOUTH:
                return GROUND_DECORATIONS_SOUTH_AABB;
            case WEST:
                return GROUND_DECORATIONS_WEST_AABB;
        }

        // Fallback for a FACING value that matches none of the four cases.
        return k;
    }

    @Nullable
    public bdt a(atl blockState, ajw worldIn, co pos)
    {
        return k;
    }

    @Override
    public void a(afh itemIn, aej tab, dd<afj> list)
    {
        // Two entries with metadata 0 and 1, one for each VARIANT value.
        for(int i = 0; i < 2; i++)
            list.add(new afj(itemIn, 1, i));
    }

    @Override
    public boolean b(ajs worldIn, co pos, cv side)
    {
        // DOWN always fails; any other side is judged by the state found at pos.a(side.d())
        // through v().c(state).
        if(side == cv.DOWN)
            return false;
        atl state = worldIn.o(pos.a(side.d()));
        return state.v().c(state);
    }

    @Override
    public void a(atl state, ajs worldIn, co pos, alu blockIn, co neighborBlock) {
        if (!canBlockStay(worldIn, pos, state))
        {
            // b runs before the world call, so it still sees the decoration's own state; the block
            // is then replaced by getDestroyState() with flag value 3.
            b(worldIn, pos, state, 0);
            worldIn.a(pos, getDestroyState(), 3);
        }
    }

    /**
     * Floor decorations pass UP to b and wall decorations pass facing.d(); for example, a wall
     * decoration facing EAST calls b with EAST.d().
     */
    protected boolean canBlockStay(ajs worldIn, co pos, atl state) {
        boolean onGround = state.c(ON_GROUND).booleanValue();
        cv facing = state.c(FACING);

        if(onGround) {
            return b(worldIn, pos, cv.UP);
        } else {
            return b(worldIn, pos, facing.d());
        }
    }

    @Override
    public int d(atl state) {
        // Always 0 or 1, the range of VARIANT.
        return ((Integer)state.c(VARIANT)).intValue();
    }

    @Override
    public boolean a(ajw worldIn, co pos)
    {
        return true;
    }

    @Override
    public ajk f()
    {
        return ajk.CUTOUT;
    }

    @Override
    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer) {
        atl state = t();

        // meta & 1 keeps only bit 0, so an item meta of 3 gives VARIANT 1.
        state = state.a(VARIANT, Integer.valueOf(meta & 1));

        // The switch runs on facing.d(): DOWN or UP puts the decoration on the floor and turns it
        // by placer.bl(), while each horizontal value mounts it on a wall with FACING equal to
        // that value.
        switch(facing.d())
        {
            case DOWN:
            case UP:
                state = state.a(ON_GROUND, Boolean.valueOf(true));
                // If placer.bl() matches none of the four cases, FACING keeps the value from t().
                switch(placer.bl()) {
                    case EAST:
                        state = state.a(FACING, cv.EAST);
                        break;
                    case NORTH:
                        state = state.a(FACING, cv.NORTH);
                        break;
                    case SOUTH:
                        state = state.a(FACING, cv.SOUTH);
                        break;
                    case WEST:
                        state = state.a(FACING, cv.WEST);
                }
                break;
            case EAST:
                state = state.a(ON_GROUND, Boolean.valueOf(false)).a(FACING, cv.EAST);
                break;
            case NORTH:
                state = state.a(ON_GROUND, Boolean.valueOf(false)).a(FACING, cv.NORTH);
                break;
            case SOUTH:
                state = state.a(ON_GROUND, Boolean.valueOf(false)).a(FACING, cv.SOUTH);
                break;
            case WEST:
                state = state.a(ON_GROUND, Boolean.valueOf(false)).a(FACING, cv.WEST);
        }

        return state;
    }

    @Override
    public boolean b(atl state) {
        return false;
    }

    @Override
    public boolean c(atl state) {
        return false;
    }

    // Meta layout: bit 3 set when wall-mounted, bits 1-2 facing, bit 0 variant
    @Override
    public int e(atl state) {
        // Example: a wall decoration facing WEST with variant 1 gives 8 + 1 + 6 = 15.
        int meta = 0;
        meta += (state.c(ON_GROUND)?0:8);
        meta += state.c(VARIANT);

        // Floor and wall states use different facing tables, so a(int) must choose the matching
        // table by bit 3 when decoding.
        if(((Boolean) state.c(ON_GROUND)).booleanValue()) {
            switch(((cv)state.c(FACING))) {
                case EAST:
                    meta += 6;
                    break;
                case NORTH:
                    meta += 4;
                    break;
                case SOUTH:
                    meta += 0;
                    break;
                case WEST:
                    meta += 2;
                    break;
            }
        } else {
            switch(((cv)state.c(FACING))) {
                case EAST:
                    meta += 4;
                    break;
                case NORTH:
                    meta += 2;
                    break;
                case SOUTH:
                    meta += 0;
                    break;
                case WEST:
                    meta += 6;
                    break;
            }
        }
        return meta;
    }

    @Override
    public atl a(int meta) {
        atl state = t();

        // Bit 3 clear means on the floor, mirroring the encoding in e.
        state = state.a(ON_GROUND, Boolean.valueOf((meta&8)==0));

        // Reads bits 1 and 2 as 0 to 3; for meta 15, (15>>1)&3 = 3, which the wall table maps to
        // WEST, and 15&1 restores variant 1.
        int face = (meta>>1)&0x3;

        if(((Boolean)state.c(ON_GROUND)).booleanValue()) {
            switch(face) {
                case 0:
                    state = state.a(FACING, cv.SOUTH);
                    break;
                case 1:
                    state = state.a(FACING, cv.WEST);
                    break;
                case 2:
                    state = state.a(FACING, cv.NORTH);
                    break;
                case 3:
                    state = state.a(FACING, cv.EAST);
                    break;
            }
        } else {
            switch(face) {
                case 0:
                    state = state.a(FACING, cv.SOUTH);
                    break;
                case 1:
                    state = state.a(FACING, cv.NORTH);
                    break;
                case 2:
                    state = state.a(FACING, cv.EAST);
                    break;
                case 3:
                    state = state.a(FACING, cv.WEST);
                    break;
            }
        }

        state = state.a(VARIANT, Integer.valueOf(meta&1));
        return state;
    }

    @Override
    protected atm b()
    {
        // All three properties listed here also appear in the meta encoding, so every state
        // round-trips through e and a(int).
        return new atm(this, FACING, ON_GROUND, VARIANT);
    }

    @Override
    public boolean b(ajw worldIn, co pos)
    {
        return true;
    }
}
