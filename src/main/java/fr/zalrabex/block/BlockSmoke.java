/*
 * Defines a block whose only state property, COLOR, takes the values of aem and is stored directly
 * as the block's metadata. The JSON keys "particles" and "particle" set up a particle texture for
 * each metadata value, plus a fallback. setProperty fills particlesList and particle.
 * getCustomParticleTexture looks up the state's metadata from e in that map and otherwise returns
 * particle, which stays null until set. a(int) and e convert between metadata and COLOR through
 * aem.a and aem.b. The tile entity is built from the COLOR that metadata decodes to.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import fr.zalrabex.block.tileentity.TileEntitySmoke;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.aej;
import unnamed.aem;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alo;
import unnamed.asc;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;
import unnamed.dd;
import unnamed.sn;

@BlockClass(name = "minefield:BlockSmoke")
public class BlockSmoke extends alo {
	public static final atz COLOR = atz.a("color", aem.class);
	/**
	 * Maps metadata to texture name; a later array element with the same "data" overwrites an
	 * earlier one.
	 */
	protected Map<Integer, String> particlesList = new HashMap<>();
	protected String particle;

	public BlockSmoke() {
		super(azs.s);

		this.y(this.A.b().a(COLOR, aem.WHITE));
	}

	@Override
	public boolean setProperty(@Nonnull String key, Object value) {
		// The key is matched ignoring case, and the value is cast to JsonElement. A value that is
		// not an array is ignored, yet the key still counts as handled by returning true.
		if (key.equalsIgnoreCase("particles")) {
			JsonElement jsonElement = (JsonElement) value;

			if (jsonElement.isJsonArray()) {
				JsonArray array = jsonElement.getAsJsonArray();

				for (JsonElement e : array) {
					// Each element must be an object with a numeric "data" and a string "texture";
					// if either is missing, Gson's get returns null and the chained call throws.
					int data = e.getAsJsonObject().get("data").getAsJsonPrimitive().getAsInt();
					String texture = e.getAsJsonObject().get("texture").getAsJsonPrimitive().getAsString();

					this.particlesList.put(data, texture);
				}
			}

			return true;
		}

		if (key.equalsIgnoreCase("particle")) {
			JsonElement jsonElement = (JsonElement) value;

			// A non-string value leaves particle unchanged but still consumes the key.
			if (jsonElement.isJsonPrimitive() && jsonElement.getAsJsonPrimitive().isString()) {
				this.particle = jsonElement.getAsJsonPrimitive().getAsString();
			}

			return true;
		}

		return super.setProperty(key, value);
	}

	@Nullable
	@Override
	public String getCustomParticleTexture(atl state) {
		if (this.particlesList != null) {
			int meta = this.e(state);

			// Example: with particlesList {3: "a"}, a state with metadata 3 yields "a", while
			// metadata 5 falls through to particle.
			if (this.particlesList.containsKey(meta)) {
				return this.particlesList.get(meta);
			}
		}

		return this.particle;
	}

	@Override
	public int d(atl state) {
		// Gives the same value as e, so the dropped item's metadata equals the placed block's
		// color metadata.
		return ((aem) state.c(COLOR)).b();
	}

	/**
	 * returns a list of blocks with the same ID, but different meta (eg: wood
	 * returns 4 blocks)
	 */
	@Override
	public void a(final afh itemIn, final aej tab, final dd<afj> list) {
		final aem[] colors = aem.values();
		for (int i = 0; i < colors.length; i++) {
			// One stack per aem constant, using the constant's index i as item metadata.
			list.add(new afj(itemIn, 1, i));
		}
	}

	@Override
	public atl a(final int meta) {
		return this.t().a(BlockSmoke.COLOR, aem.a(meta));
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int e(final atl state) {
		return ((aem) state.c(BlockSmoke.COLOR)).b();
	}

	@Override
	protected atm b() {
		return new atm(this, BlockSmoke.COLOR);
	}

	@Override
	public boolean b(final atl state) {
		return false;
	}

	@Override
	public boolean c(final atl state) {
		return false;
	}

	@Override
	public asc a(final ajs worldIn, final int meta) {
		// The color is found by decoding meta into a state and reading COLOR back from it.
		return new TileEntitySmoke((aem) this.a(meta).c(BlockSmoke.COLOR));
	}

	@Override
	public boolean b(final ajw worldIn, final co pos) {
		return true;
	}

	/**
	 * The empty body adds nothing to collidingBoxes.
	 */
	@Override
	public void a(final atl state, final ajs worldIn, final co pos, final bdt entityBox, final List<bdt> collidingBoxes,
			@Nullable final sn entityIn, final boolean useActualState) {
	}
}
