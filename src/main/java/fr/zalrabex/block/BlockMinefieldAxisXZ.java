/*
 * Extends BlockMinefield with an AXIS property limited to X and Z, stored in metadata bit 0 and
 * chosen at placement from the placer. Two JSON keys can each supply a pair of boxes, one per
 * axis, which then replace the parent's single collision or bounding box for that axis.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.ajs;
import unnamed.ajw;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.aub;
import unnamed.azs;
import unnamed.azt;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.sn;
import unnamed.sw;

@BlockClass(name = "minefield:BlockMinefieldAxisXZ")
public class 	BlockMinefieldAxisXZ extends BlockMinefield
{
	/**
	 * With only X and Z allowed, getMetaForAxis maps every non-X value to 1.
	 */
	public static final atz<cv.a> AXIS = atz.a("axis", cv.a.class, new cv.a[] {cv.a.X, cv.a.Z});

	/**
	 * collisionsBoxes uses index 0 for X and 1 for Z through getMetaForAxis, and boundingBoxes
	 * the same: X reads [0] and Z reads [1].
	 */
	protected bdt[] collisionsBoxes;
	protected bdt[] boundingBoxes;

	private boolean dontRenderAlongSideSides;

	public BlockMinefieldAxisXZ(azs blockMaterialIn, azt blockMapColorIn, aub<?> ... properties){
		super(blockMaterialIn, blockMapColorIn, properties);
	}

	public BlockMinefieldAxisXZ(azs materialIn, azt materialMapColor) {
		super(materialIn, materialMapColor);
	}

	public BlockMinefieldAxisXZ(azs materialIn, aub<?> ... properties) {
		super(materialIn, properties);
	}

	public BlockMinefieldAxisXZ(azs materialIn) {
		super(materialIn);
	}

	@Override
	public void a(atl state, ajs worldIn, co pos, bdt entityBox, List<bdt> collidingBoxes, @Nullable sn entityIn, boolean isActualState) {
		// The per-axis box, or when none is set the single collision box from a(state, world, pos),
		// is passed on, so one state contributes at most one box.
		if(collisionsBoxes != null) {
			bdt collisionsBox = collisionsBoxes[getMetaForAxis(state.c(AXIS))];
			a(pos, entityBox, collidingBoxes, collisionsBox);
			return;
		}

		// Without per-axis boxes, the parent's a(...) supplies the box: collisionBox once
		// CollisionBox was set, otherwise the superclass result. A null result adds nothing.
		bdt collisionBoundingBox = a(state, (ajw) worldIn, pos);
		if (collisionBoundingBox != null) {
			a(pos, entityBox, collidingBoxes, collisionBoundingBox);
		}
	}

	@Override
	public bdt b(atl state, ajw source, co pos) {
		if(boundingBoxes != null) {
			switch(state.c(AXIS)) {
				case X:
					return boundingBoxes[0];
				case Z:
					return boundingBoxes[1];
			}
		}
		// Reached when no BoundingBoxes pair was set, giving the parent's single boundingBox.
		return super.b(state, source, pos);
	}

	@Override
	public boolean setProperty(@Nonnull String key, Object value) {
		if (key.equalsIgnoreCase("CollisionsBoxes")) {
			JsonElement jValue = (JsonElement) value;
			if (jValue.isJsonArray()) {
				JsonArray boundingBoxes = jValue.getAsJsonArray();
				// Only an array of exactly two six-number arrays, X first then Z, is taken. Any
				// other value leaves the previous pair in place and still returns true, so the key
				// never reaches the parent.
				if (boundingBoxes.size() == 2) {
					collisionsBoxes = new bdt[2];
					for (int i = 0; i < 2; i++) {
						JsonArray bbox = boundingBoxes.get(i).getAsJsonArray();
						collisionsBoxes[i] = new bdt(bbox.get(0).getAsFloat(), bbox.get(1).getAsFloat(), bbox.get(2).getAsFloat(), bbox.get(3).getAsFloat(), bbox.get(4).getAsFloat(), bbox.get(5).getAsFloat());
					}
				}
			}
			return true;
		} else if (key.equalsIgnoreCase("BoundingBoxes")) {
			JsonElement jValue = (JsonElement) value;
			if (jValue.isJsonArray()) {
				JsonArray boundingBoxes = jValue.getAsJsonArray();
				if (boundingBoxes.size() == 2) {
					// The local boundingBoxes shadows this field, hence the explicit this.
					this.boundingBoxes = new bdt[2];
					for (int i = 0; i < 2; i++) {
						JsonArray bbox = boundingBoxes.get(i).getAsJsonArray();
						this.boundingBoxes[i] = new bdt(bbox.get(0).getAsFloat(), bbox.get(1).getAsFloat(), bbox.get(2).getAsFloat(), bbox.get(3).getAsFloat(), bbox.get(4).getAsFloat(), bbox.get(5).getAsFloat());
					}
				}
			}
			return true;
		}
		return super.setProperty(key, value);
	}

	@Override
	protected atm b()
	{
		return new atm(this, AXIS);
	}

	public static int getMetaForAxis(cv.a axis)
	{
		return axis == cv.a.X ? 0 : 1;
	}

	@Override
	public atl a(int meta)
	{
		// Only bit 0 is read, so meta 5 gives Z and meta 4 gives X, leaving the higher bits free
		// for subclasses.
		return t().a(AXIS, (meta & 1) == 0 ? cv.a.X : cv.a.Z);
	}

	@Override
	public int e(atl state)
	{
		return getMetaForAxis(state.c(AXIS));
	}

	@Override
	public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
	{
		// The hit point and meta are ignored. The axis is the one not returned by placer.bl().k():
		// X gives Z, and anything else gives X.
		if (placer.bl().k() == cv.a.X) { return t().a(AXIS, cv.a.Z); }
		else { return t().a(AXIS, cv.a.X); }
	}
}
