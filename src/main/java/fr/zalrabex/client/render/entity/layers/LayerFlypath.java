/*
 * Draws the mount model of an entity's flypath under the entity. When the entity has a path with a
 * mount model, the layer fills a MountInfo from the path start time, applies a fixed flip and
 * offset, and renders the model for the current partialTicks.
 */
package fr.zalrabex.client.render.entity.layers;

import fr.zalrabex.client.render.entity.IRenderableAccessoryLayer;
import fr.zalrabex.plugin.flypath.Path;

import unnamed.bqg;
import unnamed.bxp;
import unnamed.sw;

public class LayerFlypath implements bxp {

	private final IRenderableAccessoryLayer mainRenderer;

	public LayerFlypath(IRenderableAccessoryLayer npcRenderer) {
		this.mainRenderer = npcRenderer;
	}

	@Override
	public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {

		// Entities for which aP() is true are skipped before bqg.a() runs, so the closing calls
		// below are skipped too.
		if (entity.aP() == true)
			return;
		bqg.a();
		Path path = entity.flypath;

		// Without a path or mount model only the opening and closing bqg calls run.
		if (path != null && path.getMountModel() != null) {
			Path.MountInfo info = path.new MountInfo();

			path.getFlypathMountYaw(entity.startPathTime, info);

			bqg.G();
			bqg.b(180.0F, 1.0F, 0.0F, 0.0F);
			bqg.b(0.0D, -0.9D, 0.5D);

			path.getMountModel().renderAt(partialTicks);

			bqg.H();
		}

		bqg.c();
		bqg.r();
	}

	@Override
	public boolean a() {
		return false;
	}
}
