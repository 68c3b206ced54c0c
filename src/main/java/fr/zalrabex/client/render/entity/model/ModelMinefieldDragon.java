/*
 * Draws a dragon for an entity and animates it from a per-entity ModelDragonData, whose animation
 * time and movement history live in two weak maps so that an entry can go once its entity is no
 * longer reachable elsewhere. Each render call first brings that data up to date, at most once per
 * game tick, and then reads it at the partial tick. It then lays out five neck segments, the head
 * at their end, the body, the wings and legs twice (the second pass mirrored), and twelve tail
 * segments. The neck and the tail both reuse the single spine part, posed and drawn once per
 * segment.
 */
package fr.zalrabex.client.render.entity.model;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.blv;
import unnamed.bni;
import unnamed.bqg;
import unnamed.ot;
import unnamed.sn;
import unnamed.sw;

/**
 * The dragon model drawn for any living entity. The animation and movement history the game keeps
 * on the dragon entity are kept here, one ModelDragonData per entity drawn.
 */
public class ModelMinefieldDragon extends blv {

	/**
	 * Created on the first render of an entity and reused for it after that.
	 */
	private final Map<sn, ModelDragonData> dragonData = new WeakHashMap<sn, ModelDragonData>();
	// Tick of each entity's last updateTick, so that the data moves once per game tick and not per frame.
	private final Map<sn, Integer> updatedTicks = new WeakHashMap<sn, Integer>();

	public bni head;
	public bni spine;
	public bni jaw;
	public bni body;
	public bni rearLeg;
	public bni frontLeg;
	public bni rearLegTip;
	public bni frontLegTip;
	public bni rearFoot;
	public bni frontFoot;
	/**
	 * The jaw, wing tip, leg tips and feet are handed to their parent part's a(bni) in the
	 * constructor, and the render method never draws them itself.
	 */
	public bni wing;
	public bni wingTip;

	public ModelMinefieldDragon(float modelSize) {
		this.s = 256;
		this.t = 256;
		// Added to every head box's z, and to the jaw's position, so the whole head sits 16 units
		// further forward.
		final float headZ = -16.0f;
		(head = new bni(this, 176, 44)).a(-6.0f, -1.0f, -8.0f + headZ, 12, 5, 16);
		head.a(112, 30).a(-8.0f, -8.0f, 6.0f + headZ, 16, 16, 16);
		head.i = true;
		head.a(0, 0).a(-5.0f, -12.0f, 12.0f + headZ, 2, 4, 6);
		head.a(112, 0).a(-5.0f, -3.0f, -6.0f + headZ, 2, 2, 4);
		head.i = false;
		head.a(0, 0).a(3.0f, -12.0f, 12.0f + headZ, 2, 4, 6);
		head.a(112, 0).a(3.0f, -3.0f, -6.0f + headZ, 2, 2, 4);
		(jaw = new bni(this, 176, 65)).a(-6.0f, 0.0f, -16.0f, 12, 4, 16);
		jaw.a(0.0f, 4.0f, 8.0f + headZ);
		head.a(jaw);
		(spine = new bni(this, 192, 104)).a(-5.0f, -5.0f, -5.0f, 10, 10, 10);
		spine.a(48, 0).a(-1.0f, -9.0f, -3.0f, 2, 4, 6);
		(body = new bni(this, 0, 0)).a(-12.0f, 0.0f, -16.0f, 24, 24, 64);
		body.a(220, 53).a(-1.0f, -6.0f, -10.0f, 2, 6, 12);
		body.a(220, 53).a(-1.0f, -6.0f, 10.0f, 2, 6, 12);
		body.a(220, 53).a(-1.0f, -6.0f, 30.0f, 2, 6, 12);
		body.a(0.0f, 4.0f, 8.0f);
		(wing = new bni(this, 112, 88)).a(-56.0f, -4.0f, -4.0f, 56, 8, 8);
		wing.a(-56, 88).a(-56.0f, 0.0f, 2.0f, 56, 0, 56);
		wing.a(-12.0f, 5.0f, 2.0f);
		(wingTip = new bni(this, 112, 136)).a(-56.0f, -2.0f, -2.0f, 56, 4, 4);
		wingTip.a(-56, 144).a(-56.0f, 0.0f, 2.0f, 56, 0, 56);
		wingTip.a(-56.0f, 0.0f, 0.0f);
		wing.a(wingTip);
		(frontLeg = new bni(this, 112, 104)).a(-4.0f, -4.0f, -4.0f, 8, 24, 8);
		frontLeg.a(-12.0f, 20.0f, 2.0f);
		(frontLegTip = new bni(this, 226, 138)).a(-3.0f, -1.0f, -3.0f, 6, 24, 6);
		frontLegTip.a(0.0f, 20.0f, -1.0f);
		frontLeg.a(frontLegTip);
		(frontFoot = new bni(this, 144, 104)).a(-4.0f, 0.0f, -12.0f, 8, 4, 16);
		frontFoot.a(0.0f, 23.0f, 0.0f);
		frontLegTip.a(frontFoot);
		(rearLeg = new bni(this, 0, 0)).a(-8.0f, -4.0f, -8.0f, 16, 32, 16);
		rearLeg.a(-16.0f, 16.0f, 42.0f);
		(rearLegTip = new bni(this, 196, 0)).a(-6.0f, -2.0f, 0.0f, 12, 32, 12);
		rearLegTip.a(0.0f, 32.0f, -4.0f);
		rearLeg.a(rearLegTip);
		(rearFoot = new bni(this, 112, 0)).a(-9.0f, 0.0f, -20.0f, 18, 6, 24);
		rearFoot.a(0.0f, 31.0f, 4.0f);
		rearLegTip.a(rearFoot);
	}

