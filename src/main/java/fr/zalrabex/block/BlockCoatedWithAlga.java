/*
 * A block with a 0 to 15 integer variant that passes through metadata unchanged, and that is
 * chosen at placement from the hit point, ignoring meta.
 */
package fr.zalrabex.block;

import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.atm;
import unnamed.aua;
import unnamed.azs;
import unnamed.co;
import unnamed.cv;
import unnamed.sw;

@BlockClass(name = "minefield:BlockCoatedWithAlga")
public class BlockCoatedWithAlga extends alu implements IBlockCoatedWithAlga
{
	public static final aua TYPE = aua.a("variant", 0, 15);
	
	public BlockCoatedWithAlga(azs materialIn)
	{
		super(materialIn);
		this.c(0.5F);
		this.y(this.t().a(TYPE, Integer.valueOf(0)));
	}
	
	@Override
	public atl a(ajs worldIn, co pos, cv facing, float hitX,
			float hitY, float hitZ, int meta, sw placer)
	{
		// The three hit coordinates times 16 are summed, truncated, then wrapped: 0.5, 1.0 and
		// 0.25 give 8 + 16 + 4 = 28, and 28 % 16 = 12.
		return this.t().a(TYPE, Integer.valueOf((int)((hitX * 16.0F) + (hitY * 16.0F) + (hitZ * 16.0F)) % 16));
	}
	
	@Override
	public atl a(int meta)
	{
		return this.t().a(TYPE, Integer.valueOf(meta));
	}
	
	@Override
	public int e(atl state)
	{
		return ((Integer)state.c(TYPE)).intValue();
	}
	
	@Override
	protected atm b()
	{
		return new atm(this, TYPE);
	}

	@Override
	public atl getNextVariant(atl state)
	{
		// Wraps from 15 back to 0.
		return this.t().a(TYPE, Integer.valueOf((e(state) + 1) % 16));
	}
}
