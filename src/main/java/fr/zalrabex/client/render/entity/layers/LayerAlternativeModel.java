/*
 * Draws one of thirteen creature models for an entity whose alternative-model value is not NONE,
 * and works with both the player renderer and the NPC renderer. The layer keeps one model instance
 * per type for its lifetime. It binds the entity's alternative texture through whichever renderer
 * it was built with, then poses and draws the selected model. EnumAlternativeModel maps stored
 * integer ids to these choices, and NONE makes the layer draw nothing.
 */
package fr.zalrabex.client.render.entity.layers;

import fr.zalrabex.client.render.entity.RenderMinefieldNpc;
import fr.zalrabex.client.render.entity.model.ModelMinefieldChickenMount;
import fr.zalrabex.client.render.entity.model.ModelMinefieldDragon;
import fr.zalrabex.client.render.entity.model.ModelMinefieldHorseMount;
import fr.zalrabex.client.render.entity.model.ModelMinefieldSkeleton;
import fr.zalrabex.client.render.entity.model.ModelMinefieldWolfMount;
import fr.zalrabex.entity.EntityMinefieldNpc;

import unnamed.blc;
import unnamed.bld;
import unnamed.bln;
import unnamed.bls;
import unnamed.blw;
import unnamed.blx;
import unnamed.blz;
import unnamed.bmo;
import unnamed.bnb;
import unnamed.bxp;
import unnamed.byc;
import unnamed.kq;
import unnamed.sw;

public class LayerAlternativeModel implements bxp {

    /**
     * Each instance is built with the layer and reused every frame, so pose fields set in a() stay
     * until they are overwritten for a later entity.
     */
    private ModelMinefieldHorseMount modelHorse = new ModelMinefieldHorseMount();
    private ModelMinefieldDragon modelDragon = new ModelMinefieldDragon(0.0F);
    private blx modelPig = new blx();
    private blc modelCow = new blc();
    private ModelMinefieldChickenMount modelChicken = new ModelMinefieldChickenMount();
    private blw modelOcelot = new blw();
    private ModelMinefieldWolfMount modelWolf = new ModelMinefieldWolfMount();
    private ModelMinefieldSkeleton modelSkeleton = new ModelMinefieldSkeleton();
    private bnb modelZombie = new bnb();
    private bld modelCreeper = new bld();
    private bmo modelSnowman = new bmo();
    private blz modelBear = new blz();
    private bls modelLama = new bls(1.0F);

    /**
     * Ids run from 0 to 13 in declaration order, and fromId reads them back.
     */
    public enum EnumAlternativeModel {
        NONE(0),
        HORSE(1),
        DRAGON(2),
        PIG(3),
        COW(4),
        CHICKEN(5),
        CAT(6),
        WOLF(7),
        SKELETON(8),
        ZOMBIE(9),
        CREEPER(10),
        SNOWMAN(11),
        BEAR(12),
        LAMA(13);

        private final int id;

        EnumAlternativeModel(int id)
        {
            this.id = id;
        }

        public int getId()
        {
            return id;
        }

        /**
         * Scans every value for a matching id, and an unknown id falls back to NONE: fromId(7)
         * gives WOLF and fromId(42) gives NONE, which turns the layer off.
         */
        public static EnumAlternativeModel fromId(int id)
        {
            for(EnumAlternativeModel model : values())
            {
                if(model.getId() == id)
                {
                    return model;
                }
            }
            return NONE;
        }
    }

    /**
     * Exactly one of these two is non-null, depending on which public constructor was used, and
     * bindTexture relies on that.
     */
    private final byc playerRenderer;
    private final RenderMinefieldNpc npcRenderer;

    /**
     * Private, so callers must use one of the single-renderer constructors below.
     */
    private LayerAlternativeModel(byc playerRendererIn, RenderMinefieldNpc npcRenderer)
    {
        this.playerRenderer = playerRendererIn;
        this.npcRenderer = npcRenderer;
    }

    public LayerAlternativeModel(byc playerRendererIn)
    {
        this(playerRendererIn, null);
    }

    public LayerAlternativeModel(RenderMinefieldNpc npcRenderer)
    {
        this(null, npcRenderer);
    }

