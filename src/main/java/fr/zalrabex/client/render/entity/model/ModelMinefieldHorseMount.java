/*
 * Builds a ten-part mount model in the constructor and poses it on every render call. The render
 * method calls setRotationAngles first, so each part's angles come from the current head yaw, head
 * pitch, age and limb swing, and then draws all ten parts inside one GL matrix push and pop.
 * setRotation only writes the starting f, g and h values, which setRotationAngles later overwrites
 * for the animated parts.
 */
package fr.zalrabex.client.render.entity.model;

import org.lwjgl.opengl.GL11;

import unnamed.blv;
import unnamed.bni;
import unnamed.ot;
import unnamed.sn;

public class ModelMinefieldHorseMount extends blv {

	public bni head;
	public bni body;
	public bni leg1;
	public bni leg2;
	public bni leg3;
	public bni leg4;
	public bni ear1;
	public bni ear2;
	public bni tail;
	public bni neck;

	public ModelMinefieldHorseMount() {
		this.s = 64;
		this.t = 64;

		// Shared vertical offset added to the head, neck, ear and leg pivots, so changing it moves
		// those parts together.
		float pivotY = 4.0f;
		(head = new bni(this, 20, 0)).a(-2.5f, -13.0f, -6.5f, 5, 5, 11);
		head.a(0.0f, pivotY + 1.0f, -8.0f);
		head.b(this.s, this.t);
		head.i = true;
		this.setRotation(head, 0.5205006f, 0.0f, 0.0f);
		(body = new bni(this, 0, 20)).a(-4.0f, -10.0f, -7.0f, 8, 18, 8);
		body.a(0.0f, 3.0f, 2.0f);
		body.b(this.s, this.t);
		body.i = true;
		this.setRotation(body, 1.570796f, 0.0f, 0.0f);
		(leg1 = new bni(this, 38, 20)).a(-1.0f, 0.0f, -2.0f, 2, 14, 4);
		leg1.a(-3.0f, pivotY + 6.0f, 8.0f);
		leg1.b(this.s, this.t);
		leg1.i = true;
		this.setRotation(leg1, 0.0f, 0.0f, 0.0f);
		(leg2 = new bni(this, 38, 20)).i = true;
		leg2.a(-1.0f, 0.0f, -2.0f, 2, 14, 4);
		leg2.a(3.0f, pivotY + 6.0f, 8.0f);
		leg2.b(this.s, this.t);
		leg2.i = true;
		this.setRotation(leg2, 0.0f, 0.0f, 0.0f);
		// leg2 ends with i false, as do leg4 and ear2, while the other seven parts keep i true.
		leg2.i = false;
		(leg3 = new bni(this, 50, 20)).a(-1.0f, 0.0f, -1.0f, 2, 14, 3);
		leg3.a(-3.0f, pivotY + 6.0f, -7.0f);
		leg3.b(this.s, this.t);
		leg3.i = true;
		this.setRotation(leg3, 0.0f, 0.0f, 0.0f);
		(leg4 = new bni(this, 50, 20)).i = true;
		leg4.a(-1.0f, 0.0f, -1.0f, 2, 14, 3);
		leg4.a(3.0f, pivotY + 6.0f, -7.0f);
		leg4.b(this.s, this.t);
		leg4.i = true;
		this.setRotation(leg4, 0.0f, 0.0f, 0.0f);
		leg4.i = false;
		(ear1 = new bni(this, 52, 0)).a(-3.0f, -15.0f, 2.0f, 2, 3, 1);
		ear1.a(0.0f, pivotY, -7.0f);
		ear1.b(this.s, this.t);
		ear1.i = true;
		this.setRotation(ear1, 0.5205006f, 0.0f, 0.0f);
		(ear2 = new bni(this, 52, 0)).i = true;
		ear2.a(1.0f, -15.0f, 2.0f, 2, 3, 1);
		ear2.a(0.0f, pivotY, -7.0f);
		ear2.b(this.s, this.t);
		ear2.i = true;
		this.setRotation(ear2, 0.5205006f, 0.0f, 0.0f);
		ear2.i = false;
		(tail = new bni(this, 32, 20)).a(-1.0f, 0.0f, 0.0f, 2, 10, 1);
		tail.a(0.0f, 3.0f, 10.0f);
		tail.b(this.s, this.t);
		tail.i = true;
		this.setRotation(tail, 0.1147373f, 0.0f, 0.0f);

		(neck = new bni(this, 0, 0)).a(-2.0f, -9.0f, -2.0f, 4, 13, 6);
		neck.a(0.0f, pivotY + 1.0f, -8.0f);
		neck.b(this.s, this.t);
		neck.i = true;
		this.setRotation(neck, 0.5205006f, 0.0f, 0.0f);
	}

