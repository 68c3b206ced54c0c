/*
 * Draws a tabard on an NPC from the texture returned by getTabardRessurce, binding it through the
 * NPC renderer and drawing the player model's g part and tabard at scale 0.03125; unlike the
 * player layer, it applies no extra offset.
 */
package fr.zalrabex.client.render.entity.layers;

import fr.zalrabex.client.render.entity.RenderMinefieldNpc;
import fr.zalrabex.entity.EntityMinefieldNpc;

import org.lwjgl.opengl.GL11;

import unnamed.bxp;
import unnamed.kq;
import unnamed.sw;

public class LayerTabardNpc implements bxp
{
	private final RenderMinefieldNpc npcRenderer;

	public LayerTabardNpc(RenderMinefieldNpc npcRenderer)
	{
		this.npcRenderer = npcRenderer;
	}

	public void doRenderLayer(EntityMinefieldNpc npc)
	{
		kq resource = npc.getTabardRessurce();

		// A null texture, or aP() being true, means no tabard is drawn.
		if (resource != null)
		{
			if (!npc.aP())
			{
				this.npcRenderer.a(resource);

				// The matrix push and pop keep the model calls from changing the transform seen by
				// later layers.
				GL11.glPushMatrix();
				this.npcRenderer.getPlayerModel().g.c(0.03125F);
				this.npcRenderer.getPlayerModel().renderTabard(npc, 0.03125F);
				GL11.glPopMatrix();
			}
		}
	}

	@Override
	public boolean a()
	{
		return false;
	}

	@Override
	public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		this.doRenderLayer((EntityMinefieldNpc) entity);		
	}
}
