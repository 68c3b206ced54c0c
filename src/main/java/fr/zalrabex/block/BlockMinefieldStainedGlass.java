/*
 * Defines a translucent glass block with sixteen colours held in a COLOR property, whose enum maps
 * one-to-one to metadata 0 to 15. The same number serves as the block metadata, the dropped damage
 * value and the damage of each listed stack, so an item's damage selects its colour through
 * byMetadata. When the block is added or broken, it calls alr.c only if worldIn.E is not set.
 */
package fr.zalrabex.block;

import java.util.Random;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.alr;
import unnamed.aod;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.azs;
import unnamed.co;
import unnamed.dd;
import unnamed.ox;

@BlockClass(name = "minefield:BlockMinefieldStainedGlass")
public class BlockMinefieldStainedGlass extends aod
{
   public static final atz COLOR = atz.a("color", BlockMinefieldStainedGlass.EnumMinefieldColor.class);

   public BlockMinefieldStainedGlass(azs material)
   {
      super(material, false);
      // The default state is WHITE, not ORANGE, even though ORANGE is the enum's first constant
      // and byMetadata's fallback.
      this.y(this.A.b().a(COLOR, BlockMinefieldStainedGlass.EnumMinefieldColor.WHITE));
      this.a(aej.c);
   }

   /**
    * Get the damage value that this Block should drop
    */
   @Override
   public int d(atl state)
   {
      return ((BlockMinefieldStainedGlass.EnumMinefieldColor)state.c(COLOR)).getMetadata();
   }

   /**
    * returns a list of blocks with the same ID, but different meta (eg: wood returns 4 blocks)
    */
   @Override
   public void a(afh itemIn, aej tab, dd<afj> list)
   {
      // One stack per colour in declaration order; each metadata equals its ordinal, so the
      // damages run from 0 to 15.
      for (BlockMinefieldStainedGlass.EnumMinefieldColor enumColor : BlockMinefieldStainedGlass.EnumMinefieldColor.values())
      {
         list.add(new afj(itemIn, 1, enumColor.getMetadata()));
      }
   }

   /**
    * Returns the render layer of this block.
    */
   @Override
   public ajk f()
   {
      return ajk.TRANSLUCENT;
   }

   /**
    * Returns the quantity dropped.
    */
   @Override
   public int a(Random random)
   {
      // Always exactly one item, whatever the random source.
      return 1;
   }

   @Override
   protected boolean n()
   {
      return true;
   }

   @Override
   public boolean c(atl state)
   {
      return false;
   }

   /**
    * Convert the given metadata into a BlockState for this Block
    */
   @Override
   public atl a(int meta)
   {
      // Metadata outside 0 to 15, such as 16, decodes to ORANGE through byMetadata's fallback.
      return t().a(COLOR, BlockMinefieldStainedGlass.EnumMinefieldColor.byMetadata(meta));
   }

   /**
    * Called when the block is added to the world.
    */
   @Override
   public void c(ajs worldIn, co pos, atl state)
   {
      if (!worldIn.E)
      {
         alr.c(worldIn, pos);
      }
   }

   /**
    * Called when the block is broken.
    */
   @Override
   public void b(ajs worldIn, co pos, atl state)
   {
      if (!worldIn.E)
      {
         alr.c(worldIn, pos);
      }
   }

   /**
    * Convert the BlockState into the correct metadata value
    */
   @Override
   public int e(atl state)
   {
      // For metadata 0 to 15 this and a(int) are exact inverses.
      return ((BlockMinefieldStainedGlass.EnumMinefieldColor)state.c(COLOR)).getMetadata();
   }

   @Override
   protected atm b()
   {
      return new atm(this, COLOR);
   }

   public static enum EnumMinefieldColor implements ox
   {
      /**
       * The numbers follow declaration order, so each constant's ordinal equals its metadata.
       */
      ORANGE("orange", 0),
      WHITE("white", 1),
      RED("red", 2),
      BLACK("black", 3),
      GREEN("green", 4),
      BROWN("brown", 5),
      BLUE("blue", 6),
      PURPLE("purple", 7),
      CYAN("cyan", 8),
      SILVER("silver", 9),
      GRAY("gray", 10),
      PINK("pink", 11),
      LIME("lime", 12),
      YELLOW("yellow", 13),
      LIGHT_BLUE("light_blue", 14),
      MAGENTA("magenta", 15);

      private final String name;
      private final int metadata;

      private EnumMinefieldColor(String name, int metadata)
      {
         this.name = name;
         this.metadata = metadata;
      }

      @Override
      public String toString()
      {
         return this.name;
      }

      /**
       * Returns the same lowercase name as toString.
       */
      @Override
      public String m()
      {
         return this.name;
      }

      public int getMetadata()
      {
         return this.metadata;
      }

      public static BlockMinefieldStainedGlass.EnumMinefieldColor byMetadata(int meta)
      {
         // A linear scan of sixteen values; any meta not found, including negatives, falls through
         // to ORANGE.
         for (BlockMinefieldStainedGlass.EnumMinefieldColor type : values())
         {
            if (type.getMetadata() == meta)
            {
               return type;
            }
         }

         return ORANGE;
      }
   }
}
