/*
 * Horizontal log block whose state combines BlockOldLog's VARIANT with an AXIS limited to X or Z.
 * Placement sets the axis at right angles to the placer's direction. The metadata packs the
 * variant into the low two bits and the axis into the 8 bit. Drops always give the alv.r item,
 * while the picked item keeps the variant as damage.
 */
package fr.zalrabex.block;

import java.util.Random;

import javax.annotation.Nullable;

import unnamed.alu;
import unnamed.BlockOldLog;
import unnamed.apn;
import unnamed.co;
import unnamed.atm;
import unnamed.alv;
import unnamed.aej;
import unnamed.cv;
import unnamed.sw;
import unnamed.atl;
import unnamed.afh;
import unnamed.afj;
import unnamed.azs;
import unnamed.dd;
import unnamed.atz;
import unnamed.aqu;
import unnamed.ajs;

@BlockClass( name = "minefield:BlockLayDownLog" )
public class BlockLayDownLog extends alu {
	
	public static final atz AXIS = atz.a("axis", cv.a.class, cv.a.X, cv.a.Z);
	
	public BlockLayDownLog() {
		super(azs.d);
		this.a( aej.b );
		this.c(2.0F);
        this.a(aqu.a);
	}
	
	
	public void a(afh itemIn, aej tab, dd<afj> list) {
		// Lists four entries with damage 0 to 3, matching the two-bit variant that a(int) reads.
		for (int i = 0; i < 4; ++i) {
            list.add(new afj(itemIn, 1, i));
        }
	}
	
	@Nullable
	public afj a( ajs worldIn, co pos, atl state )
	{
		return new afj(afh.a(alv.r), 1, state.c( BlockOldLog.VARIANT ).a() );
	}

	@Override
	protected afj w(atl state) {
		return new afj(afh.a(alv.r), 1, state.c( BlockOldLog.VARIANT ).a() );
	}

	public afh a( atl state, Random rand, int fortune ) {
		return afh.a(alv.r);
	}

	@Override
	public int d( atl state ) {
		return state.c(BlockOldLog.VARIANT).a();
	}
	
	@Override
	public atl a( ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer )
	{
		atl state = super.a( worldIn, pos, facing, hitX, hitY, hitZ, meta, placer );
		// A placer direction on the X axis lays the log along Z; any other direction lays it along
		// X.
		cv.a axis = placer.bl().k();
		if( axis == cv.a.X) {
			state = state.a( AXIS, cv.a.Z );
		} else {
			state = state.a( AXIS, cv.a.X );
		}
		return state;
	}

	@Override
	public atl a(int meta) {
        atl state = t();

		// For example, meta 9 gives variant apn.a.a(1), and since 9 & 8 is 8, AXIS is Z. e() then
		// rebuilds 1 | 8 = 9.
		state = state.a(BlockOldLog.VARIANT, apn.a.a(meta & 3));
		switch (meta & 8) {
			case 0: {
				state = state.a(AXIS, cv.a.X);
				break;
			}
			case 8: {
				state = state.a(AXIS, cv.a.Z);
				break;
			}
		}
		return state;
    }
	
	@Override
	public int e(atl state) {
		// The variant fills bits 0–1, and only a Z axis adds 8; X leaves that bit clear, matching
		// case 0 in a(int).
		int data = state.c(BlockOldLog.VARIANT).a();
		if (state.c(AXIS) == cv.a.Z) {
			data |= 8;
		}
		return data;
	}
    
    protected atm b() {
        return new atm(this, BlockOldLog.VARIANT, AXIS);
    }
	
}
