/*
 * Defines a block whose b(...) always returns the same narrow post, spanning about 0.3 to 0.7 on x
 * and z and the full height on y whatever the state or position. b and c both return false, and f
 * returns ajk.CUTOUT.
 */
package fr.zalrabex.block;

import unnamed.ajk;
import unnamed.ajw;
import unnamed.alu;
import unnamed.atl;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;

/**
 * Used for the creation of chain blocks
 */
@BlockClass(name = "minefield:BlockChain")
public class BlockChain extends alu
{
	/** The bounding box of the chain block */
	private final bdt CHAIN_AABB = new bdt(0.30000001192092896D, 0.0D, 0.30000001192092896D, 0.699999988079071D, 1.0D, 0.699999988079071D);
	
	public BlockChain(azs materialIn)
	{
		super(materialIn);
	}
	
	@Override
	public bdt b(atl state, ajw source, co pos)
	{
		return CHAIN_AABB;
	}
	
	@Override
	public boolean b(atl state)
	{
		return false;
	}
	
	@Override
	public ajk f()
	{
		return ajk.CUTOUT;
	}
	
	@Override
	public boolean c(atl state)
	{
		return false;
	}
}
