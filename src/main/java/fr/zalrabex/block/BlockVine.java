/*
 * A crop two blocks tall. Each block has a HALF, bottom or top, and an AGE from 0 to 7, stored in
 * metadata as 8 for the top half plus the age. Seed and food items are named through setProperty
 * and resolved in onAllBlocksCreated, and h() and i() then return them. Growth by random tick
 * starts only from the bottom half, while g(...) can start from either half; both write the other
 * half at the same age once the age is 2 or more. f(...) ties the two halves together, and
 * shearing a vine aged 6 or more drops items and sets both halves back to age 2.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Random;

import javax.annotation.Nonnull;

import unnamed.aay;
import unnamed.afd;
import unnamed.afh;
import unnamed.afj;
import unnamed.agc;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.alv;
import unnamed.amp;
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

@BlockClass(name = "minefield:BlockVine")
public class BlockVine extends amp implements IUsableWithItem
{
    /**
     * Indexed by b(): entry 0 for age 0, entry 1 for age 1, entry 2 for ages 2 to 7. It stays null
     * unless the BoundingBoxes property is given, and b() then uses the crop's own boxes.
     */
    protected bdt[] boundingBoxes;
    /**
     * Resolved from vineSeedName in onAllBlocksCreated and null until then; h() returns it.
     */
    private agc vineSeed = null;
    private String vineSeedName = null;

    /**
     * Same lifecycle as vineSeed, resolved from vineFoodName and returned by i().
     */
    private afd vineFood = null;
    private String vineFoodName = null;


    public static final atz<BlockVine.EnumHalf> HALF = atz.a("half", BlockVine.EnumHalf.class);
    public static final aua AGE = aua.a("age", 0, 7);

    public BlockVine()
    {
        this.y(this.t().a(AGE, Integer.valueOf(0)).a(HALF, EnumHalf.BOTTOM));
    }

    @Override
    public void onAllBlocksCreated()
    {
        // Must run after setProperty has stored the names; the casts require the named items to be
        // an agc and an afd.
        this.vineSeed = (agc) afh.b(this.vineSeedName);
        this.vineFood = (afd) afh.b(this.vineFoodName);
        super.onAllBlocksCreated();
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value)
    {
        if(key.equalsIgnoreCase("vineSeed"))
        {
            this.vineSeedName = ((JsonElement)value).getAsString();
            return true;
        }
        if(key.equalsIgnoreCase("vineFood"))
        {
            this.vineFoodName = ((JsonElement)value).getAsString();
            return true;
        }
        if(key.equalsIgnoreCase("BoundingBoxes"))
        {
            JsonElement jValue = (JsonElement) value;
            if(jValue.isJsonArray())
            {
                JsonArray boundingBoxes = jValue.getAsJsonArray();
                // Only an array of exactly three boxes, each of six numbers, is used; any other
                // input leaves the field unchanged and still returns true. The fourth slot stays
                // null and b() never reads it.
                if(boundingBoxes.size() == 3)
                {
                    this.boundingBoxes = new bdt[4];
                    for(int i = 0; i < 3; i++)
                    {
                        JsonArray bbox = boundingBoxes.get(i).getAsJsonArray();
                        this.boundingBoxes[i] = new bdt(bbox.get(0).getAsFloat(), bbox.get(1).getAsFloat(), bbox.get(2).getAsFloat(), bbox.get(3).getAsFloat(), bbox.get(4).getAsFloat(), bbox.get(5).getAsFloat());
                    }
                }
            }
            return true;
        }

        return super.setProperty(key, value);
    }

    @Override
    protected afh h()
    {
        return this.vineSeed;
    }

    @Override
    protected afh i()
    {
        return this.vineFood;
    }

    @Override
    public atl a(int meta)
    {
        // Bit 8 selects the half and the low three bits give the age, e.g. meta 13 = 8 + 5 gives
        // TOP at age 5.
        atl iblockstate = this.t().a(HALF, (meta & 8) == 0 ? BlockVine.EnumHalf.BOTTOM : BlockVine.EnumHalf.TOP);
        iblockstate = iblockstate.a(AGE, Integer.valueOf(meta & 7));
        return iblockstate;
    }

    @Override
    public int e(atl state)
    {
        int i = 0;

        if (state.c(HALF) == BlockVine.EnumHalf.TOP)
        {
            i |= 8;
        }

        i |= state.c(AGE).intValue();
        return i;
    }

    @Override
    protected atm b()
    {
        return new atm(this, AGE, HALF);
    }

    @Override
    public bdt b(atl state, ajw source, co pos)
    {
        if (boundingBoxes == null) return super.b(state, source, pos);
        // Ages 0 and 1 each have their own box, and ages 2 to 7 share the third.
        int age = state.c(AGE);

        switch (age)
        {
            case 0:
                return boundingBoxes[0];
            case 1:
                return boundingBoxes[1];
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return boundingBoxes[2];
        }
        return k;
    }

    @Override
    public void b(ajs worldIn, co pos, atl state, Random rand)
    {
        // Nothing happens unless worldIn.k(pos.a()) is at least 9 and z(state) is below g().
        if (worldIn.k(pos.a()) >= 9)
        {
            int i = z(state);
            if (i < g())
            {
                float f = a(this, worldIn, pos);

                // The chance is 1 in (int)(25 / f) + 1, with f from a(this, worldIn, pos): f = 5
                // gives 1 in 6.
                if (rand.nextInt((int)(25.0F / f) + 1) == 0)
                {
                    // Only the bottom half advances on a tick. Once the new age reaches 2, the top
                    // half is written above at the same age; with no room for it, the age stays.
                    if (state.c(HALF) == BlockVine.EnumHalf.BOTTOM)
                    {
                        alu block = worldIn.o(pos.a()).v();
                        // The check starts at age 1 because that step reaches age 2; at age 0 the
                        // block above is not consulted.
                        if (i >= 1 && block != this && block != alv.a) return;
                        worldIn.a(pos, e(i + 1), 2);

                        if (i >= 1)
                        {
                            worldIn.a(pos.a(), this.t().a(HALF, EnumHalf.TOP).a(AGE, Integer.valueOf(i + 1)), 2);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void g(ajs worldIn, co pos, atl state)
    {
        // The sum is capped at g(): with z 3, b(worldIn) 5 and g() 7, i becomes 7.
        int i = z(state) + b(worldIn);
        int j = g();

        if (i > j)
        {
            i = j;
        }

        alu block = worldIn.o(pos.a()).v();

        // A bottom half with some other block above matches neither branch, so nothing changes.
        if (state.c(HALF) == BlockVine.EnumHalf.BOTTOM && (block == this || block == alv.a))
        {
            worldIn.a(pos, e(i), 2);

            if (i >= 2)
            {
                worldIn.a(pos.a(), this.t().a(HALF, EnumHalf.TOP).a(AGE, Integer.valueOf(i)), 2);
            }
        }
        else if (state.c(HALF) == EnumHalf.TOP)
        {
            // The top half rewrites itself and, at age 2 or more, writes a bottom half below
            // without checking what was there.
            worldIn.a(pos, this.t().a(HALF, EnumHalf.TOP).a(AGE, Integer.valueOf(i)), 2);

            if (i >= 2)
            {
                worldIn.a(pos.b(), this.t().a(HALF, EnumHalf.BOTTOM).a(AGE, Integer.valueOf(i)), 2);
            }
        }
    }

    @Override
    public boolean f(ajs worldIn, co pos, atl state)
    {
        // A bottom half of age 2 or more stays valid only while this block is above it. It also
        // needs worldIn.j(pos) of at least 8 or worldIn.h(pos), and i(...) true for the state
        // below.
        if (state.c(HALF) == EnumHalf.BOTTOM)
        {
            boolean halfMissing = false;
            alu block = worldIn.o(pos.a()).v();

            if (z(state) >= 2 && block != this)
            {
                halfMissing = true;
            }

            return (worldIn.j(pos) >= 8 || worldIn.h(pos)) && i(worldIn.o(pos.b())) && !halfMissing;
        }
        else
        {
            // A top half needs this block directly below, plus the same j and h test.
            alu block = worldIn.o(pos.b()).v();
            return block == this ?  worldIn.j(pos) >= 8 || worldIn.h(pos) : false ;
        }
    }

    @Override
    public boolean onItemUse(String action, atl state, ajs worldIn, co pos, aay playerIn, afj itemStack, ri hand, cv facing, float hitX, float hitY, float hitZ) {
        // Any other action returns false; shears return true at every age but change nothing below
        // age 6.
        if(!action.equalsIgnoreCase("shears")) return false;
        if(z(state) >= 6)
        {
            // The drop count comes from ot.a(worldIn.r, 2, 4).
            int i = ot.a(worldIn.r, 2, 4);
            a(worldIn, pos, new afj(afh.c(10117), i));
            // Whichever half was sheared, both halves are set to age 2, the first age with a top
            // half, so the vine stays two blocks tall.
            if (state.c(HALF) == BlockVine.EnumHalf.BOTTOM)
            {
                worldIn.a(pos, this.t().a(HALF, EnumHalf.BOTTOM).a(AGE, Integer.valueOf(2)), 2);
                worldIn.a(pos.a(), this.t().a(HALF, EnumHalf.TOP).a(AGE, Integer.valueOf(2)), 2);
            }
            else
            {
                worldIn.a(pos, this.t().a(HALF, EnumHalf.TOP).a(AGE, Integer.valueOf(2)), 2);
                worldIn.a(pos.b(), this.t().a(HALF, EnumHalf.BOTTOM).a(AGE, Integer.valueOf(2)), 2);
            }
        }

        return true;
    }

    /**
     * Each value's name is what toString and m() return for the HALF property.
     */
    public static enum EnumHalf implements ox
    {
        TOP("top"),
        BOTTOM("bottom");

        private final String name;
        private EnumHalf(String name)
        {
            this.name = name;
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
    }
}
