/*
 * Defines a block with two state properties: TYPE, an integer from 0 to 7, and STONE, from
 * EnumStoneType. Metadata packs them as TYPE * 2 + the stone metadata. On placement, TYPE is
 * computed from the hit coordinates, facing and position, and STONE comes from the low bit of the
 * item metadata. The dropped item, from d, and the stack from w keep only the stone metadata.
 * getNextVariant cycles TYPE through all eight values.
 */
package fr.zalrabex.block;

import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.aua;
import unnamed.azs;
import unnamed.co;
import unnamed.cv;
import unnamed.ox;
import unnamed.sw;

@BlockClass(name = "minefield:BlockStoneCoatedWithAlga")
public class BlockStoneCoatedWithAlga extends alu implements IBlockCoatedWithAlga {

    public static final aua TYPE = aua.a("variant", 0, 7);
    public static final atz STONE = atz.a("stone", EnumStoneType.class);

    public BlockStoneCoatedWithAlga(azs materialIn) {
        super(materialIn);
        this.c(2.0F);
        this.b(5.0F);
        this.y(this.t().a(TYPE, 0).a(STONE, EnumStoneType.STONEBRICK));
    }

    @Override
    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer) {
        // The cast covers the whole sum before % 7, so placement gives only TYPE 0..6; only
        // getNextVariant reaches 7. Example: hits 0.5 + 1.0 + 0.25, facing.a() of 1 and |pos.p()|
        // of 10 give 12.75, which becomes int 12, and 12 % 7 = 5.
        return this.t().a(TYPE, (int)(hitX + hitY + hitZ + facing.a() + Math.abs(pos.p())) % 7).a(STONE, EnumStoneType.byMetadata(meta & 1));
    }

    @Override
    public atl a(int meta) {
        // Inverse of e: metadata 11 gives TYPE 5 (11 / 2) and STONE (11 & 1 = 1), and e returns 5
        // * 2 + 1 = 11.
        return this.t().a(TYPE, meta / 2).a(STONE, EnumStoneType.byMetadata(meta & 1));
    }

    @Override
    public int d(atl state) {
        EnumStoneType stoneType = (EnumStoneType) state.c(STONE);
        return stoneType.getMetadata();
    }

    @Override
    public int e(atl state) {
        return ((Integer) state.c(TYPE)) * 2 + ((EnumStoneType) state.c(STONE)).getMetadata();
    }

    @Override
    protected atm b() {
        return new atm(this, TYPE, STONE);
    }

    @Override
    public atl getNextVariant(atl state) {
        // Wraps at 8, so TYPE 7 goes back to 0.
        return state.a(TYPE, (state.c(TYPE) + 1) % 8);
    }

    public enum EnumStoneType implements ox
    {
        STONEBRICK("stonebrick", 0),
        STONE("stone", 1);

        private final String name;
        private final int metadata;

        private EnumStoneType(String name, int metadata)
        {
            this.name = name;
            this.metadata = metadata;
        }

        @Override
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
            return this.metadata;
        }

        public static BlockStoneCoatedWithAlga.EnumStoneType byMetadata(int meta)
        {
            // Linear search over the constants; any unmatched value falls back to STONEBRICK.
            for (BlockStoneCoatedWithAlga.EnumStoneType type : values())
            {
                if (type.getMetadata() == meta)
                {
                    return type;
                }
            }

            return STONEBRICK;
        }
    }

    @Override
    protected afj w(final atl state) {
        // The stack carries only the stone metadata; TYPE is not kept.
        return new afj(afh.a(this), 1, ((BlockStoneCoatedWithAlga.EnumStoneType) state.c(BlockStoneCoatedWithAlga.STONE)).getMetadata());

    }
}
