/*
 * A half-thickness block that stands against one horizontal side; its state joins FACING with a
 * variant property supplied to the constructor. Metadata packs the facing's b() times four plus
 * the variant's metadata, and decoding keeps only the low two bits for the variant, so only
 * variants 0 to 3 round-trip. Map colors, wood types and the render layer come from setProperty,
 * and the per-variant lookups fall back to the inherited results when no array was given or it is
 * too short. The collision box and face solidity both follow FACING, and solidity also needs the
 * SOLID layer.
 */
package fr.zalrabex.block;

import com.google.gson.JsonElement;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.apn;
import unnamed.atl;
import unnamed.aty;
import unnamed.aub;
import unnamed.azs;
import unnamed.azt;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.ri;
import unnamed.sw;

@BlockClass(name = "minefield:BlockVerticalSlab")
public class BlockVerticalSlab extends alu implements IHasPropertyMinefield
{
    /**
     * Each box fills half the cell: FACING WEST covers x 0.5 to 1, EAST x 0 to 0.5, NORTH z 0.5 to
     * 1 and SOUTH z 0 to 0.5.
     */
    protected static final bdt AABB_SLAB_WEST  = new bdt(0.5D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    protected static final bdt AABB_SLAB_EAST  = new bdt(0.0D, 0.0D, 0.0D, 0.5D, 1.0D, 1.0D);
    protected static final bdt AABB_SLAB_NORTH = new bdt(0.0D, 0.0D, 0.5D, 1.0D, 1.0D, 1.0D);
    protected static final bdt AABB_SLAB_SOUTH = new bdt(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.5D);
    /**
     * Indexed by variant metadata, like mapColors below; both stay null until setProperty supplies
     * them.
     */
    private apn.a[] woodTypes;
    private azt[] mapColors;
    /**
     * Stays SOLID unless the renderLayer property names another layer; any layer other than SOLID
     * also makes isFaceSolid return false.
     */
    private ajk renderLayer = ajk.SOLID;

    public static final aty FACING = aty.a("facing", cv.c.HORIZONTAL);
    protected final PropertyMinefield VARIANT;

    public BlockVerticalSlab(azs blockMaterialIn, azt blockMapColorIn, PropertyMinefield variant)
    {
        super(blockMaterialIn, blockMapColorIn, new aub[]{FACING, variant});
        this.VARIANT = variant;
        this.l = false;
    }

    public BlockVerticalSlab(azs materialIn, PropertyMinefield variant)
    {
        super(materialIn, new aub[]{FACING, variant});
        this.VARIANT = variant;
        this.l = false;
    }

    @Override
    public int d(atl state)
    {
        // Only the variant survives and the facing is dropped, so every rotation of variant 2
        // gives 2.
        return state.c(VARIANT).metadata;
    }

    @Override
    public void a(afh itemIn, aej tab, dd<afj> list)
    {
        // One stack per value that VARIANT.c() returns, with that value's metadata as the third
        // argument.
        for (PropertyMinefieldValue propertyMinefieldValue : this.VARIANT.c())
        {
            list.add(new afj(itemIn, 1, propertyMinefieldValue.metadata));
        }
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value)
    {
        if(key.equalsIgnoreCase("mapColors"))
        {
            azt[] m = (azt[]) value;
            // The array may be shorter than the variant count. r() indexes it by variant metadata,
            // and a variant past its end gets the default color.
            if(m.length > this.VARIANT.getLast().metadata + 1) return false;
            this.mapColors = m;
            return true;
        }
        else if(key.equalsIgnoreCase("renderLayer"))
        {
            // Three separate checks; a string matching none of them, "solid" included, keeps the
            // current layer and still returns true.
            if(((JsonElement) value).getAsString().equalsIgnoreCase("cutout"))
            {
                this.renderLayer = ajk.CUTOUT;
            }
            if(((JsonElement) value).getAsString().equalsIgnoreCase("cutout_mipped"))
            {
                this.renderLayer = ajk.CUTOUT_MIPPED;
            }
            if(((JsonElement) value).getAsString().equalsIgnoreCase("translucent"))
            {
                this.renderLayer = ajk.TRANSLUCENT;
            }
            return true;
        }
        else if (key.equalsIgnoreCase("woodtypes"))
        {
            apn.a[] m = (apn.a[]) value;
            // Same limit as mapColors: with a last variant metadata of 3, up to four entries are
            // accepted, and a fifth makes the call return false without storing anything.
            if (m.length > this.VARIANT.getLast().metadata + 1) return false;
            this.woodTypes = m;
            return true;
        }

        return super.setProperty(key, value);
    }

    @Override
    public azt r(atl state)
    {
        // A null array, or a metadata past its end (e.g. metadata 3 with three colors), uses
        // super.r(state).
        if(this.mapColors == null || state.c(VARIANT).metadata >= this.mapColors.length)
        {
            return super.r(state);
        }
        return this.mapColors[state.c(VARIANT).metadata];
    }

    @Override
    public ajk f()
    {
        return this.renderLayer;
    }

    @Override
    @Nullable
    public apn.a getWoodType(atl state)
    {
        if (this.woodTypes == null || state.c(VARIANT).metadata >= this.woodTypes.length)
        {
            return super.getWoodType(state);
        }
        return this.woodTypes[state.c(VARIANT).metadata];
    }

    @Override
    public boolean b(atl state)
    {
        return false;
    }

    @Override
    public boolean k(atl state)
    {
        return false;
    }

    @Override
    public boolean c(atl state)
    {
        return false;
    }

    @Override
    public atl a(int meta)
    {
        atl state = this.t();
        // Example: meta 9 gives cv.b(2) for FACING and byMetadata(1) for the variant; only meta &
        // 3 reaches byMetadata, so variant metadata above 3 cannot be read back.
        state = state.a(FACING, cv.b(meta / 4));
        state = state.a(VARIANT, this.VARIANT.byMetadata(meta & 3));
        return state;
    }

    @Override
    public int e(atl state)
    {
        // Variant metadata must stay below 4 or it spills into the facing part: b() 1 with variant
        // 4 gives 8, which a(8) reads as cv.b(2) and variant 0.
        int data = state.c(FACING).b() * 4;
        data = data + state.c(VARIANT).metadata;
        return data;
    }

    @Override
    public bdt b(atl state, ajw source, co pos)
    {
        // Each horizontal FACING selects its half-cell box, and any other value gets the field k.
        switch ((cv) state.c(FACING))
        {
            case NORTH:
                return AABB_SLAB_NORTH;
            case SOUTH:
                return AABB_SLAB_SOUTH;
            case WEST:
                return AABB_SLAB_WEST;
            case EAST:
                return AABB_SLAB_EAST;
            default:
                return k;
        }
    }

    @Override
    public atl onBlockPlaced(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer, ri hand)
    {
        atl state = this.t();

        // The facing comes from placer.bl(): its d() in the main hand and the d() of its f() in
        // the off hand. The variant is the item's meta & 3, so meta 5 places variant 1.
        if (hand == ri.OFF_HAND)
        {
            state = state.a(FACING, placer.bl().f().d());
        }
        else
        {
            state = state.a(FACING, placer.bl().d());
        }
        state = state.a(VARIANT, this.VARIANT.byMetadata(meta & 3));
        return state;
    }

    @Override
    public boolean isFaceSolid(atl state, ajw blockAccess, co pos, cv facing)
    {
        // Only the face equal to FACING's d() can be solid, and only on the SOLID layer.
        return (state.c(FACING).d() == facing) && this.renderLayer == ajk.SOLID;
    }

    @Override
    public PropertyMinefield getMinefieldProperty()
    {
        return this.VARIANT;
    }
}
