/*
 * Block configured from JSON. setProperty stores boxes, opacity flags, the render layer, seat
 * settings and a drop item name, and the overridden getters return those stored values instead of
 * the superclass defaults. The drop item name is resolved only in onAllBlocksCreated, so until
 * that call has run the drop methods fall back to the superclass. When canSit is on, a right-click
 * checks the collision boxes at pos.a() and pos.b(2). If both leave room, it moves the player to a
 * seat point and attaches a Sit parameter.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import fr.zalrabex.plugin.parameters.EnumParameterTypes;
import fr.zalrabex.plugin.parameters.Parameter;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.atl;
import unnamed.aub;
import unnamed.azs;
import unnamed.azt;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;

@BlockClass(name = "minefield:BlockMinefield")
public class BlockMinefield extends alu
{
	protected bdt boundingBox = j;
	protected bdt collisionBox = j;
	boolean useCollisionBox = false;
	protected boolean isOpaque = true;
	protected boolean solidTopSurfaceSet = false;
	protected boolean hasSolidTopSurface = true;

	protected boolean isFullCube = true;

	protected boolean canSit = false;
	protected float sitHeight = 0.0f;
	protected float sitOffset = 0.0f;

	protected ajk renderLayer = ajk.SOLID;
	private afh dropItem;
	private String dropItemName;

	public BlockMinefield(azs blockMaterialIn, azt blockMapColorIn, aub<?>[] properties){
		super(blockMaterialIn, blockMapColorIn, properties);
		// Field initializers run before this body, so isOpaque still holds its initial true here,
		// and every constructor sets l to true and m to 255. A later opaque property goes through
		// d(...) instead.
		l = isOpaque;
		m = l ? 255 : 0;
	}

	public BlockMinefield(azs materialIn, azt materialMapColor) {
		super(materialIn, materialMapColor);
		this.l = this.isOpaque;
		this.m = this.l ? 255 : 0;
	}

	public BlockMinefield(azs materialIn, aub<?>[] properties) {
		super(materialIn, properties);
		this.l = this.isOpaque;
		this.m = this.l ? 255 : 0;
	}

	public BlockMinefield(azs materialIn) {
		super(materialIn);
		this.l = this.isOpaque;
		this.m = this.l ? 255 : 0;
	}

	@Override
	public void onAllBlocksCreated()
	{
		// With no dropItem property, dropItem stays null and the drop methods below defer to the
		// superclass.
		if(dropItemName != null) {
			dropItem = afh.b(dropItemName);
		}
	}

	@Override
	protected boolean n(){
		return false;
	}

	@Override
	public boolean setProperty(@Nonnull String key, Object value) {
		// Every value is cast to JsonElement, so a non-JSON value throws ClassCastException. Keys
		// match case-insensitively, and unknown keys go to the superclass.
		JsonElement jValue = (JsonElement) value;
		if(key.equalsIgnoreCase("BoundingBox")) {
			if(jValue.isJsonNull()) {
				boundingBox = k;
			} else {
				JsonArray values = jValue.getAsJsonArray();
				// Needs an array of at least six numbers, read in order as the six box values; a
				// shorter array throws IndexOutOfBoundsException.
				boundingBox = new bdt(values.get(0).getAsFloat(), values.get(1).getAsFloat(), values.get(2).getAsFloat(), values.get(3).getAsFloat(), values.get(4).getAsFloat(), values.get(5).getAsFloat());
			}
			return true;
		} else if(key.equalsIgnoreCase("CollisionBox")) {
			// Set even for a null value, so once this key appears, a(...) returns collisionBox
			// rather than the superclass box.
			useCollisionBox = true;
			if(jValue == null || jValue.isJsonNull()) {
				collisionBox = k;
			} else {
				JsonArray values = jValue.getAsJsonArray();
				collisionBox = new bdt(values.get(0).getAsFloat(), values.get(1).getAsFloat(), values.get(2).getAsFloat(), values.get(3).getAsFloat(), values.get(4).getAsFloat(), values.get(5).getAsFloat());
			}
			return true;
		} else if(key.equalsIgnoreCase("opaque")) {
			isOpaque = ((JsonElement) value).getAsBoolean();
			if(isOpaque) {
				d(255);
			} else {
				d(0);
			}

			return true;
		} else if(key.equalsIgnoreCase("fullCube")) {
			isFullCube = ((JsonElement) value).getAsBoolean();
			return true;
		}else if(key.equalsIgnoreCase("hasSolidTopSurface")){
			solidTopSurfaceSet = true;
			hasSolidTopSurface = ((JsonElement) value).getAsBoolean();
			return true;
		}else if(key.equalsIgnoreCase("renderLayer")){
			// Only cutout, cutout_mipped and translucent are recognised. Any other string leaves
			// renderLayer as it was (SOLID by default) and still returns true.
			if(((JsonElement) value).getAsString().equalsIgnoreCase("cutout")) {
				renderLayer = ajk.CUTOUT;
			}
			if(((JsonElement) value).getAsString().equalsIgnoreCase("cutout_mipped")) {
				renderLayer = ajk.CUTOUT_MIPPED;
			}
			if(((JsonElement) value).getAsString().equalsIgnoreCase("translucent")) {
				renderLayer = ajk.TRANSLUCENT;
			}
			return true;
		} else if(key.equalsIgnoreCase("sitHeight")) {
			// Either seat key turns sitting on; the other value keeps its 0 default if it is never
			// given.
			canSit = true;
			sitHeight = ((JsonElement) value).getAsFloat();
			return true;
		} else if(key.equalsIgnoreCase("sitOffset")) {
			canSit = true;
			sitOffset = ((JsonElement) value).getAsFloat();
			return true;
		} else if(key.equalsIgnoreCase("dropItem")) {
			dropItemName = ((JsonElement) value).getAsString();
			return true;
		}

		return super.setProperty(key, value);
	}

	@Override
	public boolean k(atl state) {
		// Once hasSolidTopSurface has been given, its value wins even when false; otherwise this
		// follows isOpaque.
		if(solidTopSurfaceSet){
			return hasSolidTopSurface;
		}
		return isOpaque;
	}

	@Override
	public boolean b(atl state)
	{
		return isOpaque;
	}

	@Override
	public boolean c (atl state){
		return isFullCube;
	}
	
	@Override
	public ajk f()
	{
		return renderLayer;
	}

	@Override
	public bdt b(atl state, ajw source, co pos) {
		return boundingBox;
	}

	@Nullable
	@Override
	public bdt a(atl blockState, ajw worldIn, co pos) {
		if(useCollisionBox) {
			return collisionBox;
		}
		return super.a(blockState, worldIn, pos);
	}

	@Override
	public boolean b(ajw worldIn, co pos) {
		// Compares references, so this is true only while collisionBox is the k instance, which a
		// null CollisionBox stores. A box built from an array is a new object and never matches.
		return collisionBox == k;
	}

	public double getSitHeight(){
		return sitHeight;
	}

	public double getSitOffset(){
		return sitOffset;
	}

	@Override
	public boolean a(ajs worldIn, co pos, atl state, aay playerIn, ri hand, cv side, float hitX, float hitY, float hitZ) {
		// Seating happens only when worldIn.E is false, canSit is on and playerIn.aM() is false;
		// otherwise the superclass handler runs and false is returned.
		if(!worldIn.E && canSit && !playerIn.aM()) {
			atl blockStateTop = worldIn.o(pos.a());
			bdt collidingBoxTop = blockStateTop.v().a(blockStateTop, (ajw) worldIn, pos.a());
			// A null box at pos.a() skips this check.
			if(collidingBoxTop != null) {
				boolean canSitHere = false;
				double width = collidingBoxTop.d - collidingBoxTop.a;
				// A box narrower than 0.1875 along x or z counts only when it is flush with a
				// block edge. A failed check calls the superclass handler and returns false
				// without seating the player.
				if(width < 0.1875) {
					if (collidingBoxTop.a == 0) { canSitHere = true; }
					if (collidingBoxTop.d == 1) { canSitHere = true; }
				}
				double depth = collidingBoxTop.f - collidingBoxTop.c;
				if(depth < 0.1875) {
					if (collidingBoxTop.c == 0) { canSitHere = true; }
					if (collidingBoxTop.f == 1) { canSitHere = true; }
				}
				if(!canSitHere) {
					super.a(worldIn, pos, state, playerIn, hand, side, hitX, hitY, hitZ);
					return false;
				}
			}

			atl blockStateTop2 = worldIn.o(pos.b(2));
			bdt collidingBoxTop2 = blockStateTop2.v().a(blockStateTop2, (ajw) worldIn, pos.b(2));
			if(collidingBoxTop2 != null) {
				boolean canSitHere = false;
				// This passes when the box's b field plus 2 exceeds the seat height plus 1.8. With
				// sitHeight 0.5 the limit is 2.3, so b of 0.5 gives 2.5 and passes, while b of 0
				// gives 2 and fails unless the box is narrow and flush with an edge.
				if (collidingBoxTop2.b + 2 > getSitHeight() + 1.8) {
					canSitHere = true;
				}
				double width = collidingBoxTop2.d - collidingBoxTop2.a;
				if (width < 0.1875) {
					if (collidingBoxTop2.a == 0) { canSitHere = true; }
					if (collidingBoxTop2.d == 1) { canSitHere = true; }
				}
				double depth = collidingBoxTop2.f - collidingBoxTop2.c;
				if (depth < 0.1875) {
					if (collidingBoxTop2.c == 0) { canSitHere = true; }
					if (collidingBoxTop2.f == 1) { canSitHere = true; }
				}
				if(!canSitHere) {
					super.a(worldIn, pos, state, playerIn, hand, side, hitX, hitY, hitZ);
					return false;
				}
			}

			// The seat takes getSitRotation's yaw and sits getSitOffset blocks from the centre
			// along that heading. Player yaw 0 gives 180, where sin is 0 and cos is -1, so with
			// offset 0.25 the player lands at x+0.5, z+0.25 and y plus sitHeight.
			float yaw = getSitRotation(state, playerIn.v);
			double x = pos.p() + 0.5 - Math.sin(yaw * Math.PI / 180.0) * getSitOffset();
			double y = pos.q() + getSitHeight();
			double z = pos.r() + 0.5 + Math.cos(yaw * Math.PI / 180.0) * getSitOffset();
			playerIn.a(x, y, z, yaw, 0.0F);
			playerIn.a(x, y, z);
			playerIn.addOrReplaceParameter(new Parameter(EnumParameterTypes.Sit, 0, "", false, 0.0F));
			return true;
		} else {
			super.a(worldIn, pos, state, playerIn, hand, side, hitX, hitY, hitZ);
		}
		return false;
	}

	/**
	 * Subclasses override this to turn the seat. By default it adds 180 to the player's v, so 90
	 * becomes 270.
	 */
	protected float getSitRotation(atl state, float playerRotationYaw){
		return playerRotationYaw + 180;
	}

	@Nullable
	@Override
	public afj a(ajs worldIn, co pos, atl state) {
		if(dropItem != null) {
			// The third value comes from d(state), which the variant subclass overrides.
			return new afj(dropItem, 1, d(state));
		}
		return super.a(worldIn, pos, state);
	}

	@Override
	public afh a(atl state, Random rand, int fortune) {
		if(dropItem != null) {
			return dropItem;
		}
		return super.a(state, rand, fortune);
	}

	@Nullable
	@Override
	protected afj w(atl state) {
		if(dropItem != null) {
			int i = 0;
			// Unlike the stack above, the third value here is e(state) when dropItem.l() is true
			// and 0 otherwise.
			if(dropItem.l()) { i = e(state); }
			return new afj(dropItem, 1, i);
		}
		return super.w(state);
	}
}
