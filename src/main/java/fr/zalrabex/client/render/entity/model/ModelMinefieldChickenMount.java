package fr.zalrabex.client.render.entity.model;

import unnamed.blv;
import unnamed.bni;
import unnamed.bqg;
import unnamed.ot;
import unnamed.sn;

/**
 * The chicken model drawn under any entity. The game's chicken gets its wing flap from the chicken
 * entity; here it comes from ageInTicks and whether the entity is off the ground.
 */
public class ModelMinefieldChickenMount extends blv {

	public bni head;
	public bni body;
	public bni rightLeg;
	public bni leftLeg;
	public bni rightWing;
	public bni leftWing;
	public bni bill;
	public bni chin;

	public ModelMinefieldChickenMount() {
		(head = new bni(this, 0, 0)).a(-2.0f, -6.0f, -2.0f, 4, 6, 3, 0.0f);
		head.a(0.0f, 15.0f, -4.0f);
		(bill = new bni(this, 14, 0)).a(-2.0f, -4.0f, -4.0f, 4, 2, 2, 0.0f);
		bill.a(0.0f, 15.0f, -4.0f);
		(chin = new bni(this, 14, 4)).a(-1.0f, -2.0f, -3.0f, 2, 2, 2, 0.0f);
		chin.a(0.0f, 15.0f, -4.0f);
		(body = new bni(this, 0, 9)).a(-3.0f, -4.0f, -3.0f, 6, 8, 6, 0.0f);
		body.a(0.0f, 16.0f, 0.0f);
		(rightLeg = new bni(this, 26, 0)).a(-1.0f, 0.0f, -3.0f, 3, 5, 3);
		rightLeg.a(-2.0f, 19.0f, 1.0f);
		(leftLeg = new bni(this, 26, 0)).a(-1.0f, 0.0f, -3.0f, 3, 5, 3);
		leftLeg.a(1.0f, 19.0f, 1.0f);
		(rightWing = new bni(this, 24, 13)).a(0.0f, 0.0f, -3.0f, 1, 4, 6);
		rightWing.a(-4.0f, 13.0f, 0.0f);
		(leftWing = new bni(this, 24, 13)).a(-1.0f, 0.0f, -3.0f, 1, 4, 6);
		leftWing.a(4.0f, 13.0f, 0.0f);
	}

	@Override
	public void a(sn entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
		a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		if (q) {
			// A child gets a half-size body and a head shifted but kept at full size.
			bqg.G();
			bqg.c(0.0f, 5.0f * scale, 2.0f * scale);
			renderHead(scale);
			bqg.H();
			bqg.G();
			bqg.b(0.5f, 0.5f, 0.5f);
			bqg.c(0.0f, 24.0f * scale, 0.0f);
			renderBody(scale);
			bqg.H();
		} else {
			renderHead(scale);
			renderBody(scale);
		}
	}

	private void renderHead(float scale) {
		head.a(scale);
		bill.a(scale);
		chin.a(scale);
	}

	private void renderBody(float scale) {
		body.a(scale);
		rightLeg.a(scale);
		leftLeg.a(scale);
		rightWing.a(scale);
		leftWing.a(scale);
	}

	@Override
	public void a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, sn entity) {
		head.f = headPitch * 0.017453292f;
		head.g = headYaw * 0.017453292f;
		bill.f = head.f;
		bill.g = head.g;
		chin.f = head.f;
		chin.g = head.g;
		body.f = 1.5707964f;
		// The legs swing opposite each other.
		rightLeg.f = ot.b(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
		leftLeg.f = ot.b(limbSwing * 0.6662f + 3.1415927f) * 1.4f * limbSwingAmount;
		// Off the ground the wings flap as a flying chicken's do (1.8 rad a tick), on it they rest.
		float flap = entity.z ? 0.0f : ot.a(ageInTicks * 1.8f) + 1.0f;
		rightWing.h = flap;
		leftWing.h = -flap;
	}
}
