/*
 * A vase block whose TYPE property starts EMPTY and is filled once, when a player uses it holding
 * an item that matches an entry of the inherited flowerList or of an extension block's flowerList.
 * Extension blocks are named in a JSON array given to setProperty under "extensions" and are
 * looked up only in onAllBlocksCreated. That lookup must therefore follow setProperty and come
 * before any interaction that should see the extensions. The index of the matching entry becomes a
 * metadata value, which the owning block's a(meta) turns into a state, so a match in an extension
 * yields a state of that extension block. Metadata and TYPE convert both ways through
 * EnumVaseContentTypes.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import unnamed.aay;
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
import unnamed.cv;
import unnamed.ox;
import unnamed.pa;
import unnamed.ri;

@BlockClass(name = "minefield:BlockVase1")
public class BlockVase1 extends BlockVase
{
    /**
     * Shared by a(meta), e(state) and b(); each of the sixteen values carries a metadata equal to
     * its position, 0 to 15.
     */
    public static final atz TYPE = atz.a("type", EnumVaseContentTypes.class);

    /**
     * Filled in onAllBlocksCreated from extensionBlocksNames in the same order, so the interaction
     * searches extensions in the order they were listed.
     */
    private ArrayList<BlockVase> extensionBlocks = new ArrayList<>();
    /**
     * Collected by setProperty; a repeated "extensions" key appends to this list rather than
     * replacing it.
     */
    private ArrayList<String> extensionBlocksNames = new ArrayList<>();

    public BlockVase1(azs material, bdt boundingBox)
    {
        super(material, boundingBox);
        y(this.A.b().a(TYPE, EnumVaseContentTypes.EMPTY));
    }

    public BlockVase1(azs material)
    {
        super(material);
        y(this.A.b().a(TYPE, EnumVaseContentTypes.EMPTY));
    }

    /**
     * Returns false with no change when TYPE is anything but EMPTY, when heldItem.b() is true, or
     * when no entry matches. An entry matches when its b() equals heldItem.i() and its a() equals
     * the string from afh.g.b(heldItem.c()), ignoring case.
     */
    @Override
    public boolean a(ajs worldIn, co pos, atl state, aay playerIn, ri hand, cv side, float hitX, float hitY, float hitZ)
    {
        afj heldItem = playerIn.b(hand);
        if(state.c(TYPE) != EnumVaseContentTypes.EMPTY) return false;
        if(!heldItem.b())
        {
            boolean found = false;
            String heldItemName = afh.g.b(heldItem.c()).toString();
            int meta = 0;
            // meta counts every entry passed, null ones included, so it ends as the matching
            // entry's index: a match at index 2 gives a(2), which is DANDELION here. An index
            // above 15 falls back to EMPTY through byMetadata.
            for(pa<String, Integer> flower : this.flowerList)
            {
                if(flower != null && flower.b().intValue() == heldItem.i() && flower.a().equalsIgnoreCase(heldItemName))
                {
                    state = this.a(meta);
                    found = true;
                    break;
                }
                else
                    meta++;
            }
            // Runs only when the block's own list had no match; meta restarts at 0 for each
            // extension, and the first match in list order wins.
            for(int extension = 0; !found && this.extensionBlocks.size() > extension; extension++)
            {
                BlockVase extentionBlock = this.extensionBlocks.get(extension);
                meta = 0;
                for (pa<String, Integer> flower : extentionBlock.flowerList) {
                    if (flower != null && flower.b().intValue() == heldItem.i() &&
                                           flower.a().equalsIgnoreCase(heldItemName)) {
                        // The state comes from the extension's own a(meta), so the index is read
                        // through that block's content values, not this one's.
                        state = extentionBlock.a(meta);
                        found = true;
                        break;
                    } else
                        meta++;
                }
            }
            if(found)
            {
                // Only a match reaches here; the held stack's c drops by one unless playerIn.bK.d
                // is set.
                worldIn.a(pos, state);
                if (!playerIn.bK.d)
                {
                    --heldItem.c;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value)
    {
        // A value that is not a JSON array is ignored, yet the key is still reported as handled;
        // each array element must be readable by getAsString.
        if(key.equalsIgnoreCase("extensions"))
        {
            JsonElement jsonElement = (JsonElement)value;
            if(jsonElement.isJsonArray())
            {
                JsonArray array = jsonElement.getAsJsonArray();
                for (JsonElement e : array)
                    this.extensionBlocksNames.add(e.getAsString());
            }
            return true;
        }

        return super.setProperty(key, value);
    }

    @Override
    public void onAllBlocksCreated()
    {
        for(String name : extensionBlocksNames)
        {
            // The cast requires every named block to be a BlockVase.
            BlockVase block = (BlockVase) alu.b(name);
            extensionBlocks.add(block);
        }
    }

    @Override
    public atl a(int meta)
    {
        // Metadata with no matching value becomes EMPTY, e.g. a(20).
        return this.t().a(TYPE, EnumVaseContentTypes.byMetadata(meta));
    }

    @Override
    public int e(atl state)
    {
        // Inverse of a(meta): EMPTY gives 0 and MARTAGON gives 15.
        return ((EnumVaseContentTypes) state.c(TYPE)).getMetadata();
    }

    @Override
    protected atm b()
    {
        // TYPE is the only property given here, matching the single value that a(meta) and
        // e(state) convert.
        return new atm(this, TYPE);
    }


    public static enum EnumVaseContentTypes implements ox
    {
        EMPTY("empty", 0),
        MC_ROSE("mc_rose", 1),
        DANDELION("dandelion", 2),
        SAPLING_OAK("oak", 3),
        SAPLING_SPRUCE("spruce", 4),
        SAPLING_BIRCH("birch", 5),
        SAPLING_JUNGLE("jungle", 6),
        ASPIDISTRA("aspidistra", 7),
        EDELWEISS("edelweiss", 8),
        POLYPODI("polypodi", 9),
        DIPTERIS("dipteris",10),
        PTEDIRIUM("ptedirium", 11),
        GENTIANE("gentiane", 12),
        IPOMEE("ipomee", 13),
        JACINTHE("jacinthe", 14),
        MARTAGON("martagon", 15);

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
         * Linear search over the values; any metadata without a value, such as -1 or 16, returns
         * EMPTY rather than failing.
         */
        public static EnumVaseContentTypes byMetadata(int meta)
        {
            for (EnumVaseContentTypes type : values())
                if (type.getMetadata() == meta)
                    return type;
            return EMPTY;
        }
    }
}
