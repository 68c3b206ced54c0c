/*
 * Drives one animated instance of an MD2 model. update advances a timer and turns it into a frame
 * index and a blend fraction. Each render method applies placement and rotations through bqg, then
 * draws that frame with model.renderFrame. The mount and flypath paths call bqg.G() first and
 * bqg.H() last.
 */
package fr.zalrabex.plugin.md2;

import unnamed.bes;
import unnamed.bqg;
import unnamed.sw;

public class Md2Element {

	private final static int FRAME_TIME = 30;

	private int frame;
	private float framePct;
	private long updateTimer;
	private Md2Model model;

	public Md2Element(Md2Model model) {
		this.model = model;
		this.updateTimer = 0;
	}

	public void renderAt(float tick) {
		if (!model.isLoaded())
			return;
		model.renderFrame(frame, framePct, false);
	}

	public void renderAsHeadAccessoire(float offsety, float tick, boolean invert) {
		bqg.c(0f, offsety, 0f);
		model.renderFrame(frame, framePct,invert);
	}

	public void renderAsMount(sw entity, float tick,
			float rotate_body) {
		if (!model.isLoaded())
			return;

		bqg.G();

		bes mc = bes.z();
		// Each coordinate is the old value plus (new - old) * tick, for both mc.h_2 and the
		// entity. The model is placed at their difference, lowered by 0.6875, plus entity.bq()
		// when the entity is mc.h_2.
		double dx = mc.h_2.M
				+ (mc.h_2.p - mc.h_2.M) * tick;
		double dy = mc.h_2.N
				+ (mc.h_2.q - mc.h_2.N) * tick;
		double dz = mc.h_2.O
				+ (mc.h_2.r - mc.h_2.O) * tick;

		double px = entity.M + (entity.p - entity.M)
				* tick;
		double py = entity.N + (entity.q - entity.N)
				* tick;
		double pz = entity.O + (entity.r - entity.O)
				* tick;

		if (mc.h_2 != entity) {
			bqg.b(px - dx, py - dy - 0.6875,
					pz - dz);
		} else {
			bqg.b(
					px - dx,
					py - dy + entity.bq() - 0.6875,
					pz - dz);
		}

		bqg.b(180f, 0f, 1f, 0f);

		// roll the model proportionally to the body yaw change, clamped to +/-30 degrees
		float dPrevRotationYaw = entity.aO - entity.prevPrevRenderYawOffset;
		float dRotationYaw = entity.aN - entity.aO;
		float rollz = dPrevRotationYaw + (dRotationYaw - dPrevRotationYaw)
				* tick;
		// Example: differences of 5 and 15 at tick 0.5 blend to 10, and times 3 give 30. A blend
		// of 12 would give 36 and be clamped to 30.
		rollz *= 3f;
		if (rollz > 30F) {
			rollz = 30F;
		}

		if (rollz < -30F) {
			rollz = -30F;
		}

		bqg.b(180f + rollz, 0f, 0f, 1f);

		model.renderFrame(frame, framePct, false);

		bqg.H();
	}

	public void renderAsFlypath(sw entity, float tick, float rotX,
			float rotY, float rotZ, float rotate_body) {
		if (!model.isLoaded())
			return;

		bqg.G();

		bes mc = bes.z();
		if (mc.h_2 != entity) {
			bqg.b(0d, 0f + entity.bq() - 0.6875, 0d);
		} else {
			bqg.b(0d, 0f + entity.bq() - 0.6875,
					0d);
		}

		bqg.b(180f + (rotY - rotate_body), 0f, 1f, 0f);
		float rollz = rotZ;
		if (rollz > 30F) {
			rollz = 30F;
		}

		if (rollz < -30F) {
			rollz = -30F;
		}

		bqg.b(180f + rollz, 0f, 0f, 1f);
		bqg.b(rotX, 1f, 0f, 0f);

		model.renderFrame(frame, framePct, false);

		bqg.H();
	}

	public void update(long diff) {
		if (!model.isLoaded())
			return;
		updateTimer += diff;
		// Example: timer 95 with FRAME_TIME 30 gives frame 3 (modulo the frame count) and framePct
		// 5/30, about 0.17. The timer keeps growing until resetFrame.
		frame = (int) ((this.updateTimer / FRAME_TIME) % model.getFrameCount());
		framePct = (this.updateTimer % FRAME_TIME) / (float) FRAME_TIME;
	}

	/**
	 * framePct keeps its value until the next update recomputes it.
	 */
	public void resetFrame() {
		frame = 0;
		updateTimer = 0;
	}

	public boolean needUpdate() {
		return model.getFrameCount() > 1;
	}

	public boolean isReady() {
		return model.isLoaded() && model.data.loaded;
	}

}
