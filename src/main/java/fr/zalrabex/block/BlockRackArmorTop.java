/*
 * Provides the upper half of the rack pair, which mostly forwards to the BlockRackArmor at
 * pos.b(). Clicks and activation are passed on only when that block is baseBlock, while the
 * a(worldIn, pos, state) query is passed to whatever block is there. Breaking clears pos.b() when
 * it still holds baseBlock. The block shares the base's VARIANT property, stores only the variant
 * in metadata, and keeps its own per-variant particle textures set through setProperty.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.aqf;
import unnamed.atl;
import unnamed.aub;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;

@BlockClass(name = "minefield:BlockRackArmorTop")
public class BlockRackArmorTop extends alu
{
    /**
     * Reaches one unit below its own position, matching the base block's two-unit box so both
     * halves outline the same space.
     */
    private static final bdt RACKARMOR_AABB = new bdt(0.0D, -1.0D, 0.0D, 1.0D, 1.0D, 1.0D);

    /**
     * Typed as BlockRackArmor so VARIANT can be read; the constructor's casts throw
     * ClassCastException if it is given any other block type.
     */
    private final BlockRackArmor baseBlock;
    private Map<Integer, String> particlesList = new HashMap<>();

    public BlockRackArmorTop(azs materialIn, alu baseBlock) {
        // Uses the base block's VARIANT as the only property, so states of both halves carry
        // values of the same property.
        super(materialIn, new aub[]{((BlockRackArmor) baseBlock).VARIANT});
        this.baseBlock = ((BlockRackArmor) baseBlock);
    }

    @Override
    public bdt b(atl state, ajw source, co pos)
    {
        return RACKARMOR_AABB;
    }

    @Override
    public boolean c(atl state)
    {
        return false;
    }

    @Override
    public boolean b(atl state)
    {
        return false;
    }

    @Override
    public aqf a(atl state)
    {
        return aqf.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public void b(ajs worldIn, co pos, atl state)
    {
        // Clears pos.b() only when it still holds baseBlock, so a top half over any other block
        // removes nothing else.
        alu block = worldIn.o(pos.b()).v();
        if (block == baseBlock)
        {
            worldIn.g(pos.b());
        }
    }

    @Override
    public void a(ajs worldIn, co pos, aay playerIn)
    {
        alu bottomBlock = worldIn.o(pos.b()).v();

        if (bottomBlock == this.baseBlock)
        {
            bottomBlock.a(worldIn, pos.b(), playerIn);
        }
    }

    @Override
    public boolean a(ajs worldIn, co pos, atl state, aay playerIn, ri hand, cv side, float hitX, float hitY, float hitZ) {
        atl bottomState = worldIn.o(pos.b());
        alu blocRackArmor = bottomState.v();
        // Gives false when the block at pos.b() is not baseBlock; otherwise it returns the base
        // block's result, which BlockRackArmor makes true on every path.
        return blocRackArmor == this.baseBlock && blocRackArmor.a(worldIn, pos.b(), bottomState, playerIn, hand, side, hitX, hitY, hitZ);
    }

    @Override
    @Nullable
    public afj a(ajs worldIn, co pos, atl state)
    {
        // Unlike the click and activation handlers, this forwards to whatever block is at pos.b()
        // without checking that it is baseBlock.
        atl bottomState = worldIn.o(pos.b());
        alu block = worldIn.o(pos.b()).v();
        return block.a(worldIn, pos.b(), bottomState);
    }

    @Override
    public afh a(atl state, Random rand, int fortune)
    {
        // The result depends only on baseBlock, ignoring state, rand and fortune.
        return afh.a(baseBlock);
    }

    @Override
    public int a(Random random)
    {
        return 1;
    }

    @Override
    public int d(atl state) {
        return state.c(baseBlock.VARIANT).metadata;
    }

    @Override
    public int e(atl state) {
        // Facing is not stored in this half, so the low two bits are always 0; variant 3 encodes
        // as 12, and a(int) reads it back as 12/4 = 3.
        return state.c(baseBlock.VARIANT).metadata * 4;
    }

    @Override
    public atl a(int meta) {
        return this.t().a(baseBlock.VARIANT, baseBlock.VARIANT.byMetadata(meta / 4));
    }

    /**
     * Try to set a property
     *
     * @param key   The key of the property [Can not be null]
     * @param value The value of the property [Can not be null]
     * @return True if you handled it, false otherwise
     */
    @Override
    public boolean setProperty(@Nonnull String key, Object value)
    {
        // Uses the same array format as the base block's particles property but fills this block's
        // own map; any other key, blockTop included, goes to the parent.
        if (key.equalsIgnoreCase("particles")) {
            JsonElement jsonElement = (JsonElement) value;
            if (jsonElement.isJsonArray()) {
                JsonArray array = jsonElement.getAsJsonArray();
                for (JsonElement e : array) {
                    int data = e.getAsJsonObject().get("data").getAsJsonPrimitive().getAsInt();
                    String texture = e.getAsJsonObject().get("texture").getAsJsonPrimitive().getAsString();
                    particlesList.put(data, texture);
                }
            }
            return true;
        }
        return super.setProperty(key, value);
    }

    /**
     * Get a custom particle path to override default behaviors
     *
     * @param state the state of the block
     * @return the resource name of the texture, it can be custom or not
     */
    @Override
    @Nullable
    public String getCustomParticleTexture(atl state)
    {
        // Looks up the variant's metadata in this block's own map and falls back to the parent's
        // texture when no entry exists.
        if (particlesList != null)
            if (particlesList.containsKey(state.c(baseBlock.VARIANT).metadata))
                return particlesList.get(state.c(baseBlock.VARIANT).metadata);
        return super.getCustomParticleTexture(state);
    }
}