	@Override
	public void a(sn entity, float limbSwing, float limbSwingAmount, float ageInTicks, final float headYaw, final float headPitch, final float scale) {
		super.a(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
		// The push and pop bracket every part draw, so matrix changes made while drawing do not
		// carry into later rendering.
		GL11.glPushMatrix();
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
		this.head.a(scale);
		this.body.a(scale);
		this.leg1.a(scale);
		this.leg2.a(scale);
		this.leg3.a(scale);
		this.leg4.a(scale);
		this.ear1.a(scale);
		this.ear2.a(scale);
		this.tail.a(scale);
		this.neck.a(scale);
		GL11.glPopMatrix();
	}

	private void setRotation(final bni renderer, final float rotX, final float rotY, final float rotZ) {
		renderer.f = rotX;
		renderer.g = rotY;
		renderer.h = rotZ;
	}

	public void setRotationAngles(float limbSwing, final float limbSwingAmount, final float ageInTicks, final float headYaw, final float headPitch,
			final float scale) {
		// Dividing by 57.2958 (180 over pi) turns the degree inputs into radians.
		this.head.g = headYaw / 57.295776f;
		this.head.f = headPitch / 57.295776f;

		this.ear1.g = headYaw / 57.295776f;
		this.ear1.f = headPitch / 57.295776f;

		this.ear2.g = headYaw / 57.295776f;
		this.ear2.f = headPitch / 57.295776f;

		this.neck.f = headPitch / 57.29578f;
		this.neck.g = headYaw / 57.29578f;

		// Head, ear and neck pitch are held at 0.28 rad or more; a 10 degree pitch gives 0.1745
		// rad and is raised to 0.28.
		if (this.head.f < 0.28f) {
			this.head.f = 0.28f;
		}

		if (this.ear1.f < 0.28f) {
			this.ear1.f = 0.28f;
		}

		if (this.ear2.f < 0.28f) {
			this.ear2.f = 0.28f;
		}

		if (this.neck.f < 0.28f) {
			this.neck.f = 0.28f;
		}

		this.tail.f = headPitch / 57.29578f;

		// Tail pitch is clamped to [0, 0.4] and then gains a swing of at most 0.1, so it stays
		// within [0, 0.5].
		if (this.tail.f < 0.0f) {
			this.tail.f = 0.0f;
		}

		if (this.tail.f > 0.4) {
			this.tail.f = 0.4f;
		}

		this.tail.f += Math.abs(Math.sin(ageInTicks / 30.0f) / 10.0);

		// Negated so the tail turns the opposite way to the head.
		this.tail.g = headYaw / 57.29578f * -1.0f;

		// Reset on every call to the same pi over 2 the constructor sets.
		this.body.f = 1.570796f;

		// Diagonal legs share a phase: leg1 and leg4 use one, leg2 and leg3 the same plus pi, each
		// scaled by 1.4 times limbSwingAmount, so a zero amount holds all four at zero.
		this.leg1.f = ot.b(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
		this.leg2.f = ot.b(limbSwing * 0.6662f + 3.141593f) * 1.4f * limbSwingAmount;
		this.leg3.f = ot.b(limbSwing * 0.6662f + 3.141593f) * 1.4f * limbSwingAmount;
		this.leg4.f = ot.b(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
	}
}
