package unnamed;

import fr.zalrabex.plugin.PluginManager;
import fr.zalrabex.plugin.ambiantarea.AmbiantAreaManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

/**
 * Stand-in for the game's EntityRenderer, Minecraft 1.11 client as the mod changes it, named only
 * in readable form. A world pass starts with GL's depth test and lighting on and sets up the fog,
 * sky, time, light and weather, asking the mod's ambiant areas where the changed game asks them
 * (nothing is drawn: while an area is in range the values are returned as a line); then it runs
 * the plugins' world pass, renders the entities and the tile entities, and returns their traces
 * (bqg.drawn) and what each drawer sent to the vertex buffer.
 */
public class EntityRenderer
{
	public static List<String> renderWorldPass(int pass, float partialTicks)
	{
		bes mc = bes.z();
		AmbiantAreaManager areas = AmbiantAreaManager.getInstance();
		List<String> lines = new ArrayList<String>();
		bqs.a().c().tally();
		GL11.disabled.clear();
		if (!areas.getCurrentAreas().isEmpty())
		{
			// Render distance 16 chunks: linear fog from 3/4 of 256 blocks to 256; a clear day's fog colour.
			Vector3f colour = areas.getAmbiantColor(mc.f, partialTicks, 0.7F, 0.8F, 1.0F);
			lines.add(String.format(Locale.ROOT, "ambiant: fog %.1f..%.1f density %.3f colour %.2f %.2f %.2f, sky %s, time %d, gamma %.2f, clouds %s, rain %s %.2f",
					areas.getFogStartDistance(192.0F), areas.getFogEndDistance(256.0F), areas.getFogDensity(0.1F), colour.x, colour.y, colour.z,
					areas.hideSky() ? "hidden" : "shown", areas.getWorldTime(mc.f.Q()), areas.getGamma(0.5F),
					areas.shouldRenderClouds(2) ? "on" : "off", areas.shouldRain(false) ? "on" : "off", areas.getRainStrength(0.0F)));
		}
		PluginManager.getInstance().renderWorldPass(pass, partialTicks);
		// The plugins' draws are told by the count below, not one a line.
		bqg.drawn.clear();
		mc.ac().renderEntities(mc.f, mc.h_2, partialTicks);
		TileEntityRendererDispatcher.a.renderTileEntities(mc.f, mc.h_2, partialTicks);
		lines.addAll(bqg.drawn);
		bqg.drawn.clear();
		lines.addAll(bqs.a().c().tally());
		return lines;
	}
}
