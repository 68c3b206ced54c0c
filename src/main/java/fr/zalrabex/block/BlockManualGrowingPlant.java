/*
 * Implements a two-block plant whose bottom and top halves share one AGE value and are told apart
 * by HALF. The seed item and per-age bounding boxes come from JSON through setProperty, but the
 * seed name is only resolved to an item in onAllBlocksCreated, so getSeed returns null until then.
 * Growth in b(worldIn, rand, pos, state) and shearing in onItemUse rewrite the clicked half and
 * its partner at pos.a() or pos.b() together, while f checks that the halves still pair up.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import fr.zalrabex.item.ItemManualGrowingPlantSeeds;

import java.util.Collections;
import java.util.Random;

import javax.annotation.Nonnull;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.alv;
import unnamed.alx;
import unnamed.ama;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.aua;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.ot;
import unnamed.ox;
import unnamed.ri;

/**
 * Manually growing two-block plant.
 */
@BlockClass(name = "minefield:BlockManualGrowingPlant")
public class BlockManualGrowingPlant extends ama implements alx, IUsableWithItem
{
    /**
     * Stays null unless BoundingBoxes held exactly three boxes; index 0 serves age 0, index 1
     * serves age 1, and index 2 serves ages 2 to 4.
     */
    protected bdt[] boundingBoxes;
    private ItemManualGrowingPlantSeeds plantSeed = null;
    private String plantSeedName = null;

    public static final atz<BlockManualGrowingPlant.EnumHalf> HALF = atz.a("half", BlockManualGrowingPlant.EnumHalf.class);
    public static final aua AGE = aua.a("age", 0, 4);

    public enum EnumHalf implements ox
    {
        TOP("top"),
        BOTTOM("bottom");

        private final String name;

        private EnumHalf(String name)
        {
            this.name = name;
        }

        public String toString()
        {
            return this.name;
        }

        public String m()
        {
            return this.name;
        }
    }

    public BlockManualGrowingPlant()
    {
        y(t().a(AGE, Integer.valueOf(0)).a(HALF, BlockManualGrowingPlant.EnumHalf.BOTTOM));
    }

    @Override
    public void onAllBlocksCreated()
    {
        // If the named item is not an ItemManualGrowingPlantSeeds, this cast throws
        // ClassCastException.
        plantSeed = (ItemManualGrowingPlantSeeds) afh.b(plantSeedName);
        super.onAllBlocksCreated();
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value)
    {
        if (key.equalsIgnoreCase("plantSeed"))
        {
            plantSeedName = ((com.google.gson.JsonElement) value).getAsString();
            return true;
        }
        else if (key.equalsIgnoreCase("BoundingBoxes"))
        {
            com.google.gson.JsonElement jValue = (com.google.gson.JsonElement) value;
            if (jValue.isJsonArray())
            {
                com.google.gson.JsonArray boundingBoxes = jValue.getAsJsonArray();
                // Any other count, or a value that is not an array, leaves boundingBoxes untouched
                // but still reports the key as handled; each inner array must hold six numbers,
                // read in order as the box's six arguments.
                if (boundingBoxes.size() == 3)
                {
                    this.boundingBoxes = new bdt[3];
                    for (int i = 0; i < 3; i++)
                    {
                        com.google.gson.JsonArray bbox = boundingBoxes.get(i).getAsJsonArray();
                        this.boundingBoxes[i] = new bdt(bbox.get(0).getAsFloat(), bbox.get(1).getAsFloat(), bbox.get(2).getAsFloat(), bbox.get(3).getAsFloat(), bbox.get(4).getAsFloat(), bbox.get(5).getAsFloat());
                    }
                }
            }
            return true;
        }
        return super.setProperty(key, value);
    }
    
    @Override
    public boolean a(ajs worldIn, co pos)
    {
        return super.a(worldIn, pos) && i(worldIn.o(pos.b()));
    }

    protected aua getAgeProperty()
    {
        return AGE;
    }

    public int getMaxAge()
    {
        return Collections.max(AGE.c());
    }

    protected int getAge(atl state)
    {
        return ((Integer) state.c(getAgeProperty())).intValue();
    }

    public atl withAge(int age)
    {
        return this.t().a(getAgeProperty(), Integer.valueOf(age));
    }

    protected afh getSeed()
    {
        return plantSeed;
    }

    @Override
    public afh a(atl state, Random rand, int fortune)
    {
        // Only the TOP half returns the seed here; the BOTTOM half gives null.
        if (state.c(HALF) == BlockManualGrowingPlant.EnumHalf.TOP)
        {
            return getSeed();
        }
        return null;
    }

    @Override
    public afj a(ajs worldIn, co pos, atl state)
    {
        return new afj(getSeed());
    }

    @Override
    public atl a(int meta)
    {
        // Bit 8 marks the TOP half and the low three bits hold the age, which fits 0 to 4; for
        // example, meta 11 decodes to TOP with age 3, and e turns that state back into 8 | 3 = 11.
        atl state = this.t().a(HALF, (meta & 8) == 0 ? EnumHalf.BOTTOM : EnumHalf.TOP);
        state = state.a(AGE, Integer.valueOf(meta & 7));
        return state;
    }

    @Override
    public int e(atl state)
    {
        int meta = 0;

        if (state.c(HALF) == EnumHalf.TOP)
        {
            meta |= 8;
        }

        meta |= ((Integer) state.c(AGE)).intValue();
        return meta;
    }

