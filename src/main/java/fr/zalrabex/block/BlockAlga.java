/*
 * Water plant block whose AGE rises by one on each call to b while the state at pos.a() passes
 * isWaterBlock. At 15 it adds another alga at pos.a() if its column is under three and canGrowUp
 * allows, otherwise it may spread through ExpandToNearBlock, and then it calls
 * coverBottomBlockWithAlga. The JSON "lightBlock" name is stored by setProperty and resolved in
 * onAllBlocksCreated, so properties must be loaded before that hook; spreading places that plant
 * instead of alga on one try in 80. Metadata is the AGE value itself.
 */
package fr.zalrabex.block;

import com.google.gson.JsonElement;

import java.util.Random;

import javax.annotation.Nonnull;

import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.atm;
import unnamed.aua;
import unnamed.co;
import unnamed.cv;

@BlockClass(name = "minefield:BlockAlga")
public class BlockAlga extends BlockWaterPlant
{
    /**
     * Growth counter from 0 to 15; it is also the block's metadata through a(int) and e.
     */
    public static final aua AGE = aua.a("age", 0, 15);

    /**
     * Stays null until onAllBlocksCreated resolves lightWaterPlantName.
     */
    private BlockWaterPlant lightWaterPlant = null;
    private String lightWaterPlantName = null;

    public BlockAlga() {
        y(t().a(AGE, Integer.valueOf(0)));
    }

    @Override
    public void onAllBlocksCreated() {
        // The cast throws ClassCastException if the name from "lightBlock" resolves to a block
        // that is not a BlockWaterPlant.
        lightWaterPlant = (BlockWaterPlant)alu.b(lightWaterPlantName);
        super.onAllBlocksCreated();
    }

    public boolean setProperty(@Nonnull String key, Object value) {
        if(key.equalsIgnoreCase("lightBlock"))
        {
            lightWaterPlantName = ((JsonElement)value).getAsString();
            return true;
        }
        return super.setProperty(key, value);
    }

    @Override
    public void b(ajs worldIn, co pos, atl state, Random rand) {
        if (worldIn.E) {
            return;
        }

        // Growth needs the state at pos.a() to pass isWaterBlock; otherwise the block only tries
        // ExpandToNearBlock.
        atl topState = worldIn.o(pos.a());
        if (isWaterBlock(topState.v())) {

            // maxHeight counts this block plus matching blocks at pos.c(1) and pos.c(2), stopping
            // at the first that is not this block, so it ends between 1 and 3; e.g. if only
            // pos.c(1) matches it is 2.
            int maxHeight = 1;
            while (maxHeight < 3) {
                atl bottomState = worldIn.o(pos.c(maxHeight));

                if (bottomState.v() != this)
                    break;
                maxHeight++;
            }

            int age = state.c(AGE);
            // Below 15 each call just adds one, so a fresh block needs 15 calls before it first
            // grows or spreads.
            if (age == 15) {

                // A column shorter than three may add a block at pos.a(); a column of three can
                // only spread.
                if (maxHeight < 3) {
                    if(this.canGrowUp(worldIn, pos.a()))
                    {
                        worldIn.a(pos.a(), t());
                        // Only this branch resets the age; after spreading, age stays 15, so the
                        // next call acts again.
                        worldIn.a(pos, state.a(AGE, Integer.valueOf(0)), 4);
                        worldIn.a(pos, worldIn.o(pos).v(), this.a(worldIn));
                    }
                    else if (this.canExpandToNearBlock(worldIn, pos)) {
                        this.ExpandToNearBlock(worldIn, pos);
                    }


                }
                else
                {
                    this.ExpandToNearBlock(worldIn, pos);
                }
                // Runs at age 15 whichever branch was taken, even when nothing was placed.
                this.coverBottomBlockWithAlga(worldIn, pos);
            } else {
                worldIn.a(pos, state.a(AGE, Integer.valueOf(age + 1)), 4);
                worldIn.a(pos, worldIn.o(pos).v(), this.a(worldIn));
            }
        }
        else
        {
            ExpandToNearBlock(worldIn, pos);
        }

        if (this.canExpandToNearBlock(worldIn, pos)) {
            worldIn.a(pos, worldIn.o(pos).v(), this.a(worldIn));
        }

        // super.b runs on every call except the early return when worldIn.E is set.
        super.b(worldIn, pos, state, rand);
    }

    /**
     * Called with pos.a() of the growing block, so the first test looks two steps along a() from
     * it, and the other four look at the e, f, c and d positions of the new cell, which may also
     * be solid.
     */
    private boolean canGrowUp(ajs worldIn, co pos)
    {
        return isWaterOrWaterPlant(worldIn, pos.a()) && isWaterOrWaterPlantOrSolid(worldIn, pos.e()) && isWaterOrWaterPlantOrSolid(worldIn, pos.f()) && isWaterOrWaterPlantOrSolid(worldIn, pos.c()) && isWaterOrWaterPlantOrSolid(worldIn, pos.d());
    }

    private void ExpandToNearBlock(ajs worldIn, co pos) {
        // One direction is picked from cv.b with a value 0 to 3, so each call makes at most one
        // placement attempt.
        co targetBlockPos = pos.a(cv.b(worldIn.r.nextInt(4)));
        atl nearBlockState = worldIn.o(targetBlockPos);
        if (isWaterBlock(nearBlockState.v())) {

            atl bottomBlockState = worldIn.o(targetBlockPos.b());
            // The target must be water, the block at targetBlockPos.b() must pass
            // isValidGroundBlock and must not be this alga, and canBlockStay must accept the
            // target.
            if (isValidGroundBlock(bottomBlockState.v()) && bottomBlockState.v() != this && canBlockStay(worldIn, targetBlockPos)) {

                // One chance in 80 places the "lightBlock" plant instead of alga.
                if(worldIn.r.nextInt(80) == 0) {
                    worldIn.a(targetBlockPos, lightWaterPlant.t());
                }
                else {
                    worldIn.a(targetBlockPos, t());
                }
            }
        }
        if(this.canExpandToNearBlock(worldIn, pos)) {
            worldIn.a(pos, worldIn.o(pos).v(), this.a(worldIn));
        }
    }

    public boolean r()
    {
        return true;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    public atl a(int meta)
    {
        return this.t().a(AGE, Integer.valueOf(meta));
    }

    /**
     * Inverse of a(int): the metadata is just AGE.
     */
    public int e(atl state)
    {
        return ((Integer)state.c(AGE)).intValue();
    }

    protected atm b()
    {
        return new atm(this, AGE);
    }
    /**
     * Makes the same worldIn.a call used after each growth step, whenever c runs with worldIn.E
     * unset.
     */
    @Override
    public void c(ajs worldIn, co pos, atl state) {
        if (!worldIn.E) {
            worldIn.a(pos, worldIn.o(pos).v(), this.a(worldIn));
        }
    }
}
