/*
 * Crate block with a four-value orientation TYPE and a PropertyMinefield VARIANT, packed into
 * metadata as type + variant * 4. Placement reads both values from the item meta. For the
 * cross-diagonal type it then chooses between the two mirrored cross types by the axis from
 * placer.bl().k().
 */
package fr.zalrabex.block;

import unnamed.ajs;
import unnamed.atl;
import unnamed.atz;
import unnamed.azs;
import unnamed.azt;
import unnamed.co;
import unnamed.cv;
import unnamed.ox;
import unnamed.sw;

@BlockClass(name = "minefield:BlockCrate")
public class BlockCrate extends BlockMinefieldWithVariants
{
    public static final atz TYPE = atz.a("type", EnumCrateType.class);

    public BlockCrate(azs blockMaterialIn, azt blockMapColorIn, PropertyMinefield variant)
    {
        super(blockMaterialIn, blockMapColorIn, variant, TYPE, variant);
    }

    public BlockCrate(azs blockMaterialIn, PropertyMinefield variant)
    {
        super(blockMaterialIn, variant, TYPE, variant);
    }

    @Override
    public int d(atl state)
    {
        // DIAGONAL_CROSS gives one less, so both cross-diagonal types report CROSS_DIAGONAL's
        // number. For example, type 3 with variant 1 has e = 7 and d = 6.
        if (state.c(TYPE) == EnumCrateType.DIAGONAL_CROSS)
        {
            return this.e(state) - 1;
        }
        else
        {
            return this.e(state);
        }
    }

    @Override
    public atl a(int meta)
    {
        // The low two bits pick the type and the rest picks the variant. For example, meta 9 gives
        // type 1 (CROSS) and variant 2.
        return this.t().a(TYPE, EnumCrateType.byMetadata(meta & 3)).a(VARIANT, VARIANT.byMetadata(meta / 4));
    }

    @Override
    public int e(atl state)
    {
        return ((EnumCrateType)state.c(TYPE)).getMetadata() + state.c(VARIANT).metadata * 4;
    }

    @Override
    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
    {
        atl state = this.t().a(VARIANT, VARIANT.byMetadata(meta / 4)).a(TYPE, EnumCrateType.byMetadata(meta & 3));
        // Only CROSS_DIAGONAL is re-resolved. An X axis turns it into DIAGONAL_CROSS, and any
        // other axis keeps CROSS_DIAGONAL.
        if (state.c(TYPE) == EnumCrateType.CROSS_DIAGONAL)
        {
            cv.a axis = placer.bl().k();
            if (axis == cv.a.X)
            {
                state = state.a(TYPE, EnumCrateType.DIAGONAL_CROSS);
            }
            else
            {
                state = state.a(TYPE, EnumCrateType.CROSS_DIAGONAL);
            }
        }
        return state;
    }

    public enum EnumCrateType implements ox
    {
        DIAGONAL("diagonal", 0),
        CROSS("cross", 1),
        CROSS_DIAGONAL("cross_diagonal", 2),
        DIAGONAL_CROSS("diagonal_cross", 3);

        private final String name;
        private final int index;

        private EnumCrateType(String name, int index)
        {
            this.name = name;
            this.index = index;
        }

        public String toString()
        {
            return this.name;
        }

        @Override
        public String m()
        {
            return this.name;
        }

        public int getMetadata()
        {
            return this.index;
        }

        /**
         * Searches the four values in order; any number outside 0 to 3 falls back to DIAGONAL.
         */
        public static EnumCrateType byMetadata(int meta)
        {
            for (BlockCrate.EnumCrateType dirtType : EnumCrateType.values())
            {
                if (dirtType.getMetadata() == meta)
                {
                    return dirtType;
                }
            }
            return DIAGONAL;
        }
    }
}
