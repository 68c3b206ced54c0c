/*
 * Keeps per-entity animation state for a dragon-style model: a phase counter and a 64-slot ring
 * buffer of per-tick samples. updateTick must run once per tick to advance the phase and record a
 * sample, and getHeight and getMovementOffsets read that state back with a partial-tick fraction.
 */
package fr.zalrabex.client.render.entity.model;

import unnamed.ot;
import unnamed.sw;

public class ModelDragonData {

	public float prevAnimTime;
	public float animTime;
	public double[][] ringBuffer;
	public int ringBufferIndex;

	public ModelDragonData() {
		prevAnimTime = 0.0f;
		animTime = 0.0f;
		ringBuffer = new double[64][3];
		// -1 marks an empty buffer, so the first updateTick fills every slot with its first sample
		// and lookbacks never read zeros.
		ringBufferIndex = -1;
	}

	public float getHeight(float partialTicks) {
		float progress = prevAnimTime + (animTime - prevAnimTime) * partialTicks;
		float wave = (float) (Math.sin(progress * 3.1415927f * 2.0f - 1.0f) + 1.0);
		// wave lies in [0, 2], so the result lies in [0, 0.4]; at progress 0 wave is about 0.159
		// and the height about 0.017.
		wave = wave * wave * 1.0f + wave * 2.0f;
		return wave * 0.05f;
	}

	public void updateTick(sw entity) {
		prevAnimTime = animTime;
		// The max floor keeps the denominator at least 5, so the step is at most 0.04 before the
		// power-of-two factor.
		float increment = 0.2f / (Math.max(ot.a(entity.s * entity.s + entity.u * entity.u), 0.8f) * 5.0f + 1.0f);
		increment *= (float) Math.pow(2.0, entity.t);
		animTime += increment;
		float yaw = ot.g(entity.v);
		if (ringBufferIndex < 0) {
			for (int i = 0; i < ringBuffer.length; ++i) {
				ringBuffer[i][0] = yaw;
				ringBuffer[i][1] = entity.q;
			}
		}
		if (++ringBufferIndex == ringBuffer.length) {
			ringBufferIndex = 0;
		}
		ringBuffer[ringBufferIndex][0] = yaw;
		ringBuffer[ringBufferIndex][1] = entity.q;
	}

	public double[] getMovementOffsets(int offset, float partialTicks) {
		// Flipped so a fraction of 1 yields the newer slot and 0 the older one.
		partialTicks = 1.0f - partialTicks;
		// The & 63 wraps negative indices and relies on the 64-slot length: an index of 2 with
		// offset 5 gives 61.
		int index = ringBufferIndex - offset * 1 & 63;
		int prevIndex = ringBufferIndex - offset * 1 - 1 & 63;
		double[] offsets = new double[3];
		double base = ringBuffer[index][0];
		double delta = ot.g(ringBuffer[prevIndex][0] - base);
		offsets[0] = base + delta * partialTicks;
		base = ringBuffer[index][1];
		delta = ringBuffer[prevIndex][1] - base;
		offsets[1] = base + delta * partialTicks;
		offsets[2] = ringBuffer[index][2] + (ringBuffer[prevIndex][2] - ringBuffer[index][2]) * partialTicks;
		return offsets;
	}
}
