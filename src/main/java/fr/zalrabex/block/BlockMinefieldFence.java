/*
 * Fence block with a variant property whose metadata is the block metadata in both directions.
 * d(state) returns the same value, and one stack is listed per variant.
 */
package fr.zalrabex.block;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.anl;
import unnamed.atl;
import unnamed.azs;
import unnamed.azt;
import unnamed.dd;

@BlockClass(name = "minefield:BlockMinefieldFence")
public class BlockMinefieldFence extends anl implements IHasPropertyMinefield
{
	private final PropertyMinefield VARIANT;

	public BlockMinefieldFence(azs material, azt mapColor, PropertyMinefield variant)
	{
		super(material, mapColor, variant, a, b, d, c);
		VARIANT = variant;
		// Runs after VARIANT is assigned because it reads that field; the starting variant is
		// VARIANT.getFirst().
		this.y(this.t().a(this.VARIANT, this.VARIANT.getFirst()));
	}

	@Override
	public int d(atl state)
	{
		return e(state);
	}

	@Override
	public atl a(int meta)
	{
		return t().a(VARIANT, VARIANT.byMetadata(meta));
	}

	@Override
	public int e(atl state)
	{
		return state.c(VARIANT).metadata;
	}

	@Override
	public void a(afh itemIn, aej tab, dd<afj> list)
	{
		for (PropertyMinefieldValue propertyMinefieldValue : VARIANT.c())
		{
			list.add(new afj(itemIn, 1, propertyMinefieldValue.metadata));
		}
	}

	@Override
	public PropertyMinefield getMinefieldProperty() {
		return VARIANT;
	}
}
