/*
 * Unlit lantern that stores a LAMP_TYPE of 0 or 1. It replaces itself with the light block named
 * for that type, setting that block's IS_LAMP to true. The swap needs worldIn.E to be false and
 * worldIn.y(pos) to be true, and it is checked from the neighbour callback, from c and from b.
 * Drops and the picked item also resolve through getLightBlock.
 */
package fr.zalrabex.block;

import java.util.Random;

import javax.annotation.Nonnull;

import unnamed.alu;
import unnamed.co;
import unnamed.atm;
import unnamed.atl;
import unnamed.afh;
import unnamed.afj;
import unnamed.azs;
import unnamed.aua;
import unnamed.ajs;

@BlockClass( name = "minefield:BlockLanternOff" )
public class BlockLanternOff extends alu {
	public static final aua LAMP_TYPE = aua.a( "lamp_type", 0, 1 );

	// Hold the names of the associated light blocks, indexed by lamp type
	private final String[] lightBlockNames;

	public BlockLanternOff(String[] lightBlockNames) {
		super(azs.t);
		this.lightBlockNames = lightBlockNames;
		this.y(this.t().a(LAMP_TYPE, 0));
	}
	
	
	public void a(atl state, ajs worldIn, co pos, alu neighborBlock, co neighborBlockPos) {
        if (!worldIn.E) {
            if (!worldIn.y(pos)) {
                // When worldIn.y(pos) is false, this passes pos, this block and 4 to worldIn.a,
                // the same call BlockLanternLight makes in that case, instead of swapping.
                worldIn.a(pos, this, 4);
            } else if (worldIn.y(pos)) {
				int type = state.c(LAMP_TYPE);
                worldIn.a(pos, getLightBlock(type).t().a(BlockLanternLight.IS_LAMP, true), 2 );
			}
        }
    }

	@Override
	public void c(ajs worldIn, co pos, atl state) {
		if( !worldIn.E && worldIn.y(pos) ) {
			int type = state.c(LAMP_TYPE);
			worldIn.a(pos, getLightBlock(type).t().a(BlockLanternLight.IS_LAMP, true), 2 );
		}
	}

	public void b(ajs worldIn, co pos, atl state, Random rand) {
		if( !worldIn.E && worldIn.y(pos) ) {
			int type = state.c(LAMP_TYPE);
			worldIn.a(pos, getLightBlock(type).t().a(BlockLanternLight.IS_LAMP, true), 2 );
		}
	}
	

	public afh a(atl state, Random rand, int fortune) {
		int type = state.c(LAMP_TYPE);
		return afh.a( getLightBlock(type) );
	}

	public int d(atl state) {
		return 1;
	}

	@Override
	protected afj w(atl state) {
		int type = state.c(LAMP_TYPE);
		// The item always carries damage 1, whatever the type.
		return new afj( getLightBlock(type), 1, 1 );
	}
	
	
	public atl a(int meta) {
        return t().a(LAMP_TYPE, meta);
    }
	/**
	 * The metadata equals LAMP_TYPE directly, and a(int) reads it back the same way.
	 */
	public int e(atl state) {
		return state.c(LAMP_TYPE);
	}
    
    protected atm b() {
    	return new atm(this, LAMP_TYPE);
    }


	/**
	 * Get the Block associated to this specific LightON block based on its name
	 */
	@Nonnull
	public alu getLightBlock( int type ) {

		// A type past the end of lightBlockNames, for example 1 with a one-name array, returns
		// alu.b(0) instead of failing. A name that finds no block throws IllegalArgumentException.
		if( type >= this.lightBlockNames.length ){
			return alu.b(0);
		}

		alu blockLightOn = alu.b( this.lightBlockNames[type] );
		if(blockLightOn == null) {
			throw new IllegalArgumentException("Invalid lightBlockName: `" + this.lightBlockNames[type] + "`, block not found");
		}
		return blockLightOn;
	}
	
}
