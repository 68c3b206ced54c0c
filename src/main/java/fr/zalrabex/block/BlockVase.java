/*
 * Defines a block with one fixed box, by default 0.1875 to 0.8125 horizontally. Its "flowers" JSON
 * property lists, in order of metadata, an item name and data to drop. setProperty builds
 * flowerList. b(world, pos, state) calls dropFlower before super.b. dropFlower indexes flowerList
 * with e(state) and drops that item if the entry exists. The face check hides faces shared with
 * the same block above, and also below when the box's e is 1.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.atl;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.pa;

public class BlockVase extends alu {

    /**
     * Null until "flowers" is set; dropFlower calls size() on it, so that key must be applied
     * before b runs.
     */
    protected ArrayList<pa<String, Integer>> flowerList;
    protected bdt vaseAabb;

    public BlockVase(azs materialIn, bdt axisAlignedBB)
    {
        super(materialIn);
        a(aej.c);

        vaseAabb = axisAlignedBB;
    }

    public BlockVase(azs materialIn) {
        this(materialIn, new bdt(0.1875D, 0D, 0.1875D, 0.8125D, 1D, 0.8125D));
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value) {
        if (key.equalsIgnoreCase("flowers")) {
            // Each "flowers" call replaces the whole list, and the value must be a JsonArray or
            // the cast throws.
            flowerList = new ArrayList<>();
            JsonArray array = (JsonArray) value;

            for (JsonElement e : array) {
                // JSON nulls keep their slot so later entries still line up with metadata. Any
                // other non-object element is skipped and shifts later entries down by one.
                if (e.isJsonNull())
                    flowerList.add(null);
                else if (e.isJsonObject()) {
                    JsonObject jsonObject = e.getAsJsonObject();
                    // A missing "name" or "data" makes get return null and the chained call
                    // throws.
                    String name = jsonObject.get("name").getAsString();
                    int data = jsonObject.get("data").getAsInt();

                    flowerList.add(new pa<>(name, data));
                }
            }
            return true;
        }
        return super.setProperty(key, value);
    }
    @Override
    public void b(ajs worldIn, co pos, atl state)
    {
        // The flower is dropped before super.b runs.
        dropFlower(worldIn, pos, state);
        super.b(worldIn, pos, state);
    }

    private void dropFlower(ajs worldIn, co pos, atl state) {
        int metadata = this.e(state);

        // Metadata past the end of the list, or a null entry, drops nothing. Example: with [null,
        // {a, 2}], metadata 0 and 5 drop nothing, and metadata 1 drops item a with data 2.
        if (metadata < flowerList.size()) {
            pa<String, Integer> flowerDef = flowerList.get(metadata);

            if (flowerDef == null)
                return;

            // The stack is built and passed to a only when worldIn.E is false.
            if (!worldIn.E) {
                afh item = afh.b(flowerDef.a());
                a(worldIn, pos, new afj(item, 1, flowerDef.b()));
            }
        }
    }

    /**
     * Hides the face shared with another vase above, and the one shared with a
     * vase below when this vase's box is full height.
     */
    @Override
    public boolean a(atl blockState, ajw blockAccess, co pos, cv side) {
        if(side == cv.UP) {
            if(blockAccess.o(pos.a()).v() == this) {
                return false;
            }
        }
        else if(side == cv.DOWN) {
            // The DOWN face is hidden only when vaseAabb.e is exactly 1; otherwise the check goes
            // to super.
            if(vaseAabb.e == 1) {
                if(blockAccess.o(pos.b()).v() == this) {
                    return false;
                }
            }
        }

        return super.a(blockState, blockAccess, pos, side);
    }
    /**
     * Used to determine ambient occlusion and culling when rebuilding chunks for render
     */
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

    @Override
    public bdt b(atl state, ajw source, co pos) {
        // Every state and position gets the same box object given to the constructor.
        return vaseAabb;
    }

    @Override
    public boolean t(atl state) {
        return false;
    }

    @Override
    public ajk f() {
        return ajk.CUTOUT;
    }

    @Override
    public boolean overrideLightRender() {
        return false;
    }
}
