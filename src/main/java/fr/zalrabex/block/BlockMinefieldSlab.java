package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.aob;
import unnamed.apn;
import unnamed.atl;
import unnamed.atm;
import unnamed.atx;
import unnamed.aub;
import unnamed.azs;
import unnamed.azt;
import unnamed.co;
import unnamed.dd;

/**
 * Single slab only, since e() returns false here. Metadata: bits 0-2 hold the variant (0 to 7),
 * and 8 marks the top half.
 */
@BlockClass(name = "minefield:BlockMinefieldSlab")
public class BlockMinefieldSlab extends aob
{
   public static final atx SEAMLESS = atx.a("seamless");
   protected final PropertyMinefield VARIANT;

   private apn.a[] woodTypes;
   private azt[] mapColors;
   private int[] metadatasInCreative;
   private boolean isTransparent;
   private ajk renderLayer = ajk.SOLID;

   public BlockMinefieldSlab(azs materialIn, PropertyMinefield variant, aub<?> ... properties)
   {
      super(materialIn, properties);
      VARIANT = variant;
   }

   /**
    * Constructor for Minefield Slab
    * No support for double slab
    */
   public BlockMinefieldSlab(azs materialIn, PropertyMinefield variant)
   {
      // The variant is passed as a state property next to a_4, so both exist before the default
      // state is set.
      this(materialIn, variant, a_4, variant);
      atl blockState = this.A.b();

      // e() is false in this class, so the default state is a bottom half.
      if (this.e())
      {
         blockState = blockState.a(SEAMLESS, Boolean.valueOf(false));
      }
      else
      {
         blockState = blockState.a(a_4, aob.a.BOTTOM);
      }

      // The default variant is the first value of the property.
      this.y(blockState.a(VARIANT, variant.getFirst()));
   }

   public Boolean isTransparent()
   {
      return this.isTransparent;
   }

   /**
    * Set property from JSON
    */
   @Override
   public boolean setProperty(@Nonnull String key, Object value)
   {
      if (key.equalsIgnoreCase("mapColors"))
      {
         // The value is an azt array, not a JsonElement, so the caller must convert it first.
         azt[] colors = (azt[])value;

         // Reject more map colors than there are variants
         if (colors.length > VARIANT.getLast().metadata+1)
         {
            return false;
         }
         else
         {
            mapColors = colors;
            return true;
         }
      }
      else if (key.equalsIgnoreCase("transparent"))
      {
         isTransparent = ((JsonElement)value).getAsBoolean();
         if (isTransparent)
         {
            // Let light pass through the slab
            d(0);
         }
         return true;
      }
      else if (key.equalsIgnoreCase("metadatasInCreative"))
      {
         // When set, this list replaces the default creative list, in the order given.
         JsonArray array = ((JsonElement)value).getAsJsonArray();

         metadatasInCreative = new int[array.size()];
         for (int i = 0; i < array.size(); i++)
         {
            metadatasInCreative[i] = array.get(i).getAsInt();
         }
         return true;
      }
      else if (key.equalsIgnoreCase("renderLayer"))
      {
         // Matching ignores case. Any other name leaves the current layer, which starts as SOLID.
         if (((JsonElement)value).getAsString().equalsIgnoreCase("cutout"))
         {
            renderLayer = ajk.CUTOUT;
         }
         if (((JsonElement)value).getAsString().equalsIgnoreCase("cutout_mipped"))
         {
            renderLayer = ajk.CUTOUT_MIPPED;
         }
         if (((JsonElement)value).getAsString().equalsIgnoreCase("translucent"))
         {
            renderLayer = ajk.TRANSLUCENT;
         }
         return true;
      }
      else if (key.equalsIgnoreCase("woodtypes"))
      {
         apn.a[] woodTypes = (apn.a[])value;

         // Reject more wood types than there are variants
         if (woodTypes.length > VARIANT.getLast().metadata+1)
         {
            return false;
         }
         else
         {
            this.woodTypes = woodTypes;
            return true;
         }
      }
      else
      {
         return super.setProperty(key, value);
      }
   }

