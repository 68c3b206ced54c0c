/*
 * Log block with an AXIS set to X or Z by placement, a LAYDOWN flag and a two-bit variant, packed
 * into four bits of metadata. Placing it on a side face lays the log along that face's axis.
 * Placing it on the top or bottom stands it up and takes the axis from the placer's facing.
 */
package fr.zalrabex.block;

import unnamed.ajs;
import unnamed.atl;
import unnamed.atx;
import unnamed.aub;
import unnamed.azs;
import unnamed.azt;
import unnamed.co;
import unnamed.cv;
import unnamed.sw;

@BlockClass(name = "minefield:BlockFullLog")
public class BlockFullLog extends BlockMinefieldAxisXZWithVariant
{
    public static final atx LAYDOWN = atx.a("laydown");

    public BlockFullLog(azs blockMaterialIn, azt blockMapColorIn, PropertyMinefield variant, aub<?>... properties)
    {
        super(blockMaterialIn, blockMapColorIn, variant, properties);
    }

    public BlockFullLog(azs blockMaterialIn, azt blockMapColorIn, PropertyMinefield variant)
    {
        // Registers AXIS, LAYDOWN and the variant as state properties; the varargs constructors
        // let callers supply their own list instead.
        super(blockMaterialIn, blockMapColorIn, variant, AXIS, LAYDOWN, variant);
    }

    public BlockFullLog(azs blockMaterialIn, PropertyMinefield variant, aub<?>... properties)
    {
        super(blockMaterialIn, variant, properties);
    }

    public BlockFullLog(azs materialIn, PropertyMinefield variant)
    {
        this(materialIn, materialIn.r(), variant);
    }

    @Override
    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
    {
        atl state = super.a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
        // A north or south face gives LAYDOWN true and axis Z, and east or west gives axis X. For
        // up or down, LAYDOWN is false and the axis follows placer.bl(); any value outside the
        // four cases leaves the axis from super.a unchanged.
        switch (facing)
        {
            case NORTH:
            case SOUTH:
                state = state.a(LAYDOWN, true).a(AXIS, cv.a.Z);
                break;
            case WEST:
            case EAST:
                state = state.a(LAYDOWN, true).a(AXIS, cv.a.X);
                break;
            case DOWN:
            case UP:
                state = state.a(LAYDOWN, false);
                switch (placer.bl())
                {
                    case NORTH:
                    case SOUTH:
                        state = state.a(AXIS, cv.a.Z);
                        break;
                    case WEST:
                    case EAST:
                        state = state.a(AXIS, cv.a.X);
                        break;
                }
                break;
        }

        return state;
    }

    @Override
    public int e(atl state)
    {
        // 4 AXIS + 4 AXIS if LAYDOWN
        int meta = 0;
        if (state.c(LAYDOWN))
        {
            // Position bits are 4 for laid X, 8 for laid Z, 12 for upright X and 0 for upright Z.
            // The variant fills the low two bits, so laid Z with variant 2 gives 10. Any other
            // AXIS value adds 0.
            switch (state.c(AXIS))
            {
                case X:
                    meta = 4;
                    break;
                case Z:
                    meta = 8;
                    break;
            }
        }
        else
        {
            switch (state.c(AXIS))
            {
                case X:
                    meta = 12;
                    break;
                case Z:
                    meta = 0;
                    break;
            }
        }
        return meta + state.c(VARIANT).metadata;
    }

    @Override
    public atl a(int meta)
    {
        // Inverse of e: meta 10 gives positionMeta 8 (Z, laid down) and variant 2. All four
        // results of meta & 12 are handled, so the final return is never reached.
        int positionMeta = meta & 12;
        atl state = this.t().a(VARIANT, VARIANT.byMetadata(meta & 3));

        switch (positionMeta)
        {
            case 0:
                return state.a(AXIS, cv.a.Z).a(LAYDOWN, false);
            case 4:
                return state.a(AXIS, cv.a.X).a(LAYDOWN, true);
            case 8:
                return state.a(AXIS, cv.a.Z).a(LAYDOWN, true);
            case 12:
                return state.a(AXIS, cv.a.X).a(LAYDOWN, false);
        }
        return state;
    }
}
