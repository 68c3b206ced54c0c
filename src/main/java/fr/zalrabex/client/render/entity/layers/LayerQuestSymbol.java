/*
 * Draws a quest symbol model above an NPC whose quest symbol id is positive. The model comes from
 * the QuestSymbolManager singleton; it is flipped, lifted and rescaled, then drawn as a head
 * accessory.
 */
package fr.zalrabex.client.render.entity.layers;

import fr.zalrabex.client.render.entity.RenderMinefieldNpc;
import fr.zalrabex.entity.EntityMinefieldNpc;
import fr.zalrabex.plugin.md2.Md2Element;
import fr.zalrabex.plugin.npc.QuestSymbolManager;

import unnamed.bqg;
import unnamed.bxp;
import unnamed.sw;

public class LayerQuestSymbol implements bxp {

	private final RenderMinefieldNpc npcRenderer;

	public LayerQuestSymbol(RenderMinefieldNpc npcRenderer) {
		this.npcRenderer = npcRenderer;
	}

	public void doRenderLayer(EntityMinefieldNpc npc) {
		int questSymbol = npc.getQuestSymbol();

		// Zero or negative ids mean no symbol; an id with no model also draws nothing.
		if (questSymbol > 0) {
			Md2Element model = QuestSymbolManager.GetInstance().getModel(questSymbol);

			if (model != null) {
				bqg.G();
				bqg.b(180f, 0, 1, 0);
				bqg.b(180f, 0, 0, 1);
				// The vertical offset is npc.H minus 1.6, e.g. H 1.8 gives 0.2.
				bqg.b(0, npc.H - 1.8 + 0.2, 0.0f);
				// Dividing by the render scale and then doubling yields a net factor of 2 /
				// renderScale, e.g. 4 for a render scale of 0.5.
				bqg.b(1f / npc.getRenderScale(),
						1f / npc.getRenderScale(),
						1f / npc.getRenderScale());
				bqg.b(2.0f, 2.0f, 2.0f);

				model.renderAsHeadAccessoire(0.0f, 0.0f, false);

				bqg.H();
			}
		}
	}

	@Override
	public boolean a() {
		return false;
	}

	@Override
	public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		this.doRenderLayer((EntityMinefieldNpc) entity);
	}
}
