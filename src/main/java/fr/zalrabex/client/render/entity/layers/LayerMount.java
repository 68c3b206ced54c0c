/*
 * Draws a mount model under a player or an NPC from the entity's MountData. The layer binds the
 * mount texture through whichever renderer it was built for, applies the mount's offset and
 * uniform scale, and picks one of its nine prebuilt models from the mount's model type. The model
 * objects are created once per layer and reused for every entity the layer draws, so flags set on
 * them stay set between calls.
 */
package fr.zalrabex.client.render.entity.layers;

import fr.zalrabex.client.render.entity.RenderMinefieldNpc;
import fr.zalrabex.client.render.entity.model.ModelMinefieldChickenMount;
import fr.zalrabex.client.render.entity.model.ModelMinefieldDragon;
import fr.zalrabex.client.render.entity.model.ModelMinefieldHorseMount;
import fr.zalrabex.client.render.entity.model.ModelMinefieldWolfMount;
import fr.zalrabex.plugin.mount.MountData;

import unnamed.blc;
import unnamed.bls;
import unnamed.blw;
import unnamed.blx;
import unnamed.blz;
import unnamed.bqg;
import unnamed.bxp;
import unnamed.byc;
import unnamed.kq;
import unnamed.sw;

public class LayerMount implements bxp {

	/**
	 * The field initialisers run for each LayerMount, so each instance holds its own nine model
	 * objects.
	 */
	private ModelMinefieldHorseMount modelHorse = new ModelMinefieldHorseMount();
	private ModelMinefieldDragon modelDragon = new ModelMinefieldDragon(0.0f);
	private blx modelPig = new blx();
	private blc modelCow = new blc();
	private ModelMinefieldChickenMount modelChicken = new ModelMinefieldChickenMount();
	private blw modelOcelot = new blw();
	private ModelMinefieldWolfMount modelWolf = new ModelMinefieldWolfMount();
	private blz modelBear = new blz();

	private bls modelLama = new bls(1.0f);

	// Mounts are rendered either for players or for NPCs
	private final byc playerRenderer;
	private final RenderMinefieldNpc npcRenderer;

	private LayerMount(byc playerRenderer, RenderMinefieldNpc npcRenderer) {
		this.playerRenderer = playerRenderer;
		this.npcRenderer = npcRenderer;
	}

	public LayerMount(byc playerRenderer) {
		this(playerRenderer, null);
	}

	public LayerMount(RenderMinefieldNpc npcRenderer) {
		this(null, npcRenderer);
	}

	@Override
	public void a(sw entity, float armSwingAnimation, float armAndLegsAnimation, float partialTicks,
			float breathingTick, float yaw, float pitch, float scale) {

		// Entities for which aP() or cH() is true get no mount.
		if (entity.aP() == true) {
			return;
		}

		if (entity.cH()) {
			return;
		}

		MountData mount = entity.getMount();

		// A mount with no texture is skipped entirely, so no texture is bound.
		if (mount != null && mount.getTexture() != null) {
			this.bindTexture(mount.getTexture());
			bqg.G();
			// The offset is applied before the scale, so it is not multiplied by mount.scale.
			bqg.c(mount.mountOffsetX, mount.mountOffsetY, mount.mountOffsetZ);
			bqg.b(mount.scale, mount.scale, mount.scale);

			// If getModel() returns null, this switch throws NullPointerException. Any value with
			// no case leaves the texture bound, but draws nothing.
			switch (mount.getModel()) {
			case HORSE:
				// Sets the j flag on all nine named horse parts before each draw.
				modelHorse.body.j = true;
				modelHorse.ear1.j = true;
				modelHorse.ear2.j = true;
				modelHorse.head.j = true;
				modelHorse.leg1.j = true;
				modelHorse.leg2.j = true;
				modelHorse.leg3.j = true;
				modelHorse.leg4.j = true;
				modelHorse.tail.j = true;

				modelHorse.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch,
						scale);
				break;
			case DRAGON:
				// The other vanilla-style cases set q to false before drawing.
				modelDragon.q = false;
				modelDragon.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch,
						scale);
				break;
			case PIG:
				modelPig.q = false;
				modelPig.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch,
						scale);
				break;
			case COW:
				modelCow.q = false;
				modelCow.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch,
						scale);
				break;
			case CHICKEN:
				modelChicken.q = false;
				modelChicken.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw,
						pitch, scale);
				break;
			case CAT:
				modelOcelot.q = false;
				modelOcelot.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw,
						pitch, scale);
				break;
			case WOLF:
				// Wolf, lama and bear models first get the four-argument a call with 0.0f as the
				// last argument, then are drawn like the others.
				modelWolf.a(entity, armSwingAnimation, armAndLegsAnimation, 0.0f);
				modelWolf.q = false;
				modelWolf.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw,
						pitch, scale);
				break;
			case LAMA:
				modelLama.a(entity, armSwingAnimation, armAndLegsAnimation, 0.0f);
				modelLama.q = false;
				modelLama.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw,
						pitch, scale);
				break;
			case BEAR:
				modelBear.a(entity, armSwingAnimation, armAndLegsAnimation, 0.0f);
				modelBear.q = false;
				modelBear.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw,
						pitch, scale);
				break;
			default:
				break;
			}
			bqg.H();
		}
	}

	/**
	 * Uses the player renderer when present and otherwise the NPC renderer; with both null this
	 * throws NullPointerException, which the public constructors avoid.
	 */
	protected void bindTexture(kq texture) {
		if (this.playerRenderer != null) {
			this.playerRenderer.a(texture);

		} else {
			this.npcRenderer.a(texture);
		}
	}

	@Override
	public boolean a() {
		return false;
	}
}
