/*
 * Draws an NPC's off-hand item stack attached to its left arm. After placing the item at the arm
 * through the player model's postRenderLeftArm, it gives block items drawn as models an extra
 * shift, tilt and scale, then hands the stack to the game's item renderer as a third-person
 * left-hand item.
 */
package fr.zalrabex.client.render.entity.layers;

import fr.zalrabex.entity.EntityMinefieldNpc;

import unnamed.adv;
import unnamed.afh;
import unnamed.afj;
import unnamed.alu;
import unnamed.aqf;
import unnamed.bes;
import unnamed.bln;
import unnamed.bpp;
import unnamed.bqg;
import unnamed.brq;
import unnamed.bvl;
import unnamed.bxp;
import unnamed.ri;
import unnamed.sw;

/**
 * Renders the off-hand item of NPCs on their left arm.
 */
public class LayerLeftHeldItem implements bxp {

	private final bvl<bpp> renderer;

	public LayerLeftHeldItem(bvl<bpp> renderer) {
		this.renderer = renderer;
	}

	@Override
	public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		EntityMinefieldNpc npc = (EntityMinefieldNpc) entity;

		// A null stack means nothing is held, and no transform is applied.
		afj heldItemStack = npc.b(ri.OFF_HAND);

		if (heldItemStack != null) {
			bqg.G();

			((bln) this.renderer.b()).postRenderLeftArm(0.0625F);
			bqg.c(0.0625F, 0.4375F, 0.0625F);

			afh item = heldItemStack.c();
			bes mc = bes.z();
			alu block = alu.a(item);

			// The && order matters: block.a(...) runs only once item is known to be an adv.
			if (item instanceof adv && block.a(block.t()) == aqf.MODEL) {
				bqg.c(0.0F, 0.1875F, -0.3125F);
				bqg.b(20.0F, 1.0F, 0.0F, 0.0F);
				bqg.b(45.0F, 0.0F, 1.0F, 0.0F);

				float itemScale = 0.375F;
				// Scaling by -0.375 on two axes and 0.375 on the third shrinks the block and
				// mirrors it.
				bqg.b(-itemScale, -itemScale, itemScale);
			}
			mc.ae().a(entity, heldItemStack, brq.b.THIRD_PERSON_LEFT_HAND);

			bqg.H();

		}
	}

	@Override
	public boolean a() {
		return false;
	}

}
