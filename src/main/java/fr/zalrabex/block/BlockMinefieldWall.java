package fr.zalrabex.block;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.alu;
import unnamed.arq;
import unnamed.atl;
import unnamed.dd;

/**
 * Wall whose metadata is just the variant metadata.
 */
@BlockClass(name = "minefield:BlockMinefieldWall")
public class BlockMinefieldWall extends arq implements IHasPropertyMinefield
{
   public final PropertyMinefield variant;

   public BlockMinefieldWall(alu modelBlock, PropertyMinefield variant)
   {
      // a_4, b, c, e and d are passed to the parent together with the variant.
      super(modelBlock, a_4, b, c, e, d, variant);
      this.variant = variant;
   }

   /**
    * returns a list of blocks with the same ID, but different meta (eg: wood returns 4 blocks)
    */
   @Override
   public void a(afh itemIn, aej tab, dd<afj> list)
   {
      for (PropertyMinefieldValue value : variant.c())
      {
         list.add(new afj(itemIn, 1, value.metadata));
      }
   }

   /**
    * Get the damage value that this Block should drop
    */
   @Override
   public int d(atl state)
   {
      return state.c(variant).metadata;
   }

   /**
    * Convert the given metadata into a BlockState for this Block
    */
   @Override
   public atl a(int meta)
   {
      atl state = this.t();
      // The whole metadata goes to byMetadata without any mask.
      state = state.a(variant, variant.byMetadata(meta));
      return state;
   }

   /**
    * Convert the BlockState into the correct metadata value
    */
   @Override
   public int e(atl state)
   {
      // Inverse of a(int): no other bits are added.
      return state.c(variant).metadata;
   }

   @Override
   public PropertyMinefield getMinefieldProperty()
   {
      return variant;
   }
}
