/*
 * Stairs whose f returns ajk.CUTOUT_MIPPED or ajk.SOLID depending on the last value passed to
 * mfSetGraphicsLevel. a(state, rand, fortune) gives no item, and isFaceSolid and u both return
 * false.
 */
package fr.zalrabex.block;

import java.util.Random;

import javax.annotation.Nullable;

import unnamed.aay;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.afl;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.aqu;
import unnamed.aqy;
import unnamed.asc;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;

@BlockClass(name = "minefield:BlockColorLeavesStairs")
public class BlockColorLeavesStairs extends aqy implements IModifiableGraphicLevel
{
	/**
	 * False until mfSetGraphicsLevel is called, so f gives ajk.SOLID by default.
	 */
	private boolean isTransparent;
	
	public BlockColorLeavesStairs(atl state)
	{
		super(state);
		this.a(false);
		this.a(aej.c);
		this.c(0.2F);
		this.d(1);
		this.a(aqu.c);
	}
	
	@Override
	public void mfSetGraphicsLevel(boolean fancy)
	{
		this.isTransparent = fancy;
	}
	
	public ajk f()
	{
		return this.isTransparent ? ajk.CUTOUT_MIPPED : ajk.SOLID;
	}
	
	public boolean u(atl state)
	{
		return false;
	}
	
	@Nullable
	public afh a(atl state, Random rand, int fortune)
	{
		return null;
	}
	
	public void a(ajs worldIn, aay player, co pos, atl state, @Nullable asc te, @Nullable afj stack)
	{
		// With an afl.bm stack and worldIn.E false, a stack of this block built with count 1 and
		// no damage argument goes to a(worldIn, pos, ...).
		if(!worldIn.E && (stack != null && stack.c() == afl.bm))
			a(worldIn, pos, new afj(afh.a(this), 1));
		else
			super.a(worldIn, player, pos, state, te, stack);
	}
	
	public boolean isFaceSolid(atl state, ajw blockAccess, co pos, cv facing)
	{
		return false;
	}
}
