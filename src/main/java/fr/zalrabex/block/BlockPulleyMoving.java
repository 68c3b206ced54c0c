/*
 * The placeholder block BlockPulley puts at every position it moves; each one's TileEntityPulley,
 * made by getTileEntity, holds the moved block's state, direction, visibility flag, distance and
 * delay. Its collision and selection boxes, picked item and drops all come from that stored state,
 * with the box shifted by renderOffsetY, and without such a tile entity they give null or nothing.
 * Its a(world, meta) factory returns a TileEntityPulley only when worldIn.E is true and null
 * otherwise, and BlockPulley sets the tile entity itself right after placing this block.
 */
package fr.zalrabex.block;

import fr.zalrabex.block.tileentity.TileEntityPulley;

import java.util.Random;

import javax.annotation.Nullable;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alo;
import unnamed.alu;
import unnamed.alv;
import unnamed.aqf;
import unnamed.asc;
import unnamed.atl;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;

@BlockClass(
        name = "minefield:BlockPulleyMoving"
)
public class BlockPulleyMoving extends alo {

    public BlockPulleyMoving() {
        super(azs.H);
        c(-1.0F);
    }

    @Override
    public void b(ajs worldIn, co pos, atl state) {
        // A TileEntityPulley is cleared before the superclass handling; either way super.b runs.
        asc tileEntity = worldIn.r(pos);
        if(tileEntity instanceof TileEntityPulley){
            ((TileEntityPulley)tileEntity).clearPoulieTileEntity();
            super.b(worldIn, pos, state);
        }else{
            super.b(worldIn, pos, state);
        }
    }

    @Override
    public boolean a(ajs worldIn, co pos) {
        return false;
    }

    @Override
    public boolean b(ajs worldIn, co pos, cv side) {
        return false;
    }

    @Override
    public aqf a(atl state) {
        return aqf.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean b(atl state) {
        return false;
    }

    @Override
    public boolean t(atl state) {
        return false;
    }

    @Override
    public boolean c(atl state) {
        return false;
    }

    public boolean a(ajs worldIn, co pos, atl state, aay playerIn, ri hand, cv side, float hitX, float hitY, float hitZ) {
        if(!worldIn.E) {
            // When worldIn.E is false, a placeholder with no tile entity is passed to worldIn.g
            // and true is returned; in every other case the result is false.
            if (worldIn.r(pos) == null) {
                worldIn.g(pos);
                return true;
            }else{
                return false;
            }
        }
        return false;
    }

    public afh a(atl state, Random rand, int fortune) {
        // No item comes from here; drops go through the stored state in the method below.
        return null;
    }

    public void a(ajs worldIn, co pos, atl state, float chance, int fortune) {
        if(!worldIn.E) {
            TileEntityPulley pulley = getTileEntityAtLocation(worldIn, pos);
            if (pulley != null) {
                // Delegates to the stored block's own b with its stored state at this position, so
                // the moved block, not this placeholder, decides what this call produces.
                pulley.getStoredBlockState().v().b(worldIn, pos, pulley.getStoredBlockState(), fortune);
            }
        }
    }

    /**
     * direction uses BlockPulley's values, 1 for up and 0 for down, and distance is how many
     * positions the block moves.
     */
    public static asc getTileEntity(atl state, int direction, boolean finalyShow, int distance, int delay){
        return new TileEntityPulley(state, direction, finalyShow, distance, delay);
    }

    @Nullable
    public bdt a(atl blockState, ajw worldIn, co pos) {
        return getStoredBoundingBox(worldIn, pos);
    }

    @Nullable
    public bdt b(atl blockState, ajs worldIn, co pos) {
        return getStoredBoundingBox(worldIn, pos);
    }

    @Override
    public boolean u(atl state) {
        return false;
    }

    @Nullable
    private bdt getStoredBoundingBox(ajw source, co pos) {
        TileEntityPulley pulley = getTileEntityAtLocation(source, pos);
        if (pulley != null) {
            atl state = pulley.getStoredBlockStateForRender();
            // No box when the render state is missing or its block is alv.a; otherwise the stored
            // block's own box, shifted along y by renderOffsetY(0F).
            if (state != null && state.v() != alv.a) {
                bdt boundingBox = state.d(source, pos);
                double offset = pulley.renderOffsetY(0F);
                return boundingBox.d(0D, offset, 0D);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Nullable
    private TileEntityPulley getTileEntityAtLocation(ajw worldIn, co pos){
        asc tileentity = worldIn.r(pos);
        if (tileentity != null && tileentity instanceof TileEntityPulley) {
            return (TileEntityPulley)tileentity;
        } else {
            return null;
        }
    }

    /**
     * Returns a new instance of a block's tile entity class. Called on placing the block.
     */
    public asc a(ajs worldIn, int meta){
        // Only this branch creates a tile entity; where worldIn.E is false, the one BlockPulley
        // places through getTileEntity is the only one.
        if(worldIn.E) {
            return new TileEntityPulley();
        }else{
            return null;
        }
    }

    @Nullable
    public afj a(ajs worldIn, co pos, atl state) {
        TileEntityPulley pulley = getTileEntityAtLocation(worldIn, pos);
        if (pulley != null) {
            // The item is built from the stored render state's block, not from this placeholder.
            alu block = pulley.getStoredBlockStateForRender().v();
            return new afj(block);
        } else {
            return null;
        }
    }
}