	/**
	 * ageInTicks is the entity's tick count plus the partial tick, so its fraction over the tick
	 * count is the partial tick the movement offsets interpolate with.
	 */
	@Override
	public void a(sn entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
		ModelDragonData data = dragonData.get(entity);
		if (data == null) {
			dragonData.put(entity, data = new ModelDragonData());
		}
		Integer updated = updatedTicks.get(entity);
		// The entity's tick count differs from the stored one at most once per game tick, so
		// several frames within one tick update the data only once; the cast on the next line
		// requires the entity to be an sw.
		if (updated == null || updated != entity.T) {
			data.updateTick((sw) entity);
			updatedTicks.put(entity, entity.T);
		}
		// For example, ageInTicks 120.25 with a tick count of 120 gives 0.25.
		float partialTicks = ageInTicks - entity.T;

		bqg.G();
		// Animation time between the last two ticks: with prevAnimTime 0.4, animTime 0.5 and a
		// partial tick of 0.25, anim is 0.425.
		float anim = data.prevAnimTime + (data.animTime - data.prevAnimTime) * partialTicks;
		float cycle = anim * 3.1415927f * 2.0f;
		// sin(cycle) + 1 runs from 0 to 2, so the jaw angle runs from 0 to 0.4.
		jaw.f = (float) (Math.sin(cycle) + 1.0) * 0.2f;
		float height = data.getHeight(partialTicks);
		bqg.c(0.0f, height - 2.0f, -3.0f);
		bqg.b(height * 2.0f, 1.0f, 0.0f, 0.0f);
		final float bend = 1.5f;
		double[] neckBase = data.getMovementOffsets(6, partialTicks);
		// The yaw difference between history entries 5 and 10 is the turn; the body's yaw adds
		// half of it to entry 5.
		float turn = wrap(data.getMovementOffsets(5, partialTicks)[0] - data.getMovementOffsets(10, partialTicks)[0]);
		float bodyYaw = wrap(data.getMovementOffsets(5, partialTicks)[0] + turn / 2.0f);
		float y = 20.0f;
		float z = -12.0f;
		float x = 0.0f;

		// Five neck segments, each placed 10 units further along the previous one's direction.
		for (int i = 0; i < 5; ++i) {
			// Segments 0 to 4 read history entries 5 down to 1, and the head reads entry 0, all
			// measured against entry 6.
			double[] offsets = data.getMovementOffsets(5 - i, partialTicks);
			float sway = (float) Math.cos(i * 0.45f + cycle) * 0.15f;
			spine.g = wrap(offsets[0] - neckBase[0]) * 0.017453292f * bend;
			spine.f = sway + (float) (offsets[1] - neckBase[1]) * 0.017453292f * bend * 5.0f;
			spine.h = -wrap(offsets[0] - bodyYaw) * 0.017453292f * bend;
			// spine is placed, then moved along by 10 units in its own direction, then drawn; with
			// both angles 0 the next segment starts 10 units lower in z.
			spine.a(x, y, z);
			y = (float) (y + Math.sin(spine.f) * 10.0);
			z = (float) (z - Math.cos(spine.g) * Math.cos(spine.f) * 10.0);
			x = (float) (x - Math.sin(spine.g) * Math.cos(spine.f) * 10.0);
			spine.a(scale);
		}

		// The head starts where the last neck step left x, y and z.
		head.a(x, y, z);
		double[] headOffsets = data.getMovementOffsets(0, partialTicks);
		head.g = wrap(headOffsets[0] - neckBase[0]) * 0.017453292f;
		head.h = -wrap(headOffsets[0] - bodyYaw) * 0.017453292f;
		head.a(scale);
		bqg.G();
		bqg.c(0.0f, 1.0f, 0.0f);
		// Tilts the body and limbs by the turn times bend.
		bqg.b(-turn * bend, 0.0f, 0.0f, 1.0f);
		bqg.c(0.0f, -1.0f, 0.0f);
		body.h = 0.0f;
		body.a(scale);

		// The right side, then the same parts mirrored on x for the left side.
		for (int side = 0; side < 2; ++side) {
			bqg.q();
			wing.f = 0.125f - (float) Math.cos(cycle) * 0.2f;
			wing.g = 0.25f;
			wing.h = (float) (Math.sin(cycle) + 0.125) * 0.8f;
			wingTip.h = -((float) (Math.sin(cycle + 2.0f) + 0.5)) * 0.75f;
			// Every leg angle grows by a tenth of the height, so the legs angle further the higher
			// the value is.
			rearLeg.f = 1.0f + height * 0.1f;
			rearLegTip.f = 0.5f + height * 0.1f;
			rearFoot.f = 0.75f + height * 0.1f;
			frontLeg.f = 1.3f + height * 0.1f;
			frontLegTip.f = -0.5f - height * 0.1f;
			frontFoot.f = 0.75f + height * 0.1f;
			wing.a(scale);
			frontLeg.a(scale);
			rearLeg.a(scale);
			bqg.b(-1.0f, 1.0f, 1.0f);
			// FRONT is set only between the first pass and the mirrored one; BACK is set again
			// once both sides are drawn.
			if (side == 0) {
				bqg.a(bqg.i.FRONT);
			}
		}

		bqg.H();
		bqg.a(bqg.i.BACK);
		bqg.r();
		// Twelve tail segments from the back of the body, turned 180 degrees to point backwards.
		float tailPitch = 0.0f;
		y = 10.0f;
		z = 60.0f;
		x = 0.0f;
		double[] tailBase = data.getMovementOffsets(11, partialTicks);
		// The tail reads history entries 12 to 23 against entry 11; its pitch sums a sine term per
		// segment, so the sway builds up towards the tip.
		for (int k = 0; k < 12; ++k) {
			double[] offsets = data.getMovementOffsets(12 + k, partialTicks);
			tailPitch = (float) (tailPitch + Math.sin(k * 0.45f + cycle) * 0.05f);
			// Adding 180 degrees turns the chain around, so each step advances z where the neck's
			// steps reduce it.
			spine.g = (wrap(offsets[0] - tailBase[0]) * bend + 180.0f) * 0.017453292f;
			spine.f = tailPitch + (float) (offsets[1] - tailBase[1]) * 0.017453292f * bend * 5.0f;
			spine.h = wrap(offsets[0] - bodyYaw) * 0.017453292f * bend;
			spine.a(x, y, z);
			y = (float) (y + Math.sin(spine.f) * 10.0);
			z = (float) (z - Math.cos(spine.g) * Math.cos(spine.f) * 10.0);
			x = (float) (x - Math.sin(spine.g) * Math.cos(spine.f) * 10.0);
			spine.a(scale);
		}
		bqg.H();
	}

	/** An angle in degrees brought into [-180, 180). */
	private static float wrap(double degrees) {
		return (float) ot.g(degrees);
	}
}
