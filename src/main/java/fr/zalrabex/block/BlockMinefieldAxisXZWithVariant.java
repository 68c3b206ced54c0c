/*
 * Adds a variant property on top of the X/Z axis and packs both into metadata as the axis bit plus
 * twice the variant's metadata. Variant metadata 3 on axis Z encodes as 1 + 6 = 7. Decoding 7
 * reads bit 0 as Z and 7 / 2 = 3 as the variant.
 */
package fr.zalrabex.block;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.atl;
import unnamed.aub;
import unnamed.azs;
import unnamed.azt;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.sw;

@BlockClass(name = "minefield:BlockMinefieldAxisXZWithVariant")
public class BlockMinefieldAxisXZWithVariant extends BlockMinefieldAxisXZ implements IHasPropertyMinefield
{
	/**
	 * Assigned after super(...) returns, so it is still null while the superclass constructor
	 * runs.
	 */
	protected final PropertyMinefield VARIANT;

	public BlockMinefieldAxisXZWithVariant(azs blockMaterialIn, azt blockMapColorIn, PropertyMinefield variant, aub<?> ... properties) {
		super(blockMaterialIn, blockMapColorIn, properties);
		VARIANT = variant;
	}

	public BlockMinefieldAxisXZWithVariant(azs blockMaterialIn, azt blockMapColorIn, PropertyMinefield variant) {
		// This constructor and the (material, variant) one pass AXIS and the variant as properties
		// themselves; the others pass exactly what they are given.
		super(blockMaterialIn, blockMapColorIn, AXIS, variant);
		VARIANT = variant;
	}

	public BlockMinefieldAxisXZWithVariant(azs materialIn, PropertyMinefield variant, aub<?> ... properties) {
		super(materialIn, properties);
		VARIANT = variant;
	}

	public BlockMinefieldAxisXZWithVariant(azs materialIn, PropertyMinefield variant) {
		super(materialIn, materialIn.r(), AXIS, variant);
		VARIANT = variant;
	}

	@Override
	public int d(atl state)
	{
		// BlockMinefield passes d(state) into the stack it builds for dropItem, so that stack
		// carries the variant metadata.
		return state.c(this.VARIANT).metadata;
	}

	@Override
	public void a(afh itemIn, aej tab, dd<afj> list)
	{
		for(PropertyMinefieldValue propertyMinefieldValue : this.VARIANT.c())
		{
			list.add(new afj(itemIn, 1, propertyMinefieldValue.metadata));
		}
	}

	@Override
	public atl a(int meta)
	{
		return super.a(meta).a(this.VARIANT, this.VARIANT.byMetadata(meta/2));
	}

	@Override
	public int e(atl state)
	{
		return super.e(state) + state.c(this.VARIANT).metadata * 2;
	}

	@Override
	public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
	{
		// The placement meta is used as the variant metadata as it stands, not halved as in
		// a(int).
		return super.a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).a(VARIANT, VARIANT.byMetadata(meta));
	}

	@Override
	public PropertyMinefield getMinefieldProperty() {
		return VARIANT;
	}
}
