/*
 * Draws a cape behind an NPC when the NPC supplies a cape texture, tilting it by how far the
 * interpolated chasing position trails the entity. The layer binds the texture through the NPC
 * renderer, derives lift, forward-lean and side-lean angles from the position offset, yaw and walk
 * values, and draws the player model's cape part.
 */
package fr.zalrabex.client.render.entity.layers;

import fr.zalrabex.client.render.entity.RenderMinefieldNpc;
import fr.zalrabex.entity.EntityMinefieldNpc;

import unnamed.bqg;
import unnamed.bxp;
import unnamed.kq;
import unnamed.ot;
import unnamed.sw;

public class LayerCapeNpc implements bxp {

	private final RenderMinefieldNpc npcRenderer;

	public LayerCapeNpc(RenderMinefieldNpc npcRenderer) {
		this.npcRenderer = npcRenderer;
	}

	/**
	 * Does nothing when getCapeResource() returns null, so NPCs without a cape skip all transform
	 * work.
	 */
	public void doRenderLayer(EntityMinefieldNpc npc, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		kq cape = npc.getCapeResource();
		if (cape != null) {
			bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
			npcRenderer.a(cape);
			bqg.G();
			bqg.c(0.0F, 0.0F, 0.125F);

			// Each offset blends a previous and current value by partialTicks, e.g. prev 10,
			// current 12, partialTicks 0.5 gives 11, then subtracts the same blend of the npc's
			// own paired fields.
			double dx = npc.prevChasingPosX + (npc.chasingPosX - npc.prevChasingPosX) * partialTicks
					- (npc.m + (npc.p - npc.m) * partialTicks);
			double dy = npc.prevChasingPosY + (npc.chasingPosY - npc.prevChasingPosY) * partialTicks
					- (npc.n + (npc.q - npc.n) * partialTicks);
			double dz = npc.prevChasingPosZ + (npc.chasingPosZ - npc.prevChasingPosZ) * partialTicks
					- (npc.o + (npc.r - npc.o) * partialTicks);
			float yaw = npc.aO + (npc.aN - npc.aO) * partialTicks;
			// The yaw is converted from degrees to radians before being passed to ot.a and ot.b.
			double sinYaw = ot.a(yaw * 3.1415927F / 180.0F);
			double negCosYaw = -ot.b(yaw * 3.1415927F / 180.0F);
			float liftAngle = (float) dy * 10.0F;
			liftAngle = ot.a(liftAngle, -6.0F, 32.0F);
			// Projects the offset onto the two yaw terms and scales by 100, e.g. dx 0.02 with
			// sinYaw 1 and dz 0 gives a forward lean of 2.0.
			float forwardLean = (float) (dx * sinYaw + dz * negCosYaw) * 100.0F;
			float sideLean = (float) (dx * negCosYaw - dz * sinYaw) * 100.0F;

			// A negative lean is floored to zero.
			if (forwardLean < 0.0F) {
				forwardLean = 0.0F;
			}

			// walking bob applied to the cape lift
			float walkBob = npc.x + (npc.v - npc.x) * partialTicks;
			liftAngle += ot.a((npc.I + (npc.J - npc.I) * partialTicks) * 6.0F) * 32.0F * walkBob;

			if (npc.aM()) {
				liftAngle += 25.0F;
			}

			// Combines a base of 6 with half the forward lean and the lift, e.g. forward lean 2
			// and lift 4 give 11; the side lean is split in halves of opposite sign over the next
			// two calls.
			bqg.b(6.0F + forwardLean / 2.0F + liftAngle, 1.0F, 0.0F, 0.0F);
			bqg.b(sideLean / 2.0F, 0.0F, 0.0F, 1.0F);
			bqg.b(-sideLean / 2.0F, 0.0F, 1.0F, 0.0F);
			bqg.b(180.0F, 0.0F, 1.0F, 0.0F);
			npcRenderer.getPlayerModel().b(0.0625F);
			bqg.H();
		}
	}

	@Override
	public boolean a() {
		return false;
	}

	@Override
	public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
			float netHeadYaw, float headPitch, float scale) {
		// The cast throws ClassCastException for any entity that is not an EntityMinefieldNpc.
		this.doRenderLayer((EntityMinefieldNpc) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks,
				netHeadYaw, headPitch, scale);
	}
}