    @Override
    public void a(sw entity, float armSwingAnimation, float armAndLegsAnimation, float partialTicks, float breathingTick, float yaw, float pitch, float scale) {
        LayerAlternativeModel.EnumAlternativeModel model = entity.getAlternativeModel();
        if(model == LayerAlternativeModel.EnumAlternativeModel.NONE) //the layer is disabled when the entity has no alternative Model
            return;

        kq texture = entity.getAlternativeModelTexture();
        // With no texture, whatever texture is already bound stays in place.
        if(texture != null)
            bindTexture(texture);

        switch (model)
        {
            case HORSE: //Horse
                // j is set to true on all nine horse parts every frame before drawing.
                modelHorse.body.j = true;
                modelHorse.ear1.j = true;
                modelHorse.ear2.j = true;
                modelHorse.head.j = true;
                modelHorse.leg1.j = true;
                modelHorse.leg2.j = true;
                modelHorse.leg3.j = true;
                modelHorse.leg4.j = true;
                modelHorse.tail.j = true;
                // breathingTick fills the argument slot after the two limb values, and
                // partialTicks is not passed to any model.
                modelHorse.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            case DRAGON:
                // q is cleared on each model before its full draw call.
                modelDragon.q = false;
                modelDragon.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            case PIG:
                modelPig.q = false;
                modelPig.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            case COW:
                modelCow.q = false;
                modelCow.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            case CHICKEN:
                modelChicken.q = false;
                modelChicken.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);

                break;
            case CAT:
                modelOcelot.q = false;
                modelOcelot.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            case WOLF:
                // Wolf, creeper, skeleton, zombie, snowman, llama and bear first get the
                // four-argument a call with 0.0f in its last slot, before q is cleared and the
                // full call runs. Horse, dragon, pig, cow, chicken and cat skip that call.
                modelWolf.a(entity, armSwingAnimation, armAndLegsAnimation, 0.0f);
                modelWolf.q = false;
                modelWolf.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            case CREEPER:
                modelCreeper.a(entity, armSwingAnimation, armAndLegsAnimation, 0.0f);
                modelCreeper.q = false;
                modelCreeper.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            case SKELETON:
                modelSkeleton.a(entity, armSwingAnimation, armAndLegsAnimation, 0.0f);
                // Custom arm poses apply only to minefield NPCs, with -10 meaning none. They are
                // set after the four-argument call and before drawing.
                if(entity instanceof EntityMinefieldNpc) {
                    if (((EntityMinefieldNpc) entity).customLeftHandPosition != -10) {
                        modelSkeleton.l = bln.a.CUSTOM;
                        modelSkeleton.leftArmCustomRotation = ((EntityMinefieldNpc)entity).customLeftHandPosition;
                    }
                    if (((EntityMinefieldNpc)entity).customRightHandPosition != -10) {
                        modelSkeleton.m = bln.a.CUSTOM;
                        modelSkeleton.rightArmCustomRotation = ((EntityMinefieldNpc)entity).customRightHandPosition;
                    }
                }
                modelSkeleton.q = false;
                modelSkeleton.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            case ZOMBIE:
                modelZombie.a(entity, armSwingAnimation, armAndLegsAnimation, 0.0f);
                modelZombie.q = false;
                modelZombie.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            case SNOWMAN:
                modelSnowman.a(entity, armSwingAnimation, armAndLegsAnimation, 0.0f);
                modelSnowman.q = false;
                modelSnowman.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            case LAMA:
                modelLama.a(entity, armSwingAnimation, armAndLegsAnimation, 0.0f);
                modelLama.q = false;
                modelLama.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            case BEAR:
                modelBear.a(entity, armSwingAnimation, armAndLegsAnimation, 0.0f);
                modelBear.q = false;
                modelBear.a(entity, armSwingAnimation, armAndLegsAnimation, breathingTick, yaw, pitch, scale);
                break;
            // NONE returned earlier, so no enum value lands here.
            default:
                break;
        }
    }

    protected void bindTexture(kq texture) {
        // Uses the player renderer when one is set, and otherwise the NPC renderer.
        if(playerRenderer != null)
            playerRenderer.a(texture);
        else
            npcRenderer.a(texture);
    }

    @Override
    public boolean a() {
        return false;
    }
}
