/*
 * Builds an eight-part wolf-shaped mount, then poses and draws it. The render override first calls
 * the seven-argument angle method to set head and tail pitch, then draws the parts either in two
 * separately transformed groups when q is set or directly otherwise. The sw overload resets the
 * body, mane, tail and leg pivots and recomputes body and leg angles from the limb swing.
 */
package fr.zalrabex.client.render.entity.model;

import unnamed.blv;
import unnamed.bni;
import unnamed.bqg;
import unnamed.ot;
import unnamed.sn;
import unnamed.sw;

public class ModelMinefieldWolfMount extends blv {

	public bni wolfHeadMain;
	public bni wolfBody;
	public bni wolfLeg1;
	public bni wolfLeg2;
	public bni wolfLeg3;
	public bni wolfLeg4;
	bni wolfTail;
	bni wolfMane;

	public ModelMinefieldWolfMount() {
		final float inflate = 0.0f;
		final float headY = 13.5f;
		(wolfHeadMain = new bni(this, 0, 0)).a(-3.0f, -3.0f, -2.0f, 6, 6, 4, inflate);
		wolfHeadMain.a(-1.0f, headY, -7.0f);
		(wolfBody = new bni(this, 18, 14)).a(-4.0f, -2.0f, -3.0f, 6, 9, 6, inflate);
		wolfBody.a(0.0f, 14.0f, 2.0f);
		(wolfMane = new bni(this, 21, 0)).a(-4.0f, -3.0f, -3.0f, 8, 6, 7, inflate);
		wolfMane.a(-1.0f, 14.0f, 2.0f);
		(wolfLeg1 = new bni(this, 0, 18)).a(-1.0f, 0.0f, -1.0f, 2, 8, 2, inflate);
		wolfLeg1.a(-2.5f, 16.0f, 7.0f);
		(wolfLeg2 = new bni(this, 0, 18)).a(-1.0f, 0.0f, -1.0f, 2, 8, 2, inflate);
		wolfLeg2.a(0.5f, 16.0f, 7.0f);
		(wolfLeg3 = new bni(this, 0, 18)).a(-1.0f, 0.0f, -1.0f, 2, 8, 2, inflate);
		wolfLeg3.a(-2.5f, 16.0f, -4.0f);
		(wolfLeg4 = new bni(this, 0, 18)).a(-1.0f, 0.0f, -1.0f, 2, 8, 2, inflate);
		wolfLeg4.a(0.5f, 16.0f, -4.0f);
		(wolfTail = new bni(this, 9, 18)).a(-1.0f, 0.0f, -1.0f, 2, 8, 2, inflate);
		wolfTail.a(-1.0f, 12.0f, 8.0f);
		// These three extra pieces are attached to the head part, so they follow its angles.
		wolfHeadMain.a(16, 14).a(-3.0f, -5.0f, 0.0f, 2, 2, 1, inflate);
		wolfHeadMain.a(16, 14).a(1.0f, -5.0f, 0.0f, 2, 2, 1, inflate);
		wolfHeadMain.a(0, 10).a(-1.5f, 0.0f, -5.0f, 3, 3, 4, inflate);
	}

	@Override
	public void a(final sn entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float headYaw, final float headPitch, final float scale) {
		super.a(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
		a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		if (q) {
			final float childScale = 2.0f;
			// When q is set, the head is drawn alone with an offset of 5 and 2 units times scale;
			// the other parts are drawn after passing 1 / childScale = 0.5 to bqg.b on all three
			// axes and an offset of 24 units.
			bqg.G();
			bqg.c(0.0f, 5.0f * scale, 2.0f * scale);
			// In both branches head and tail are drawn with b while the other parts use a.
			wolfHeadMain.b(scale);
			bqg.H();
			bqg.G();
			bqg.b(1.0f / childScale, 1.0f / childScale, 1.0f / childScale);
			bqg.c(0.0f, 24.0f * scale, 0.0f);
			wolfBody.a(scale);
			wolfLeg1.a(scale);
			wolfLeg2.a(scale);
			wolfLeg3.a(scale);
			wolfLeg4.a(scale);
			wolfTail.b(scale);
			wolfMane.a(scale);
			bqg.H();
		} else {
			wolfHeadMain.b(scale);
			wolfBody.a(scale);
			wolfLeg1.a(scale);
			wolfLeg2.a(scale);
			wolfLeg3.a(scale);
			wolfLeg4.a(scale);
			wolfTail.b(scale);
			wolfMane.a(scale);
		}
	}

	@Override
	public void a(final sw entity, final float limbSwing, final float limbSwingAmount, final float partialTicks) {
		wolfBody.a(0.0f, 14.0f, 2.0f);
		// The mane copies the body's pi over 2 pitch so the two stay aligned.
		wolfBody.f = 1.5707964f;
		// The mane z here is -3 while the constructor uses 2, so after this call it sits 5 units
		// lower on z.
		wolfMane.a(-1.0f, 14.0f, -3.0f);
		wolfMane.f = wolfBody.f;
		wolfTail.a(-1.0f, 12.0f, 8.0f);
		wolfLeg1.a(-2.5f, 16.0f, 7.0f);
		wolfLeg2.a(0.5f, 16.0f, 7.0f);
		wolfLeg3.a(-2.5f, 16.0f, -4.0f);
		wolfLeg4.a(0.5f, 16.0f, -4.0f);
		// leg1 and leg4 share one phase and leg2 and leg3 are offset by pi, each scaled by 1.4
		// times limbSwingAmount.
		wolfLeg1.f = ot.b(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
		wolfLeg2.f = ot.b(limbSwing * 0.6662f + 3.1415927f) * 1.4f * limbSwingAmount;
		wolfLeg3.f = ot.b(limbSwing * 0.6662f + 3.1415927f) * 1.4f * limbSwingAmount;
		wolfLeg4.f = ot.b(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
	}

	@Override
	public void a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, sn entity) {
		super.a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		wolfHeadMain.f = headPitch / 57.295776f;
		wolfHeadMain.g = headYaw / 57.295776f;
		// Tail pitch swings by 0.1 around 0.5236 rad (pi over 6), staying within about [0.424,
		// 0.624].
		wolfTail.f = (float) (0.5235987901687622 + Math.cos(ageInTicks / 10.0f) * 0.1);
	}
}
