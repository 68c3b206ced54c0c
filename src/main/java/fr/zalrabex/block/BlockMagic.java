/*
 * Runs a countdown on AGE, 0 to 3. Placing the block sets AGE to 3 and passes this block and the
 * 1500 from a(worldIn) to worldIn.a. Each later b call lowers AGE by one and repeats that call,
 * until at AGE 0 the block is replaced by alv.a.t(); from 3 that takes four calls.
 */
package fr.zalrabex.block;

import java.util.Random;

import unnamed.afj;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.alu;
import unnamed.alv;
import unnamed.atl;
import unnamed.atm;
import unnamed.aua;
import unnamed.azs;
import unnamed.co;
import unnamed.sw;

@BlockClass(name = "minefield:BlockMagic")
public class BlockMagic extends alu
{
	public static final aua AGE = aua.a("age", 0, 3);

	public BlockMagic()
	{
		super(azs.MAGIC);
		y(t().a(AGE, Integer.valueOf(3)));
	}

	@Override
	public int a(ajs worldIn)
	{
		return 1500;
	}

	@Override
	public void b(ajs worldIn, co pos, atl state, Random rand)
	{
		int age = state.c(AGE).intValue();
		if (age <= 0)
		{
			worldIn.a(pos, alv.a.t());
		}
		else
		{
			worldIn.a(pos, state.a(AGE, Integer.valueOf(age - 1)));
			worldIn.a(pos, this, a(worldIn));
		}
	}

	@Override
	public void a(ajs worldIn, co pos, atl state, sw placer, afj stack)
	{
		worldIn.a(pos, state.a(AGE, Integer.valueOf(3)));
		worldIn.a(pos, this, a(worldIn));
	}
	
	@Override
	public boolean b(atl state)
	{
		return false;
	}

	@Override
	public ajk f()
	{
		return ajk.TRANSLUCENT;
	}

	@Override
	public atl a(int meta)
	{
		// Masking with 3 keeps any meta inside AGE's 0 to 3 range; for example, 6 gives 2.
		return this.t().a(AGE, Integer.valueOf(meta & 3));
	}

	@Override
	public int e(atl state)
	{
		return state.c(AGE).intValue();
	}

	@Override
	protected atm b()
	{
		return new atm(this, AGE);
	}
}
