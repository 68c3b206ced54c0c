/*
 * Extends the axis pillar with a PropertyMinefield variant and packs both into one metadata value,
 * using one of two layouts chosen by the metadataIsMul4 JSON flag. With the flag off, the axis
 * stays in bits 2 and 3 as in the parent and the variant uses bits 0 and 1. With it on, the axis
 * moves to bits 0 and 1 (X=1, Z=2) and the variant is read with mask 12, so variant metadata must
 * be multiples of 4. e, a(int) and placement all follow the flag, so it must be set before states
 * are encoded.
 */
package fr.zalrabex.block;

import com.google.gson.JsonElement;

import javax.annotation.Nonnull;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.atl;
import unnamed.azs;
import unnamed.azt;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.sw;

@BlockClass(name = "minefield:BlockMinefieldRotatedPillarWithVariant")
public class BlockMinefieldRotatedPillarWithVariant extends BlockMinefieldRotatedPillar implements IHasPropertyMinefield
{
   protected final PropertyMinefield VARIANT;
   protected boolean metadataIsMul4 = false;

   public BlockMinefieldRotatedPillarWithVariant(azs blockMaterialIn, azt blockMapColorIn, PropertyMinefield variant)
   {
      super(blockMaterialIn, blockMapColorIn, AXIS, variant);
      VARIANT = variant;
   }

   public BlockMinefieldRotatedPillarWithVariant(azs materialIn, PropertyMinefield variant)
   {
      this(materialIn, materialIn.r(), variant);
   }

   @Override
   public PropertyMinefield getMinefieldProperty()
   {
      return VARIANT;
   }

   /**
    * returns a list of blocks with the same ID, but different meta (eg: wood returns 4 blocks)
    */
   @Override
   public void a(afh itemIn, aej tab, dd<afj> list)
   {
      for (PropertyMinefieldValue propertyMinefieldValue : VARIANT.c())
      {
         // One stack per variant value, with that value's metadata as the damage.
         list.add(new afj(itemIn, 1, propertyMinefieldValue.metadata));
      }
   }

   @Override
   public boolean setProperty(@Nonnull String key, Object value)
   {
      if (key.equalsIgnoreCase("metadataIsMul4"))
      {
         metadataIsMul4 = ((JsonElement) value).getAsBoolean();
         return true;
      }
      else
      {
         return super.setProperty(key, value);
      }
   }

   /**
    * Get the damage value that this Block should drop
    */
   @Override
   public int d(atl state)
   {
     return state.c(VARIANT).metadata;
   }

   /**
    * Convert the BlockState into the correct metadata value
    */
   @Override
   public int e(atl state)
   {
      int data = 0;
      if (metadataIsMul4)
      {
         cv.a axis = state.c(AXIS);

         if (axis == cv.a.X)
         {
            data = 1;
         }
         else if (axis == cv.a.Z)
         {
            data = 2;
         }
         // Plain OR, so the variant metadata must leave bits 0 and 1 clear. Example: Z with
         // variant 8 gives 2|8 = 10.
         data |= state.c(VARIANT).metadata;
      }
      else
      {
         data = super.e(state);
         // Here the variant must fit in bits 0 and 1. Example: X (4) with variant 2 gives 6.
         data |= state.c(VARIANT).metadata;
      }
      return data;
   }

   /**
    * Convert the given metadata into a BlockState for this Block
    */
   @Override
   public atl a(int meta)
   {
      atl state;
      if (metadataIsMul4)
      {
         cv.a axis;

         switch (meta & 3)
         {
            case 1:
               axis = cv.a.X;
               break;
            case 2:
               axis = cv.a.Z;
               break;
            default:
               axis = cv.a.Y;
         }

         // Example: meta 10 gives axis Z (10&3 = 2) and the variant from byMetadata(10&12 = 8).
         state = t().a(AXIS, axis).a(VARIANT, VARIANT.byMetadata(meta & 12));
      }
      else
      {
         state = super.a(meta);
         state = state.a(VARIANT, VARIANT.byMetadata(meta & 3));
      }

      return state;
   }

   @Override
   public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
   {
      atl orientationState = super.a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
      if (metadataIsMul4)
      {
         // The item's meta picks the variant with the same mask as a(int), while the axis comes
         // from the parent's facing-based state.
         return orientationState.a(VARIANT, VARIANT.byMetadata(meta & 12));
      }
      else
      {
         return orientationState.a(VARIANT, VARIANT.byMetadata(meta & 3));
      }
   }
}
