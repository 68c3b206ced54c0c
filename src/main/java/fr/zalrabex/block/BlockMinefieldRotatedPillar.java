/*
 * Defines a pillar block that stores an axis in its state, packs that axis into metadata bits 4
 * and 8, and swaps X and Z on quarter-turn rotations. Configuration arrives through setProperty as
 * JSON: two lists of block names, one for a "next" step and one for a "previous" step, plus the
 * action name that triggers each. onAllBlocksCreated then passes each stored name to alu.b to
 * build the block lists. onItemUse matches an incoming action name against the two configured
 * names and hands the matching list to replaceBlock, so setProperty must run before
 * onAllBlocksCreated or the lists stay null.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.aqi;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.aub;
import unnamed.azs;
import unnamed.azt;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.sw;

public class BlockMinefieldRotatedPillar extends BlockMinefield implements IUsableWithItem
{
   /** This is the axis property (X for E-W axis, Y for vertical, and Z for N-S). */
   protected static final atz<cv.a> AXIS = atz.a("axis", cv.a.class);

   /**
    * Raw names from the nextBlocks JSON array, kept until onAllBlocksCreated converts them; null
    * if the key was never set.
    */
   private ArrayList<String> nextBlocksNames;
   private ArrayList<alu> nextBlocks;
   /**
    * Matched case-insensitively in onItemUse; while null no action matches, since
    * equalsIgnoreCase(null) returns false.
    */
   private String nextActionName;
   private ArrayList<String> previousBlocksNames;
   private ArrayList<alu> previousBlocks;
   private String previousActionName;

   protected BlockMinefieldRotatedPillar(azs blockMaterialIn, azt blockMapColorIn, aub<?>... properties)
   {
      super(blockMaterialIn, blockMapColorIn, properties);
   }

   public BlockMinefieldRotatedPillar(azs materialIn, azt materialMapColor)
   {
      super(materialIn, materialMapColor);
   }

   protected BlockMinefieldRotatedPillar(azs materialIn, aub<?>... properties)
   {
      super(materialIn, properties);
   }

   public BlockMinefieldRotatedPillar(azs materialIn)
   {
      super(materialIn);
   }

   @Override
   public void onAllBlocksCreated()
   {
      // Skipped when the key was never configured, leaving nextBlocks null, which replaceBlock
      // treats as not handled.
      if (nextBlocksNames != null)
      {
         // A fresh list on each call, so running this twice does not duplicate entries.
         nextBlocks = new ArrayList<>();
         for (String nextBlocksName : nextBlocksNames)
         {
            nextBlocks.add(alu.b(nextBlocksName));
         }
      }

      if (previousBlocksNames != null)
      {
         previousBlocks = new ArrayList<>();
         for (String previousBlocksName : previousBlocksNames)
         {
            previousBlocks.add(alu.b(previousBlocksName));
         }
      }
   }

   @Override
   public boolean setProperty(@Nonnull String key, Object value)
   {
      // The value is cast to JsonElement, so a non-JSON value throws ClassCastException, and a
      // repeated key replaces the earlier list instead of appending to it.
      if (key.equalsIgnoreCase("nextBlocks"))
      {
         nextBlocksNames = new ArrayList<>();
         JsonArray array = ((JsonElement)value).getAsJsonArray();
         for (JsonElement jsonElement : array)
         {
            String nextBlockName = jsonElement.getAsString();
            nextBlocksNames.add(nextBlockName);
         }
         return true;
      }
      else if (key.equalsIgnoreCase("previousBlocks"))
      {
         previousBlocksNames = new ArrayList<>();
         JsonArray array = ((JsonElement)value).getAsJsonArray();
         for (JsonElement jsonElement : array)
         {
            String previousBlockName = jsonElement.getAsString();
            previousBlocksNames.add(previousBlockName);
         }
         return true;
      }
      else if (key.equalsIgnoreCase("nextAction"))
      {
         nextActionName = ((JsonElement)value).getAsString();
         return true;
      }
      else if (key.equalsIgnoreCase("previousAction"))
      {
         previousActionName = ((JsonElement)value).getAsString();
         return true;
      }
      else
      {
         // Unrecognised keys go to BlockMinefield, whose result is returned unchanged.
         return super.setProperty(key, value);
      }
   }

   /**
    * Returns the given BlockState with the given rotation applied.
    */
   @Override
   public atl a(atl state, aqi rot)
   {
      // Only the two quarter turns change anything: X and Z swap and Y stays. Any other rotation
      // value returns the state as given.
      switch (rot)
      {
         case COUNTERCLOCKWISE_90:
         case CLOCKWISE_90:
            switch (state.c(AXIS))
            {
               case X:
                  return state.a(AXIS, cv.a.Z);
               case Z:
                  return state.a(AXIS, cv.a.X);
               default:
                  return state;
            }

         default:
            return state;
      }
   }

   /**
    * Convert the given metadata into a BlockState for this Block
    */
   @Override
   public atl a(int meta)
   {
      cv.a axis;

      // Bits 2 and 3 (mask 12) hold the axis: 4 gives X, 8 gives Z, and 0 or 12 give Y; bits 0 and
      // 1 stay free for the variant subclass. Example: meta 9 & 12 = 8, so Z.
      switch (meta & 12)
      {
         case 4:
            axis = cv.a.X;
            break;
         case 8:
            axis = cv.a.Z;
            break;
         default:
            axis = cv.a.Y;
      }

      return t().a(AXIS, axis);
   }

   /**
    * Convert the BlockState into the correct metadata value
    */
   @Override
   public int e(atl state)
   {
      // The inverse of a(int): Y gives 0, X gives 4 and Z gives 8, so a meta of 12 read in comes
      // back out as 0.
      int i = 0;
      cv.a axis = state.c(AXIS);

      if (axis == cv.a.X)
      {
         i |= 4;
      }
      else if (axis == cv.a.Z)
      {
         i |= 8;
      }

      return i;
   }

   @Override
   protected atm b()
   {
      return new atm(this, AXIS);
   }

   @Override
   protected afj w(atl state)
   {
      // The third argument comes from d(state), so a subclass that overrides d, as the variant
      // subclass does, gets its own value here.
      return new afj(afh.a(this), 1, d(state));
   }

   @Override
   public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
   {
      // The axis depends only on facing.k(); meta and the hit coordinates are ignored at this
      // level.
      return t().a(AXIS, facing.k());
   }

   @Override
   public boolean onItemUse(String actionName, atl state, ajs world, co pos, aay playerIn, afj itemStack, ri hand, cv facing, float hitX, float hitY, float hitZ)
   {
      // Next is tested first, so if both action names are equal, the next list always wins.
      if (actionName.equalsIgnoreCase(nextActionName))
      {
         return replaceBlock(state, world, pos, nextBlocks);
      }
      else if (actionName.equalsIgnoreCase(previousActionName))
      {
         return replaceBlock(state, world, pos, previousBlocks);
      }
      else
      {
         // Action name not handled by this block
         return false;
      }
   }

   private boolean replaceBlock(atl state, ajs world, co pos, ArrayList<alu> newBlocks)
   {
      // With no list or an empty list the use is not handled.
      if (newBlocks == null || newBlocks.size() == 0)
      {
         return false;
      }
      else if (world.E)
      {
         return true;
      }
      else
      {
         // Math.random() is in [0,1), so the index runs from 0 to size-1. With three blocks, 0.7
         // gives (int)2.1 = 2.
         alu newBlock = newBlocks.get((int)(Math.random() * newBlocks.size()));
         // This block's metadata from e(state) is decoded by the new block's a(int), so the axis
         // carries over only if the new block uses the same bit layout.
         atl newState = newBlock.a(e(state));
         world.a(pos, newState);
         return true;
      }
   }
}
