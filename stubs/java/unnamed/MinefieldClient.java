/*
 * Registers the mod's three entity types, the renderers for two of them and four tile-entity
 * renderers, plus a player renderer carrying the mod's layers. It also adds one spawn packet and a
 * handler for the storage channel, which passes one byte to doAction only when the player's bu is
 * a ContainerStorage. Main.start calls it once, after Bootstrap.
 */
package unnamed;

import fr.zalrabex.block.tileentity.TileEntityMinetoys;
import fr.zalrabex.block.tileentity.TileEntityMobEater;
import fr.zalrabex.block.tileentity.TileEntityPulley;
import fr.zalrabex.block.tileentity.TileEntityRackArmor;
import fr.zalrabex.client.render.entity.RenderMinefieldNpc;
import fr.zalrabex.client.render.entity.layers.LayerAccessory;
import fr.zalrabex.client.render.entity.layers.LayerAlternativeModel;
import fr.zalrabex.client.render.entity.layers.LayerAqualung;
import fr.zalrabex.client.render.entity.layers.LayerFlypath;
import fr.zalrabex.client.render.entity.layers.LayerMount;
import fr.zalrabex.client.render.entity.layers.LayerTabard;
import fr.zalrabex.client.render.tileentity.TileEntityMinetoysRenderer;
import fr.zalrabex.client.render.tileentity.TileEntityMobEaterRenderer;
import fr.zalrabex.client.render.tileentity.TileEntityPulleyRenderer;
import fr.zalrabex.client.render.tileentity.TileEntityRackArmorRenderer;
import fr.zalrabex.entity.EntityMinefieldFireball;
import fr.zalrabex.entity.EntityMinefieldNpc;
import fr.zalrabex.entity.EntityMinefieldPainting;
import fr.zalrabex.entity.RenderMinefieldPainting;
import fr.zalrabex.inventory.ContainerStorage;
import fr.zalrabex.network.play.server.SFFPacketSpawnMinefieldNpc;

/** Stand-in for the modified client's start, its part for the mod's entities: what the modified game registered in its entity list, render manager, player renderer, tile-entity renderer dispatcher, play packets and the integrated server's payload handling. */
public class MinefieldClient
{
	public static void registerEntitiesAndRenderers()
	{
		sp.a("minefield:minefield_npc", EntityMinefieldNpc.class, "MinefieldNpc");
		sp.a("minefield:minefield_painting", EntityMinefieldPainting.class, "MinefieldPainting");
		sp.a("minefield:minefield_fireball", EntityMinefieldFireball.class, "MinefieldFireball");

		bur renderManager = bes.z().ac();
		renderManager.renderers.put(EntityMinefieldNpc.class, new RenderMinefieldNpc(renderManager));
		renderManager.renderers.put(EntityMinefieldPainting.class, new RenderMinefieldPainting(renderManager));
		byc player = new byc(renderManager, false);
		player.a(new bxk(player));
		player.a(new LayerAqualung(player));
		player.a(new bxl(player));
		player.a(new LayerTabard(player));
		player.a(new LayerAccessory(player));
		player.a(new LayerFlypath(player));
		player.a(new LayerMount(player));
		player.a(new LayerAlternativeModel(player));
		renderManager.playerRenderer = player;

		TileEntityRendererDispatcher dispatcher = TileEntityRendererDispatcher.a;
		dispatcher.renderers.put(TileEntityRackArmor.class, new TileEntityRackArmorRenderer());
		dispatcher.renderers.put(TileEntityPulley.class, new TileEntityPulleyRenderer());
		dispatcher.renderers.put(TileEntityMobEater.class, new TileEntityMobEaterRenderer());
		dispatcher.renderers.put(TileEntityMinetoys.class, new TileEntityMinetoysRenderer());

		fp.PLAY.add(SFFPacketSpawnMinefieldNpc.class);
		fp.serverChannels.put("Minefield|storage", buf -> {
			acl container = bes.z().h_2.bu;
			if (container instanceof ContainerStorage)
				((ContainerStorage) container).doAction(buf.readByte());
		});
	}
}
