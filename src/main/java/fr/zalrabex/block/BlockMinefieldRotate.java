/*
 * Makes a block face one of four horizontal directions. The direction is taken from the placer and
 * stored in the two low metadata bits. JSON properties can give four collision boxes and four
 * outline boxes, one per direction, which override the single default box. Another property makes
 * sitting use the block's facing instead of the player's yaw. Subclasses pass extra state
 * properties through the protected constructor and keep the upper metadata bits free.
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
import unnamed.aty;
import unnamed.aub;
import unnamed.azs;
import unnamed.azt;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.sn;
import unnamed.sw;

@BlockClass(name = "minefield:BlockMinefieldRotate")
public class BlockMinefieldRotate extends BlockMinefield {
	public static final aty FACING = aty.a("facing", cv.c.HORIZONTAL);
	
	protected bdt[] collisionsBoxes;
	protected bdt[] boundingBoxes;
	
	protected boolean sitUseBlockRotation = false;
	
	
	public BlockMinefieldRotate(azs materialIn) {
		super(materialIn);
	}
	
	
	public BlockMinefieldRotate(azs materialIn, azt colorIn) {
		super(materialIn, colorIn);
	}
	
	
	/**
	 * Unlike the two public constructors, this one sets SOUTH as the default facing. The extra
	 * properties are handed to the parent, so subclasses can add their own state alongside FACING.
	 */
	protected BlockMinefieldRotate(azs blockMaterialIn, azt blockMapColorIn, aub<?>... properties) {
		super(blockMaterialIn, blockMapColorIn, properties);
		this.y(this.t().a(FACING, cv.SOUTH));
	}
	
	
	@Override
	public void a(atl state, ajs worldIn, co pos, bdt entityBox, List<bdt> collidingBoxes, @Nullable sn entityIn, boolean isActualState) {
		if (collisionsBoxes != null) {
			// collisionsBoxes is indexed by the facing's b() value, like boundingBoxes. The regular
			// collision box below is used only when none is set.
			a(pos, entityBox, collidingBoxes, collisionsBoxes[state.c(FACING).b()]);
			return;
		}
		
		// This is the fallback path. It adds one box, taken from this.a, and only when that box is
		// non-null.
		bdt collisionBoundingBox = this.a(state, (ajw) worldIn, pos);
		if (collisionBoundingBox != null) {
			a(pos, entityBox, collidingBoxes, collisionBoundingBox);
		}
	}
	
	
	/**
	 * Get a bounding box to outline Block
	 * @param state			The state
	 * @param source		The blockAccess
	 * @param pos			The pos
	 */
	@Override
	public bdt b(atl state, ajw source, co pos) {
		
		if (boundingBoxes != null) {
			// Order in the BoundingBoxes array is south, west, north, east: the facing's b() value.
			switch (state.c(FACING)) {
				case EAST:
					return this.boundingBoxes[3];
				case WEST:
					return this.boundingBoxes[1];
				case NORTH:
					return this.boundingBoxes[2];
				case SOUTH:
					return this.boundingBoxes[0];
			}
		}
		
		// This is reached when no BoundingBoxes property was loaded.
		return super.b(state, source, pos);
	}
	
	
	@Override
	public boolean setProperty(@Nonnull String key, Object value) {
		// Both box keys need exactly four entries of six floats each, in the same south, west,
		// north, east order. A wrong shape leaves the array as it was, yet the key still returns
		// true.
		if (key.equalsIgnoreCase("CollisionsBoxes")) {
			JsonElement jValue = ((JsonElement) value);
			if (jValue.isJsonArray()) {
				JsonArray boundingBoxes = jValue.getAsJsonArray();
				if (boundingBoxes.size() == 4) {
					this.collisionsBoxes = new bdt[4];
					for (int i = 0 ; i < 4 ; i++) {
						JsonArray bbox = boundingBoxes.get(i).getAsJsonArray();
						this.collisionsBoxes[i] = new bdt(bbox.get(0).getAsFloat(), bbox.get(1).getAsFloat(), bbox.get(2).getAsFloat(), bbox.get(3).getAsFloat(), bbox.get(4).getAsFloat(), bbox.get(5).getAsFloat());
					}
				}
			}
			return true;
		}
		else if (key.equalsIgnoreCase("BoundingBoxes")) {
			JsonElement jValue = ((JsonElement) value);
			if (jValue.isJsonArray()) {
				JsonArray boundingBoxes = jValue.getAsJsonArray();
				if (boundingBoxes.size() == 4) {
					this.boundingBoxes = new bdt[4];
					for (int i = 0 ; i < 4 ; i++) {
						JsonArray bbox = boundingBoxes.get(i).getAsJsonArray();
						this.boundingBoxes[i] = new bdt(bbox.get(0).getAsFloat(), bbox.get(1).getAsFloat(), bbox.get(2).getAsFloat(), bbox.get(3).getAsFloat(), bbox.get(4).getAsFloat(), bbox.get(5).getAsFloat());
					}
				}
			}
			return true;
		}
		else if (key.equalsIgnoreCase("sitUseBlockRotation")) {
			// Sitting is enabled whenever this key is present, even when its value is false. In
			// that case getSitRotation falls back to the parent's behaviour.
			this.canSit = true;
			this.sitUseBlockRotation = ((JsonElement) value).getAsBoolean();
			return true;
		}
		
		return super.setProperty(key, value);
	}
	
	
	@Override
	protected float getSitRotation(atl state, float playerRotationYaw) {
		// Returns a fixed yaw in 90-degree steps: SOUTH 0, WEST 90, NORTH 180 and EAST 270.
		// Otherwise the player's yaw goes to the parent.
		if (this.sitUseBlockRotation) {
			cv facing = state.c(FACING);
			switch (facing) {
				case EAST:
					return 270f;
				case WEST:
					return 90f;
				case NORTH:
					return 180f;
				case SOUTH:
					return 0f;
			}
		}
		
		return super.getSitRotation(state, playerRotationYaw);
	}
	
	
	@Override
	public atl a(int meta) {
		atl state = this.t();
		
		// Only bits 0-1 are read, so WEST=0, EAST=1, NORTH=2 and SOUTH=3, which mirrors e().
		// Higher bits are left for subclass properties. For example, meta 10 gives 10&3=2, which
		// is NORTH.
		switch (meta & 3) {
			case 0:
				state = state.a(FACING, cv.WEST);
				break;
			case 1:
				state = state.a(FACING, cv.EAST);
				break;
			case 2:
				state = state.a(FACING, cv.NORTH);
				break;
			default:
				state = state.a(FACING, cv.SOUTH);
		}
		
		return state;
	}
	
	
	@Override
	public int e(atl state) {
		int data;
		
		switch (state.c(FACING)) {
			case EAST:
				data = 1;
				break;
			case WEST:
				data = 0;
				break;
			case NORTH:
				data = 2;
				break;
			case SOUTH:
				data = 3;
				break;
			default:
				data = 0;
		}
		
		return data;
	}
	
	
	@Override
	public atl onBlockPlaced(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer, ri hand) {
		// The facing depends on the hand used. The off-hand path applies an extra f() to the value
		// from placer.bl() before d().
		if (hand == ri.OFF_HAND) {
			return this.t().a(FACING, placer.bl().f().d());
		}
		return this.t().a(FACING, placer.bl().d());
	}
	
	
	@Override
	protected atm b() {
		return new atm(this, FACING);
	}
	
}
