/*
 * Builds eleven bni parts on a 64 by 64 texture. Each part gets a texture offset, a box (origin
 * then size) from the six-argument a, a pivot from the three-argument a, b(64, 64), i set to true,
 * and zero rotation through setRotation, which writes f, g and h. render calls a(pixelSize) on
 * every part in declaration order, so any new part must be added both here and there.
 */
package fr.zalrabex.client.model;

import unnamed.blv;
import unnamed.bni;

public class ModelArmorRack extends blv {

	bni tronc;
	bni brasg;
	bni tete;
	bni brasd;
	bni jambe;
	bni nuque;
	bni socle;
	bni portearme;
	bni portearme1;
	bni portearme2;
	bni portearme3;

	/**
	 * Constructor.
	 */
	public ModelArmorRack() {
		// s and t get 64, the same values passed to each part's b(64, 64).
		s = 64;
		t = 64;

		this.tronc = new bni(this, 0, 0);
		// Box from (-4, 0, -2) sized 8 by 10 by 4, so it spans x -4 to 4 below a pivot at y -1.
		this.tronc.a(-4F, 0F, -2F, 8, 10, 4);
		this.tronc.a(0F, -1F, 0F);
		this.tronc.b(64, 64);
		this.tronc.i = true;
		this.setRotation(this.tronc, 0F, 0F, 0F);
		this.brasg = new bni(this, 38, 4);
		this.brasg.a(0F, -0.5333334F, -0.5F, 4, 1, 1);
		this.brasg.a(4F, 0F, 0F);
		this.brasg.b(64, 64);
		this.brasg.i = true;
		this.setRotation(this.brasg, 0F, 0F, 0F);
		this.tete = new bni(this, 0, 14);
		this.tete.a(-4F, 0F, -4F, 8, 4, 8);
		this.tete.a(0F, -8F, 0F);
		this.tete.b(64, 64);
		this.tete.i = true;
		this.setRotation(this.tete, 0F, 0F, 0F);
		this.brasd = new bni(this, 38, 4);
		// Mirrors brasg: a box from -4 wide 4 at pivot x -4 spans x -8 to -4, while brasg spans 4
		// to 8. Its y origin is -0.5, where brasg's is -0.5333334.
		this.brasd.a(-4F, -0.5F, -0.5F, 4, 1, 1);
		this.brasd.a(-4F, 0F, 0F);
		this.brasd.b(64, 64);
		this.brasd.i = true;
		this.setRotation(this.brasd, 0F, 0F, 0F);
		this.jambe = new bni(this, 33, 0);
		this.jambe.a(-0.5F, 0F, -0.5F, 1, 14, 1);
		this.jambe.a(0F, 6F, 0F);
		this.jambe.b(64, 64);
		this.jambe.i = true;
		this.setRotation(this.jambe, 0F, 0F, 0F);
		this.nuque = new bni(this, 28, 4);
		this.nuque.a(-0.4666667F, 0F, -0.5F, 1, 4, 1);
		this.nuque.a(0F, -5F, 0F);
		this.nuque.b(64, 64);
		this.nuque.i = true;
		this.setRotation(this.nuque, 0F, 0F, 0F);
		this.socle = new bni(this, 0, 26);
		// The box is 14 wide centered on x and z, with pivot y 20, so it spans y 20 to 24.
		this.socle.a(-7F, 0F, -7F, 14, 4, 14);
		this.socle.a(0F, 20F, 0F);
		this.socle.b(64, 64);
		this.socle.i = true;
		this.setRotation(this.socle, 0F, 0F, 0F);
		this.portearme = new bni(this, 33, 0);
		this.portearme.a(0F, 0F, 0F, 1, 12, 1);
		this.portearme.a(-4F, 8F, -5F);
		this.portearme.b(64, 64);
		this.portearme.i = true;
		this.setRotation(this.portearme, 0F, 0F, 0F);
		this.portearme1 = new bni(this, 37, 0);
		this.portearme1.a(0F, 0F, 0F, 5, 1, 1);
		this.portearme1.a(-6F, 7F, -5F);
		this.portearme1.b(64, 64);
		this.portearme1.i = true;
		this.setRotation(this.portearme1, 0F, 0F, 0F);
		this.portearme2 = new bni(this, 28, 0);
		// portearme2 and portearme3 share texture offset (28, 0) and a 1 by 1 by 1 box, placed at
		// x -6 and x -2 on z -6.
		this.portearme2.a(0F, 0F, 0F, 1, 1, 1);
		this.portearme2.a(-6F, 7F, -6F);
		this.portearme2.b(64, 64);
		this.portearme2.i = true;
		this.setRotation(this.portearme2, 0F, 0F, 0F);
		this.portearme3 = new bni(this, 28, 0);
		this.portearme3.a(0F, 0F, 0F, 1, 1, 1);
		this.portearme3.a(-2F, 7F, -6F);
		this.portearme3.b(64, 64);
		this.portearme3.i = true;
		this.setRotation(this.portearme3, 0F, 0F, 0F);
	}

	public void render(float pixelSize) {
		this.tronc.a(pixelSize);
		this.brasg.a(pixelSize);
		this.tete.a(pixelSize);
		this.brasd.a(pixelSize);
		this.jambe.a(pixelSize);
		this.nuque.a(pixelSize);
		this.socle.a(pixelSize);
		this.portearme.a(pixelSize);
		this.portearme1.a(pixelSize);
		this.portearme2.a(pixelSize);
		this.portearme3.a(pixelSize);
	}

	/**
	 * Every call in this file passes zero for x, y and z.
	 */
	private void setRotation(bni model, float x, float y, float z) {
		model.f = x;
		model.g = y;
		model.h = z;
	}
}
