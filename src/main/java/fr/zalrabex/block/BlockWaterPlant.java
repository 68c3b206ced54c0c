/*
 * Defines a block built with azs.WATERPLANTS whose survival and spreading depend on the blocks
 * around it in the world. Configuration arrives through setProperty as JSON arrays of block names,
 * which stay as strings until onAllBlocksCreated resolves them with alu.b into the lookup
 * collections, so that call must follow every setProperty call and precede any world check.
 * canBlockStay combines the neighbour tests with isValidGroundBlock. The neighbour override a(...)
 * places getDestroyState when that check fails. Method c passes to coverBottomBlockWithAlga, which
 * swaps the block at pos.b() for a random variant of its configured replacement.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nonnull;

import unnamed.ajs;
import unnamed.alu;
import unnamed.alv;
import unnamed.atl;
import unnamed.azs;
import unnamed.co;

@BlockClass(name="minefield:BlockWaterPlant")
public class BlockWaterPlant extends BlockMinefield
{
    /**
     * Filled only by onAllBlocksCreated from algaReplacementBlocksNames, so before that call
     * coverBottomBlockWithAlga finds no entry and changes nothing.
     */
    private final HashMap<alu, alu> algaReplacementBlocks = new HashMap<>();
    private final HashMap<String, String> algaReplacementBlocksNames = new HashMap<>();
    /**
     * Filled only by onAllBlocksCreated from validGroundBlockName; while empty, isValidGroundBlock
     * returns false for every block, so canBlockStay always fails.
     */
    private final ArrayList<alu> validGroundBlock = new ArrayList<>();
    private final ArrayList<String> validGroundBlockName = new ArrayList<>();

    public BlockWaterPlant(PropertyMinefield... properties)
    {
        super(azs.WATERPLANTS, properties);
        this.b(0.0F);
    }

    public BlockWaterPlant()
    {
        super(azs.WATERPLANTS);
        this.b(0.0F);
    }

    @Override
    public void onAllBlocksCreated()
    {
        for(Map.Entry<String, String> name : algaReplacementBlocksNames.entrySet())
        {
            String normalBlockName = name.getKey();
            String replacementBlockName = name.getValue();
            // Names are resolved here rather than in setProperty, so both sides of each pair only
            // need to resolve by the time this method runs.
            alu normalBlock = alu.b(normalBlockName);
            alu replacementBlock = alu.b(replacementBlockName);
            this.algaReplacementBlocks.put(normalBlock, replacementBlock);
        }
        for(String name : this.validGroundBlockName)
        {
            alu b = alu.b(name);
            this.validGroundBlock.add(b);
        }
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value)
    {
        // The value must be a JsonElement or the cast throws ClassCastException. Non-array values
        // and non-object entries are skipped, yet the key still counts as handled. A missing block
        // or replacement field makes get return null and getAsString throw. A repeated block name
        // keeps the last pair: [{block:a,replacement:x},{block:a,replacement:y}] maps a to y.
        if(key.equalsIgnoreCase("algaReplacementBlocks"))
        {
            JsonElement jsonElement = (JsonElement) value;
            if(jsonElement.isJsonArray())
            {
                JsonArray array = jsonElement.getAsJsonArray();
                for(JsonElement e : array)
                {
                    if(e.isJsonObject())
                    {
                        JsonObject object = e.getAsJsonObject();
                        String normalBlock = object.get("block").getAsString();
                        String replacementBlock = object.get("replacement").getAsString();
                        this.algaReplacementBlocksNames.put(normalBlock, replacementBlock);
                    }
                }
            }
            return true;
        }
        // Each entry goes through getAsString, so a nested object throws; duplicate names are kept
        // and only lengthen the scan in isValidGroundBlock.
        if(key.equalsIgnoreCase("validGroundBlock"))
        {
            JsonElement jsonElement = (JsonElement) value;
            if(jsonElement.isJsonArray())
            {
                JsonArray array = jsonElement.getAsJsonArray();
                for(JsonElement e : array)
                {
                    this.validGroundBlockName.add(e.getAsString());
                }
            }
            return true;
        }
        // Any other key falls through to BlockMinefield's own handling.
        return super.setProperty(key, value);
    }

    /**
     * Compares by reference with ==, so only the exact instances stored by onAllBlocksCreated
     * match.
     */
    protected boolean isValidGroundBlock(alu block)
    {
        for(alu validBlock : this.validGroundBlock)
        {
            if(block == validBlock) return true;
        }
        return false;
    }

    protected boolean canBlockStay(ajs worldIn, co pos)
    {
        atl bottomBlockState = worldIn.o(pos.b());
        alu block = bottomBlockState.v();
        // All six tests must hold: pos.a() must pass isWaterOrWaterPlant, pos.e(), pos.f(),
        // pos.c() and pos.d() may also pass through block.s, and the block at pos.b() must be in
        // validGroundBlock.
        return this.isWaterOrWaterPlant(worldIn, pos.a()) && this.isWaterOrWaterPlantOrSolid(worldIn, pos.e()) && this.isWaterOrWaterPlantOrSolid(worldIn, pos.f()) && this.isWaterOrWaterPlantOrSolid(worldIn, pos.c()) && this.isWaterOrWaterPlantOrSolid(worldIn, pos.d()) && this.isValidGroundBlock(block);
    }

    protected boolean isWaterBlock(alu block)
    {
        // Only the block is passed in, so the material comes from its t() state rather than from
        // the state placed in the world.
        return block.q(block.t()) == azs.h;
    }

    protected boolean isWaterOrWaterPlant(ajs worldIn, co pos)
    {
        atl blockState = worldIn.o(pos);
        alu block = blockState.v();
        return block.q(block.t()) == azs.h || block.q(block.t()) == azs.WATERPLANTS;
    }

    protected boolean isWaterOrWaterPlantOrSolid(ajs worldIn, co pos)
    {
        atl blockState = worldIn.o(pos);
        alu block = blockState.v();
        return block.s(block.t()) || block.q(block.t()) == azs.h || block.q(block.t()) == azs.WATERPLANTS;
    }

    protected void coverBottomBlockWithAlga(ajs worldIn, co pos)
    {
        atl bottomBlockState = worldIn.o(pos.b());
        alu bottomBlock = bottomBlockState.v();
        // The break stops at the first key equal to the block at pos.b(); a block with no entry is
        // left untouched.
        for(Map.Entry<alu, alu> entry : this.algaReplacementBlocks.entrySet())
        {
            alu normalBlock = entry.getKey();
            alu replacementBlock = entry.getValue();
            if(bottomBlock.equals(normalBlock))
            {
                // Uses the first matching entry, stepped 0 to 15 times through its variants.
                atl coated = replacementBlock.t();
                for (int i = worldIn.r.nextInt(16); i > 0; i--)
                {
                    // Every configured replacement must implement IBlockCoatedWithAlga or this
                    // cast throws ClassCastException. A draw of 0 skips the loop and places
                    // replacementBlock.t() as is; a draw of 3 applies getNextVariant three times.
                    coated = ((IBlockCoatedWithAlga) replacementBlock).getNextVariant(coated);
                }
                worldIn.a(pos.b(), coated);
                break;
            }
        }
    }

    /**
     * Runs the same test on pos.c(), pos.d(), pos.f() and pos.e(): true when any of them passes
     * isWaterBlock and the block at its .b() position is valid ground whose placed state's
     * material is not azs.WATERPLANTS. There is no early return, so all four positions are always
     * read.
     */
    protected boolean canExpandToNearBlock(ajs worldIn, co pos)
    {
        boolean valid = false;
        alu block = worldIn.o(pos.c()).v();
        atl blockStateDown = worldIn.o(pos.c().b());
        alu blockDown = blockStateDown.v();
        azs materialDown = blockDown.q(blockStateDown);
        if(isWaterBlock(block) && isValidGroundBlock(blockDown) && materialDown != azs.WATERPLANTS) valid = true;

        block = worldIn.o(pos.d()).v();
        blockStateDown = worldIn.o(pos.d().b());
        blockDown = blockStateDown.v();
        materialDown = blockDown.q(blockStateDown);
        if(isWaterBlock(block) && isValidGroundBlock(blockDown) && materialDown != azs.WATERPLANTS) valid = true;

        block = worldIn.o(pos.f()).v();
        blockStateDown = worldIn.o(pos.f().b());
        blockDown = blockStateDown.v();
        materialDown = blockDown.q(blockStateDown);
        if(isWaterBlock(block) && isValidGroundBlock(blockDown) && materialDown != azs.WATERPLANTS) valid = true;

        block = worldIn.o(pos.e()).v();
        blockStateDown = worldIn.o(pos.e().b());
        blockDown = blockStateDown.v();
        materialDown = blockDown.q(blockStateDown);
        if(isWaterBlock(block) && isValidGroundBlock(blockDown) && materialDown != azs.WATERPLANTS) valid = true;

        return valid;
    }

    @Override
    public atl getDestroyState()
    {
        return alv.i.t();
    }

    @Override
    public void a(atl state, ajs worldIn, co pos, alu blockIn, co neighborBlock)
    {
        // After the replacement with flag 3 the method goes on, so the neighbour test below still
        // runs for the same pos.
        if(!this.canBlockStay(worldIn, pos))
        {
            worldIn.a(pos, this.getDestroyState(), 3);
        }

        alu block = worldIn.o(neighborBlock).v();
        alu blockDown = worldIn.o(neighborBlock.b()).v();
        if(isWaterBlock(block) && isValidGroundBlock(blockDown))
        {
            // worldIn.o(pos) is read again here, so after the replacement above it passes whatever
            // now stands at pos; the delay argument comes from a(worldIn).
            worldIn.a(pos, worldIn.o(pos).v(), this.a(worldIn));
        }
    }

    @Override
    public int a(Random random)
    {
        // Returns 1 whatever the Random holds.
        return 1;
    }

    @Override
    public boolean a(ajs worldIn, co pos)
    {
        // Delegates to canBlockStay, so the same six neighbour tests apply.
        return this.canBlockStay(worldIn, pos);
    }

    @Override
    public int a(ajs worldIn)
    {
        // nextInt(100) yields 0 to 99, so results run from 150 to 249.
        return 150 + worldIn.r.nextInt(100);
    }

    @Override
    public void c(ajs worldIn, co pos, atl state)
    {
        // The state argument is ignored; only pos and worldIn's random draw shape the result.
        this.coverBottomBlockWithAlga(worldIn, pos);
    }
}
