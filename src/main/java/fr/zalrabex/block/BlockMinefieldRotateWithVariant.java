/*
 * Adds a variant property to the rotating block and packs both into one metadata value. Facing
 * keeps bits 0-1 through the parent, and the variant uses bits 2-3 through the mask 12. Every
 * variant value becomes its own creative stack, and picking or dropping a block keeps the
 * variant's metadata.
 */
package fr.zalrabex.block;

import javax.annotation.Nullable;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.atl;
import unnamed.azs;
import unnamed.azt;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.ri;
import unnamed.sw;

@BlockClass(name = "minefield:BlockMinefieldRotateWithVariant")
public class BlockMinefieldRotateWithVariant extends BlockMinefieldRotate implements IHasPropertyMinefield {
	protected final PropertyMinefield VARIANT;
	
	
	public BlockMinefieldRotateWithVariant(azs blockMaterialIn, azt blockMapColorIn, PropertyMinefield variant) {
		super(blockMaterialIn, blockMapColorIn, FACING, variant);
		this.VARIANT = variant;
		// The protected parent constructor has already set SOUTH, so the default state becomes
		// SOUTH together with the first variant.
		this.y(this.t().a(this.VARIANT, this.VARIANT.getFirst()));
	}
	
	
	public BlockMinefieldRotateWithVariant(azs blockMaterialIn, PropertyMinefield variant) {
		this(blockMaterialIn, blockMaterialIn.r(), variant);
	}
	
	
	/**
	 * Adds one item stack per variant to the list
	 * @param itemIn	The item
	 * @param tab		The creative tab
	 * @param list		The list
	 */
	@Override
	public void a(afh itemIn, aej tab, dd<afj> list) {
		// Adds one stack per variant value, each with a count of 1 and the value's metadata as
		// damage.
		for (PropertyMinefieldValue propertyMinefieldValue : VARIANT.c()) {
			list.add(new afj(itemIn, 1, propertyMinefieldValue.metadata));
		}
	}
	
	
	@Override
	public int d(atl state) {
		return state.c(VARIANT).metadata;
	}
	
	
	@Override
	public atl a(int meta) {
		// Decoding reverses e() only when variant metadata values are 0, 4, 8 or 12. For example,
		// NORTH (2) plus variant 8 gives 10, and 10&3=2 and 10&12=8 restore both.
		return super.a(meta).a(VARIANT, VARIANT.byMetadata(meta & (12)));
	}
	
	
	@Override
	public int e(atl state) {
		return super.e(state) + (state.c(VARIANT)).metadata;
	}
	
	
	@Override
	public atl onBlockPlaced(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer, ri hand) {
		// Takes the facing from the parent, and the variant from bits 2-3 of the placed meta.
		return super.onBlockPlaced(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer, hand).a(VARIANT, VARIANT.byMetadata(meta & (12)));
	}
	
	
	@Nullable
	@Override
	protected afj w(atl state) {
		return new afj(afh.a(this), 1, (state.c(this.VARIANT)).metadata);
	}
	
	
	/**
	 * Return the mod property
	 */
	@Override
	public PropertyMinefield getMinefieldProperty() {
		return this.VARIANT;
	}
	
}
