package fr.zalrabex.block;

import javax.annotation.Nullable;

import unnamed.apn;
import unnamed.co;
import unnamed.ajk;
import unnamed.aqy;
import unnamed.aej;
import unnamed.cv;
import unnamed.aay;
import unnamed.ajw;
import unnamed.atl;
import unnamed.afh;
import unnamed.afj;
import unnamed.afl;
import unnamed.aqu;
import unnamed.asc;
import unnamed.ajs;

/**
 * Stairs made of leaves, with a wood planks type.
 */
@BlockClass( name="minefield:BlockLeavesStairs" )
public class BlockLeavesStairs extends aqy implements IModifiableGraphicLevel, IBlockHasWoodType
{
	
	/**
	 * Set by mfSetGraphicsLevel. True selects the cutout render layer and false selects solid.
	 */
	private boolean isTransparent;
	protected apn.a type;


	public BlockLeavesStairs(atl state, apn.a type) {
		super(state);
		
		// Random ticks are off, so these stairs never tick randomly.
		this.a(false);
		this.a(aej.c);
		this.c(0.2F);
		// Light is reduced by only 1 when passing through, rather than fully blocked.
		this.d(1);
		this.a( aqu.c );
		this.type = type;
	}
	

	/**
	 * Switches between the fancy (transparent) and the fast rendering
	 */
	public void mfSetGraphicsLevel(boolean fancy) {
		isTransparent = fancy;
	}

	public ajk f() {
		return isTransparent?ajk.CUTOUT_MIPPED:ajk.SOLID;
	}

	@Override
	public boolean u(atl state) {
		return false;
	}


	//If shear we produce a default leave otherwise we don't change anything as default block behavior
	@Override
	public void a(ajs worldIn, aay player, co pos, atl state, @Nullable asc te, @Nullable afj stack)
	{
		// Shears on the server drop one item of this block and skip the normal harvest. A null
		// stack takes the normal harvest.
		if ( !worldIn.E && stack != null && stack.c() == afl.bm) {
			a( worldIn, pos, new afj( afh.a(this), 1 ) );
		} else {
			super.a( worldIn, player, pos, state, te, stack );
		}
	}

	@Override
	public apn.a getWoodType() {
		return this.type;
	}


	@Override
	public boolean isFaceSolid(atl state, ajw blockAccess, co pos, cv facing) {
		// No face ever reports solid, whatever the stair shape.
		return false;
	}
}
