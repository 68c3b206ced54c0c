package fr.zalrabex.block;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.alu;
import unnamed.co;
import unnamed.atm;
import unnamed.aej;
import unnamed.atl;
import unnamed.afh;
import unnamed.afj;
import unnamed.azs;
import unnamed.dd;
import unnamed.atx;
import unnamed.ajs;

/**
 * Simple actual block that correspond to an illuminated lamp
 */
@BlockClass( name = "minefield:BlockLanternLight" )
public class BlockLanternLight extends alu {
	
	public static final atx IS_LAMP = atx.a( "is_lamp" );

	// Hold the name of the associated Off block ( must be defined after the creation of the block of course )
	private final String blockLightOffName;

	/**
	 * This is written into the off block's LAMP_TYPE, so it must be 0 or 1.
	 */
	private final int lightTypeId;

	public BlockLanternLight(String blockLightOffName, int lightTypeId) {
		super(azs.t);
		this.blockLightOffName = blockLightOffName;
		this.lightTypeId = lightTypeId;
		// A lit block always emits full light.
		this.a( 1.f );
		this.y(t().a(IS_LAMP, false));
	}
	
	
	@Override
	public void c(ajs worldIn, co pos, atl state) {

        // Only the lamp state switches off, and a lamp added without power goes to the off block
        // at once.
        if (!worldIn.E && state.c(IS_LAMP)) {
            if (!worldIn.y(pos)) {
				worldIn.a(pos, getBlockLightOff().t().a(BlockLanternOff.LAMP_TYPE, lightTypeId), 2 );
            }
        }
    }

	/**
	 * When the block is no longer powered, an update is scheduled 4 ticks later
	 * instead of changing state right away.
	 */
    public void a(atl state, ajs worldIn, co pos, alu blockIn, co neighborBlockPos) {
        if (!worldIn.E) {

            if (!worldIn.y(pos)) {
                // updateTick checks power again, so if power returns within the 4 ticks the lamp
                // stays lit.
                worldIn.a(pos, this, 4);
            }
        }
    }

    public void b(ajs worldIn, co pos, atl state, Random rand) {
        if (!worldIn.E) {
            // States with IS_LAMP false never switch off.
            if (state.c(IS_LAMP) && !worldIn.y(pos)) {
				worldIn.a(pos, getBlockLightOff().t().a(BlockLanternOff.LAMP_TYPE, lightTypeId), 2 );
            }
        }
    }
    
    /**
     * The metadata value that will be used to retrieve the correct tile support
     */
    public int d(atl state) {
        // States without IS_LAMP drop metadata 1.
        if (state.u().containsKey( IS_LAMP )) {
            return state.c(IS_LAMP) ? 1 : 0;
        } else {
        	return 1;
        }
    }
    

	@Nullable
	public afh a(atl state, Random rand, int fortune) {
		return afh.a(this);
	}

	@Override
	protected afj w(atl state) {
		return new afj(this, 1, state.c(IS_LAMP) ? 1 : 0);
	}

	/**
	 * Both metadata forms are listed: 0 is not a lamp and 1 is a lamp.
	 */
	public void a(afh itemIn, aej tab, dd<afj> list) {
		list.add(new afj(itemIn, 1, 0));
		list.add(new afj(itemIn, 1, 1));
	}
    
	public atl a(int meta) {
        return t().a(IS_LAMP, meta == 1);
    }
	public int e(atl state) {
		return state.c(IS_LAMP) ? 1 : 0;
	}
    
    protected atm b() {
    	return new atm(this, IS_LAMP);
    }

	/**
	 * Get the Block associated to this specific LightOFF block based on its name
	 */
	@Nonnull
	private alu getBlockLightOff() {
		// The name is resolved on each call, so the off block only has to exist by the time a lamp
		// first switches off. A null lookup throws IllegalArgumentException.
		alu blockLightOff = alu.b( blockLightOffName );
		if(blockLightOff == null) {
			throw new IllegalArgumentException("Invalid blockLightOffName: `" + blockLightOffName + "`, block not found");
		}
		return blockLightOff;
	}
}
