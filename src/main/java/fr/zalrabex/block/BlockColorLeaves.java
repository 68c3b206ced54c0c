/*
 * Leaves whose colour comes from a PropertyMinefield, packing the colour and the two boolean
 * properties b and a_4 into metadata. The colour's own metadata is what the creative list, d, w
 * and the afl.bm harvest use.
 */
package fr.zalrabex.block;

import javax.annotation.Nullable;

import unnamed.aay;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.afl;
import unnamed.ajs;
import unnamed.aon;
import unnamed.apn;
import unnamed.asc;
import unnamed.atl;
import unnamed.co;
import unnamed.dd;

@BlockClass(name = "minefield:BlockColorLeaves")
public class BlockColorLeaves extends aon implements IModifiableGraphicLevel, IHasPropertyMinefield
{
	public final PropertyMinefield COLOR;
	
	public BlockColorLeaves(PropertyMinefield color)
	{
		super(color, b, a_4);
		
		this.COLOR = color;
		this.y(this.A.b().a(this.COLOR, this.COLOR.getFirst()).a(b, Boolean.valueOf(true)).a(a_4, Boolean.valueOf(true)));
	}
	
	@Override
	public void a(afh itemIn, aej tab, dd<afj> list)
	{
		for(PropertyMinefieldValue metadata : this.COLOR.c()) {
			list.add(new afj(itemIn, 1, metadata.metadata));
		}
	}
	
	public int d(atl state)
	{
		return state.c(COLOR).metadata;
	}
	
	protected afj w(atl state)
	{
		return new afj(afh.a(this), 1, state.c(COLOR).metadata);
	}
	
	public atl a(int meta)
	{
		// Colour comes from the low two bits and b from bit 0x8, while a_4 is always set false.
		// Since e writes a_4 false as 0x4, colour 2 with b true encodes to 14, which decodes back
		// to colour 2 and b true. Colours with metadata above 3 do not survive this round trip.
		return this.t().a(COLOR, this.COLOR.byMetadata(meta & 0x3)).a(a_4, Boolean.valueOf(false)).a(b, Boolean.valueOf((meta & 0x8) > 0));
	}
	
	public int e(atl state)
	{
		int metadata = state.c(COLOR).metadata;
		
		if(!((Boolean)state.c(a_4)).booleanValue())
			metadata |= 0x4;
		
		if(((Boolean)state.c(b)).booleanValue())
			metadata |= 0x8;
		
		return metadata;
	}
	
	public void a(ajs worldIn, aay player, co pos, atl state, @Nullable asc te, @Nullable afj stack)
	{
		// When worldIn.E is false and the stack's item is afl.bm, a stack of this block with the
		// colour's metadata is passed to a(worldIn, pos, ...) in place of the inherited handling.
		if(!worldIn.E && (stack != null && stack.c() == afl.bm))
			a(worldIn, pos, new afj(afh.a(this), 1, state.c(COLOR).metadata));
		else
			super.a(worldIn, player, pos, state, te, stack);
	}
	
	@Override
	public void mfSetGraphicsLevel(boolean fancy)
	{
		super.b(fancy);
	}
	
	@Override
	public PropertyMinefield getMinefieldProperty()
	{
		return this.COLOR;
	}
	
	@Override
	public apn.a e(int meta)
	{
		return null;
	}
}
