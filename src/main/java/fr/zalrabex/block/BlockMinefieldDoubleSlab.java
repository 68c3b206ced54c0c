/*
 * Double form of a BlockMinefieldSlab that reuses the single slab's VARIANT. It always yields that
 * slab's item, carrying the variant's metadata when a stack is built.
 */
package fr.zalrabex.block;

import java.util.Random;

import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.co;

@BlockClass(name = "minefield:BlockMinefieldDoubleSlab")
public class BlockMinefieldDoubleSlab extends BlockMinefieldSlab
{

	private final BlockMinefieldSlab singleSlab;

	public BlockMinefieldDoubleSlab(BlockMinefieldSlab singleSlab) {
		super(singleSlab.q(singleSlab.t()), singleSlab.VARIANT, SEAMLESS, singleSlab.VARIANT);
		this.singleSlab = singleSlab;
	}

	public BlockMinefieldDoubleSlab(alu singleSlab){
		// Any block that is not a BlockMinefieldSlab makes this cast throw ClassCastException.
		this((BlockMinefieldSlab) singleSlab);
	}

	@Override
	public afh a(atl state, Random rand, int fortune)
	{
		return afh.a(this.singleSlab);
	}

	@Override
	public afj a(ajs worldIn, co pos, atl state)
	{
		return new afj(afh.a(this.singleSlab), 1, state.c(this.VARIANT).metadata);
	}

	@Override
	public boolean e()
	{
		return true;
	}
}