   /**
    * Returns the Items that this Block should drop when harvested.
     */
   @Override
   public afh a(atl state, Random rand, int fortune)
   {
      return afh.a(this);
   }

   /**
    * Returns the ItemStack matching the variant of the given state.
     */
   @Override
   public afj a(ajs worldIn, co pos, atl state)
   {
      return new afj(afh.a(this), 1, state.c(VARIANT).metadata);
   }

   @Override
   public String e(int meta)
   {
      // The variant's value is appended to the base key, one key per variant.
      return super.a() + "." + VARIANT.byMetadata(meta).value;
   }

   @Override
   public boolean e()
   {
      return false;
   }

   @Override
   public aub<?> g()
   {
      return VARIANT;
   }

   @Override
   public Comparable<?> a(afj stack)
   {
      // Only the low 3 bits of the item damage pick the variant. Bit 8 belongs to the half.
      return VARIANT.byMetadata(stack.j() & 7);
   }

   /**
    * returns a list of blocks with the same ID, but different meta (eg: wood returns 4 blocks)
    */
   @Override
   public void a(afh itemIn, aej tab, dd<afj> list)
   {
      if (metadatasInCreative != null)
      {
         for (int i = 0; i < metadatasInCreative.length; i++)
         {
            list.add(new afj(itemIn, 1, metadatasInCreative[i]));
         }
      }
      else
      {
         for (PropertyMinefieldValue propertyMinefieldValue : VARIANT.c())
         {
            list.add(new afj(itemIn, 1, propertyMinefieldValue.metadata));
         }
      }
   }

   /**
    * Convert the given metadata into a BlockState for this Block
     */
   @Override
   public atl a(int meta)
   {
      // Example: meta 10 gives variant 2 on the top half.
      atl blockState = this.t().a(VARIANT, VARIANT.byMetadata(meta & 7));

      if (this.e())
      {
         blockState = blockState.a(SEAMLESS, Boolean.valueOf((meta & 8) != 0));
      }
      else
      {
         blockState = blockState.a(a_4, (meta & 8) == 0 ? aob.a.BOTTOM : aob.a.TOP);
      }

      return blockState;
   }

   /**
    * Convert the BlockState into the correct metadata value
     */
   @Override
   public int e(atl state)
   {
      int i = 0;
      // Variant metadata above 7 would spill into bit 8 and read back as a top half.
      i = i | state.c(VARIANT).metadata;

      if (this.e())
      {
         if (state.c(SEAMLESS).booleanValue())
         {
            i |= 8;
         }
      }
      else if (state.c(a_4) == aob.a.TOP)
      {
         i |= 8;
      }

      return i;
   }

   /**
    * Whether the top of this slab is solid; never for transparent slabs.
     */
   @Override
   public boolean k(atl state)
   {
      // A transparent slab never reports a solid top, whatever its half.
      return !isTransparent && (((aob)state.v()).e() || state.c(a_4) == aob.a.TOP);
   }

   /**
    * Used to determine ambient occlusion and culling when rebuilding chunks for render
     */
   @Override
   public boolean b(atl state)
   {
      return this.e() && !isTransparent;
   }

   /**
    * Returns the render layer of this block.
    */
   @Override
   public ajk f()
   {
      return this.renderLayer;
   }

   @Override
   protected atm b()
   {
      return new atm(this, a_4, VARIANT);
   }

   /**
    * Get the damage value that this Block should drop
    */
   @Override
   public int d(atl state)
   {
      return state.c(VARIANT).metadata;
   }

   @Override
   public azt r(atl state)
   {
      if (mapColors == null || state.c(VARIANT).metadata >= mapColors.length) return super.r(state);
      // A variant metadata past the array's end falls back to the default color.
      return mapColors[state.c(VARIANT).metadata];
   }

   @Override
   @Nullable
   public apn.a getWoodType(atl state)
   {
      if (woodTypes == null || state.c(VARIANT).metadata >= woodTypes.length) return super.getWoodType(state);
      // Indexed by variant metadata, like mapColors.
      return woodTypes[state.c(VARIANT).metadata];
   }
}
