package fr.zalrabex.block;

import java.util.Random;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.alr;
import unnamed.arj;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.azs;
import unnamed.co;
import unnamed.dd;

/**
 * Stained glass pane that reuses the glass color enum and its metadata.
 */
@BlockClass(name = "minefield:BlockMinefieldStainedGlassPane")
public class BlockMinefieldStainedGlassPane extends arj
{
   /**
    * This is a separate property object, but it uses the same enum values as the glass.
    */
   public static final atz COLOR = atz.a("color", BlockMinefieldStainedGlass.EnumMinefieldColor.class);

   public BlockMinefieldStainedGlassPane()
   {
      super(azs.s, true);
      // All four connection flags start false, and the color starts as WHITE (metadata 1).
      this.y(this.A.b().a(b, Boolean.valueOf(false)).a(c,  Boolean.valueOf(false)).a(d, Boolean.valueOf(false)).a(e, Boolean.valueOf(false)).a(COLOR, BlockMinefieldStainedGlass.EnumMinefieldColor.WHITE));
      this.a(aej.c);
   }

   /**
    * returns a list of blocks with the same ID, but different meta (eg: wood returns 4 blocks)
    */
   @Override
   public void a(afh itemIn, aej tab, dd<afj> list)
   {
      // The loop index is used as damage. This matches the colors only because each color's
      // metadata equals its declaration index.
      for (int i = 0; i < BlockMinefieldStainedGlass.EnumMinefieldColor.values().length; ++i)
      {
         list.add(new afj(itemIn, 1, i));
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
    * Convert the given metadata into a BlockState for this Block
    */
   @Override
   public atl a(int meta)
   {
      // Unknown metadata gives ORANGE.
      return this.t().a(COLOR, BlockMinefieldStainedGlass.EnumMinefieldColor.byMetadata(meta));
   }

   /**
    * Convert the BlockState into the correct metadata value
    */
   @Override
   public int e(atl state)
   {
      return ((BlockMinefieldStainedGlass.EnumMinefieldColor)state.c(COLOR)).getMetadata();
   }

   @Override
   protected atm b()
   {
      // The connection properties and the color all have to be listed here to be part of the
      // state.
      return new atm(this, b, c, e, d, COLOR);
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
    * Returns the Item that this Block should drop when harvested.
    */
   @Override
   public afh a(atl state, Random rand, int fortune)
   {
      return afh.a(this);
   }

   /**
    * Returns the quantity dropped.
    */
   @Override
   public int a(Random random)
   {
      return 1;
   }

   /**
    * Get the damage value that this Block should drop
    */
   @Override
   public int d(atl state)
   {
      return ((BlockMinefieldStainedGlass.EnumMinefieldColor)state.c(COLOR)).getMetadata();
   }
}