    @Override
    protected atm b()
    {
        return new atm(this, AGE, HALF);
    }

    @Override
    public bdt b(atl state, ajw source, co pos)
    {
        int age = ((Integer) state.c(AGE)).intValue();
        bdt boundingBox = null;
        // Without the BoundingBoxes property the plant's own box is used. Ages outside 0 to 4 return k.
        if (boundingBoxes == null) return super.b(state, source, pos);
        switch (age)
        {
        case 0:
            boundingBox = boundingBoxes[0];
            break;

        case 1:
            boundingBox = boundingBoxes[1];
            break;

        case 2:
        case 3:
        case 4:
            boundingBox = boundingBoxes[2];
            break;

        default:
            return k;
        }

        return boundingBox;
    }

    @Override
    public void b(ajs worldIn, co pos, atl state, Random rand)
    {
        f(worldIn, pos, state);
    }

    @Override
    public boolean f(ajs worldIn, co pos, atl state)
    {
        // A BOTTOM half needs worldIn.j(pos) of at least 8 or worldIn.h(pos), needs i to be true
        // for the block at pos.b(), and from age 1 needs this block at pos.a(); a TOP half only
        // needs this block at pos.b() plus the same j or h test.
        if (state.c(HALF) == EnumHalf.BOTTOM)
        {
            boolean halfMissing = false;
            alu block = worldIn.o(pos.a()).v();
            //Once grown, the bottom half needs its top half above it
            if (getAge(state) >= 1)
            {
                if (block != this)
                {
                    halfMissing = true;
                }
            }
            return (worldIn.j(pos) >= 8 || worldIn.h(pos)) && i(worldIn.o(pos.b())) && !halfMissing;
        }
        else
        {
            alu block = worldIn.o(pos.b()).v();
            if (block == this)
            {
                return worldIn.j(pos) >= 8 || worldIn.h(pos);
            }
        }
        return false;
    }

    @Override
    public boolean a(ajs worldIn, co pos, atl state, boolean isClient)
    {
        return true;
    }

    @Override
    public boolean a(ajs worldIn, Random rand, co pos, atl state)
    {
        return true;
    }

    @Override
    public void b(ajs worldIn, Random rand, co pos, atl state)
    {
        // At full age nothing is rewritten, so each call drops one seed and leaves the plant
        // unchanged.
        if (getAge(state) == getMaxAge())
        {
            //Drop seeds if block is at its maximum age
            a(worldIn, pos, new afj(getSeed(), 1));
            return;
        }
        int newAge = getAge(state);
        // Because the max-age case has already returned, this test always passes and newAge is the
        // current age plus one.
        if (newAge + 1 <= getMaxAge())
        {
            newAge++;
        }
        alu block = worldIn.o(pos.a()).v();
        // A BOTTOM half only grows when pos.a() holds this plant or alv.a; with anything else
        // there, neither half changes. Both halves are written with the same newAge: for example,
        // a bottom at age 0 becomes age 1 and a TOP at age 1 appears at pos.a().
        if (state.c(HALF) == EnumHalf.BOTTOM && (block == this || block == alv.a))
        {
            worldIn.a(pos, withAge(newAge), 2);
            if (newAge >= 1)
            {
                worldIn.a(pos.a(), t().a(HALF, BlockManualGrowingPlant.EnumHalf.TOP).a(AGE, Integer.valueOf(newAge)), 2);
            }
        }
        else if (state.c(HALF) == EnumHalf.TOP)
        {
            worldIn.a(pos, t().a(HALF, BlockManualGrowingPlant.EnumHalf.TOP).a(AGE, Integer.valueOf(newAge)), 2);
            if (newAge >= 1)
            {
                worldIn.a(pos.b(), t().a(HALF, BlockManualGrowingPlant.EnumHalf.BOTTOM).a(AGE, Integer.valueOf(newAge)), 2);
            }
        }
    }

    @Override
    public boolean onItemUse(String action, atl state, ajs worldIn, co pos, aay playerIn, afj itemStack,
            ri hand, cv facing, float hitX, float hitY, float hitZ)
    {
        // The action match ignores case; any other action is declined with false.
        if (!action.equalsIgnoreCase("shears"))
            return false;

        // Below age 2 nothing drops and no state changes, yet true is still returned.
        if (getAge(state) >= 2)
        {
            int amount = ot.a(worldIn.r, 1, 3);
            a(worldIn, pos, new afj(getSeed(), amount)); //Drop seeds by shearing the plant

            // Both halves are set to the clicked half's age minus one; for example, shearing
            // either half at age 4 leaves both at 3, and the age-2 minimum keeps the result at 1
            // or above.
            if (state.c(HALF) == EnumHalf.BOTTOM)
            { // Shearing from bottom half
                worldIn.a(pos, t().a(HALF, EnumHalf.BOTTOM).a(AGE, Integer.valueOf(getAge(state) - 1)), 2); //Go back one age
                worldIn.a(pos.a(), t().a(HALF, EnumHalf.TOP).a(AGE, Integer.valueOf(getAge(state) - 1)), 2); //Go back one age
            }
            else { // Shearing from top half
                worldIn.a(pos, t().a(HALF, EnumHalf.TOP).a(AGE, Integer.valueOf(getAge(state) - 1)), 2); //Go back one age
                worldIn.a(pos.b(), t().a(HALF, EnumHalf.BOTTOM).a(AGE, Integer.valueOf(getAge(state) - 1)), 2); //Go back one age
            }
        }
        return true;
    }
}
