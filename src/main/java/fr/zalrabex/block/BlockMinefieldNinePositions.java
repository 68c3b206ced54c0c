/*
 * Splits a block into a 3x3 grid of nine positions, picked from where the top face was hit when
 * placing. The chosen POSITION is stored as metadata 0-8. setProperty may load one outline box per
 * position from JSON, and b() then returns the box for the stored position. This also lets a small
 * item sit in any cell.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import javax.annotation.Nonnull;

import unnamed.ajs;
import unnamed.ajw;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.azs;
import unnamed.azt;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.ox;
import unnamed.sw;

@BlockClass(name = "minefield:BlockMinefieldNinePositions")
public class BlockMinefieldNinePositions extends BlockMinefield {
	public static final atz<EnumPosition> POSITION = atz.a("position", EnumPosition.class);
	
	/**
	 * Holds nine boxes indexed by EnumPosition metadata. It stays null until a valid BoundingBoxes
	 * property arrives.
	 */
	protected bdt[] boundingBoxes;
	
	
	public BlockMinefieldNinePositions(azs materialIn, azt materialMapColor) {
		super(materialIn, materialMapColor);
	}
	
	
	public BlockMinefieldNinePositions(azs materialIn) {
		super(materialIn);
	}
	
	
	@Override
	public bdt b(atl state, ajw source, co pos) {
		// Indexed by metadata, so the BoundingBoxes property must have filled all nine entries;
		// without it the block's own box is used.
		if (boundingBoxes == null) return super.b(state, source, pos);
		return boundingBoxes[state.c(POSITION).metadata];
	}
	
	
	@Override
	public boolean setProperty(@Nonnull String key, Object value) {
		// The array must hold exactly nine entries, each an array of six floats. Entry i goes to
		// the position whose metadata is i. A non-array or a wrong-size array leaves the boxes
		// unchanged, but the key still returns true, so the parent never sees it.
		if (key.equalsIgnoreCase("BoundingBoxes")) {
			JsonElement jValue = ((JsonElement) value);
			if (jValue.isJsonArray()) {
				JsonArray boundingBoxes = jValue.getAsJsonArray();
				if (boundingBoxes.size() == EnumPosition.values().length) {
					this.boundingBoxes = new bdt[EnumPosition.values().length];
					for (BlockMinefieldNinePositions.EnumPosition position : EnumPosition.values()) {
						JsonArray bbox = boundingBoxes.get(position.metadata).getAsJsonArray();
						this.boundingBoxes[position.metadata] = new bdt(
							bbox.get(0).getAsFloat(),
							bbox.get(1).getAsFloat(),
							bbox.get(2).getAsFloat(),
							bbox.get(3).getAsFloat(),
							bbox.get(4).getAsFloat(),
							bbox.get(5).getAsFloat()
						);
					}
				}
			}
			return true;
		}
		
		return super.setProperty(key, value);
	}
	
	
	@Override
	protected atm b() {
		return new atm(this, POSITION);
	}
	
	
	@Override
	public int e(atl state) {
		return state.c(POSITION).getMetadata();
	}
	
	
	@Override
	public atl a(int meta) {
		return this.t().a(POSITION, EnumPosition.byMetadata(meta));
	}
	
	
	@Override
	public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer) {
		atl state = this.t();
		
		// Hit coordinates from 0 to 1 become pixels 0-16. Pixels 0-4 are column 0, 5-10 are column
		// 1 and 11-16 are column 2. For example, hitX=0.7 gives 11, so x=2, and hitZ=0.2 gives 3,
		// so z=0. The index 2+0*3=2 selects NE.
		int xPixel = (int)(hitX * 16.0F);
		int zPixel = (int)(hitZ * 16.0F);
		int x = 0;
		if (xPixel < 5) {
			x = 0;
		}
		else if (xPixel < 11) {
			x = 1;
		}
		else {
			x = 2;
		}
		int z = 0;
		if (zPixel < 5) {
			z = 0;
		}
		else if (zPixel < 11) {
			z = 1;
		}
		else {
			z = 2;
		}
		
		return state.a(POSITION, EnumPosition.byMetadata(x + (z * 3)));
	}
	
	
	/**
	 * Each metadata value equals column + 3*row, with rows running north to south, which matches
	 * the index built during placement.
	 */
	public enum EnumPosition implements ox {
		NW("north_west", 0),
		N("north", 1),
		NE("north_east", 2),
		W("west", 3),
		MIDDLE("center", 4),
		E("east", 5),
		SW("south_west", 6),
		S("south", 7),
		SE("south_east", 8);
		
		private final String name;
		private final int metadata;
		
		
		EnumPosition(String name, int metadata) {
			this.name = name;
			this.metadata = metadata;
		}
		
		
		public String toString() {
			return this.name;
		}
		
		
		@Override
		public String m() {
			return this.name;
		}
		
		public int getMetadata() {
			return this.metadata;
		}
		
		
		/**
		 * This is a linear scan. Any value outside 0-8 falls back to MIDDLE instead of failing.
		 */
		public static EnumPosition byMetadata(int meta) {
			for (EnumPosition type : values()) {
				if (type.getMetadata() == meta) {
					return type;
				}
			}
			
			return MIDDLE;
		}
		
	}
	
}
