/*
 * A second vase block with its own sixteen-value TYPE property, whose default is POPPY. It adds no
 * interaction of its own. Both of its overrides that build item results use afh.a(baseBlock), so
 * what it yields depends on the block handed to the constructor, not on TYPE. Metadata and TYPE
 * convert through the enum's getMetadata and byMetadata.
 */
package fr.zalrabex.block;

import java.util.Random;

import javax.annotation.Nullable;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.azs;
import unnamed.azt;
import unnamed.bdt;
import unnamed.co;
import unnamed.ox;

@BlockClass(name = "minefield:BlockVase2")
public class BlockVase2 extends BlockVase
{
    public static final atz TYPE = atz.a("type", EnumVaseContentTypes.class);
    /**
     * Set by both constructors and read by both item-building overrides; being public, it can be
     * reassigned after construction.
     */
    public alu baseBlock;

    public BlockVase2(azs material, alu baseBlock, bdt boundingBox)
    {
        super(material, boundingBox);
        a((aej) null);
        y(this.A.b().a(TYPE, EnumVaseContentTypes.POPPY));
        this.baseBlock = baseBlock;
    }

    public BlockVase2(azs material, alu baseBlock)
    {
        super(material);
        a((aej) null);
        y(this.A.b().a(TYPE, EnumVaseContentTypes.POPPY));
        this.baseBlock = baseBlock;
    }

    @Override
    @Nullable
    public afh a(atl state, Random rand, int fortune)
    {
        // Ignores state, rand and fortune, so every TYPE gives afh.a(baseBlock).
        return afh.a(baseBlock);
    }

    @Override
    public atl a(int meta)
    {
        // Metadata with no matching value falls back to POPPY, the constructor's default, e.g.
        // a(16).
        return t().a(TYPE, EnumVaseContentTypes.byMetadata(meta));
    }

    @Override
    public int e(atl state)
    {
        return ((EnumVaseContentTypes) state.c(TYPE)).getMetadata();
    }

    @Override
    public afj a(ajs worldIn, co pos, atl state)
    {
        // A count of 1 with d(state) as the third argument, built from baseBlock rather than this
        // block.
        return new afj(afh.a(baseBlock), 1, d(state));
    }

    @Override
    protected atm b()
    {
        return new atm(this, TYPE);
    }


    public static enum EnumVaseContentTypes implements ox
    {
        /**
         * Metadata values follow declaration order, 0 to 15.
         */
        POPPY("poppy", 0),
        MUGUET("muguet", 1),
        PRIMEVERE("primevere", 2),
        ROSE("rose", 3),
        TULIPE("tulipe", 4),
        ARUM("arum", 5),
        BLUE_ORCHID("blue_orchid", 6),
        ALLIUM("allium", 7),
        HOUSTONIA("houstonia", 8),
        RED_TULIP("red_tulip", 9),
        ORANGE_TULIP("orange_tulip", 10),
        WHITE_TULIP("white_tulip",11),
        PINK_TULIP("pink_tulip", 12),
        OXEYE_DAISY("oxeye_daisy", 13),
        SAPLING_ACACIA("acacia", 14),
        SAPLING_DARK_OAK("big_oak", 15);

        private final String name;
        private final int metadata;

        private EnumVaseContentTypes(String name, int meta)
        {
            this.name = name;
            this.metadata = meta;
        }

        public azt getMapColor()
        {
            return azt.C;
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

        /**
         * POPPY, metadata 0, is returned for any value without a match, so a bad value reads as
         * the default.
         */
        public static EnumVaseContentTypes byMetadata(int meta)
        {
            for (EnumVaseContentTypes type : values())
                if (type.getMetadata() == meta)
                    return type;
            return POPPY;
        }
    }
}
