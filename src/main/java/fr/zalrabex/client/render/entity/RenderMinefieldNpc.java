/*
 * Draws an NPC either through its own custom model or as a player-style figure with a stack of
 * registered layers. Each frame, a(npc, x, y, z, yaw, partialTicks) first copies the NPC's held
 * items, mount and custom hand positions onto the shared model. It then picks a branch: a positive
 * model id draws the NPC's own model and quest symbol directly, and any other id runs the
 * inherited path with its layers. The other overrides adjust the name tag position, render
 * offsets, lying-down rotation, overall scale and the breathing value for that inherited path.
 */
package fr.zalrabex.client.render.entity;

import fr.zalrabex.client.render.entity.layers.LayerAccessory;
import fr.zalrabex.client.render.entity.layers.LayerAlternativeModel;
import fr.zalrabex.client.render.entity.layers.LayerAqualung;
import fr.zalrabex.client.render.entity.layers.LayerCapeNpc;
import fr.zalrabex.client.render.entity.layers.LayerFlypath;
import fr.zalrabex.client.render.entity.layers.LayerMount;
import fr.zalrabex.client.render.entity.layers.LayerQuestSymbol;
import fr.zalrabex.client.render.entity.layers.LayerTabardNpc;
import fr.zalrabex.entity.EntityMinefieldNpc;
import fr.zalrabex.plugin.mount.MountData;

import javax.annotation.Nullable;

import unnamed.afj;
import unnamed.agu;
import unnamed.bln;
import unnamed.bly;
import unnamed.bpp;
import unnamed.bqg;
import unnamed.bur;
import unnamed.bvl;
import unnamed.bxa;
import unnamed.bxe;
import unnamed.bxg;
import unnamed.bxk;
import unnamed.bxl;
import unnamed.kq;

public class RenderMinefieldNpc extends bvl<EntityMinefieldNpc> implements IRenderableAccessoryLayer {

    private final boolean smallArms;
    /**
     * Kept in a field as well as registered, so the custom-model branch of a(...) can call it
     * directly.
     */
    private LayerQuestSymbol layerQuestSymbol;

    /**
     * Uses useSmallArms = false.
     */
    public RenderMinefieldNpc(bur renderManager)
    {
        this(renderManager, false);
    }

    /**
     * The texture comes from the entity itself and may be null.
     */
    @Override
    @Nullable
    protected kq a(EntityMinefieldNpc entityMinefieldNpc) {
        return entityMinefieldNpc.getTextureResource();
    }


    /**
     * Layers are added in this fixed order. bxe receives part e of the model built by super, so it
     * must come after the super call.
     */
    public RenderMinefieldNpc(bur renderManager, boolean useSmallArms)
    {
        super(renderManager, new bly(0.0f, useSmallArms), 0.5f);
        this.smallArms = useSmallArms;
        this.a(new bxk(this));
        this.a(new LayerAqualung(this));
        this.a(new bxl(this));
        this.a(new bxa(this));
        this.a(new LayerCapeNpc(this));
        this.a(new LayerTabardNpc(this));
        this.a(new LayerAccessory(this));
        this.a(new LayerFlypath(this));
        //Mount layer
        this.a(new LayerMount(this));
        //Alternative model layer
        this.a(new LayerAlternativeModel(this));
        this.layerQuestSymbol = new LayerQuestSymbol(this);
        this.a(layerQuestSymbol);
        this.a(new bxe(this.b().e));
        this.a(new bxg(this));
    }

    @Override
    public bly b()
    {
        return (bly)super.b();
    }

    @Override
    public void a(EntityMinefieldNpc npc, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // d0 is the y used for drawing. It starts at y and drops by 0.125 when aM() is true, while
        // b_4 at the end of the custom-model branch still gets the original y.
        double d0 = y;

        if (npc.aM())
        {
            d0 = y - 0.125D;
        }

        // One model serves every NPC this renderer draws, so its poses are reset from this NPC
        // before either branch draws.
        this.setModelVisibilities(npc);

        // A positive model id takes the custom-model branch, and zero or a negative id falls
        // through to the player-style path.
        if (npc.getModelId() > 0)
        {
            bqg.G();
            // Lifts the draw height by 1.52 times the render scale, so scale 1.5 adds 2.28.
            d0 = d0 + 1.52 * npc.getRenderScale();

            // c is half the render scale and d is 0 or 1 from hasShadow, set the same way in both
            // branches.
            this.c = 0.5F * npc.getRenderScale();
            this.d = !npc.hasShadow() ? 0.0F : 1.0F;

            // This branch never calls super.a, so the offset and rotation overrides are run here
            // by hand.
            this.a(npc, x, d0, z);
            this.a(npc, npc.aN, npc.aO, partialTicks);
            bqg.b(npc.getRenderScale(), npc.getRenderScale(), npc.getRenderScale());
            bqg.b(180.0f, 0f, 1f, 0f);

            //The moves are done in the model class
            npc.getModel().renderAt(partialTicks);

            bqg.b(180.0f, 1f, 0f, 0f);
            // The quest symbol is the only layer drawn on this branch, and it comes before H() so
            // it is drawn inside the same G()/H() pair as the model.
            layerQuestSymbol.doRenderLayer(npc);

            bqg.H();
            // Called with the unadjusted y, not d0.
            this.b_4(npc, x, y, z);
        }
        else
        {
            // PLAYER_SKIN is passed once before and once after the inherited draw, so the two
            // calls bracket it.
            bqg.a(bqg.q.PLAYER_SKIN);
            this.c = 0.5F * npc.getRenderScale();
            this.d = !npc.hasShadow() ? 0.0F : 1.0F;
            super.a(npc, x, d0, z, entityYaw, partialTicks);
            bqg.b(bqg.q.PLAYER_SKIN);
        }
    }

    /**
     * Right hand: a non-empty stack gives ITEM, and when cC() is positive a BLOCK action gives
     * BLOCK and a BOW action gives BOW_AND_ARROW. The left hand can only upgrade to BLOCK. A
     * custom position other than the -10 sentinel then overrides either pose, so a bow with
     * customRightHandPosition 45 ends as CUSTOM with rotation 45.
     */
    private void setModelVisibilities(EntityMinefieldNpc npc)
    {
        bly modelplayer = this.b();
        afj itemstack = npc.cg();
        afj itemstack1 = npc.ch();
        modelplayer.a(true);
        modelplayer.n = npc.aM();
        bln.a armPoseRight = bln.a.EMPTY;
        bln.a armPoseLeft = bln.a.EMPTY;
        MountData mount = npc.getMount();
        // With no mount, only the riding flag is cleared, and the hand level keeps its last value.
        if(mount != null)
        {
            modelplayer.isRidingMinefieldMount = true;
            modelplayer.minefieldMontureHandLevel = mount.handLevel;
        }
        else
        {
            modelplayer.isRidingMinefieldMount = false;
        }

        if ((!itemstack.b()))
        {
            armPoseRight = bln.a.ITEM;

            if (npc.cC() > 0)
            {
                agu enumaction = itemstack.n();

                if (enumaction == agu.BLOCK)
                {
                    armPoseRight = bln.a.BLOCK;
                }
                else if (enumaction == agu.BOW)
                {
                    armPoseRight = bln.a.BOW_AND_ARROW;
                }
            }
        }

        if ((!itemstack1.b()))
        {
            armPoseLeft = bln.a.ITEM;

            if (npc.cC() > 0)
            {
                agu enumaction1 = itemstack1.n();

                if (enumaction1 == agu.BLOCK)
                {
                    armPoseLeft = bln.a.BLOCK;
                }
            }
        }

        // The left override also needs au to be false, while the right override has no such check.
        if (!npc.au && npc.customLeftHandPosition != -10)
        {
            armPoseLeft = bln.a.CUSTOM;
            modelplayer.leftArmCustomRotation = npc.customLeftHandPosition;
        }
        if (npc.customRightHandPosition != -10) {
            armPoseRight = bln.a.CUSTOM;
            modelplayer.rightArmCustomRotation = npc.customRightHandPosition;
        }
        // The in-front flags are copied every frame, whatever the poses.
        modelplayer.leftItemInFrontOf = npc.leftHandInFrontOfNpc;
        modelplayer.rightItemInFrontOf = npc.rightHandInFrontOfNpc;
        modelplayer.m = armPoseRight;
        modelplayer.l = armPoseLeft;
    }

    protected kq getEntityTexture(bpp entity) {
        return entity.m();
    }

    @Override
    public void M_()
    {
        bqg.c(0.0F, 0.1875F, 0.0F);
    }

    @Override
    protected void a(EntityMinefieldNpc entity, float partialTickTime)
    {
        // The factor is 0.9375 times the render scale, so render scale 2 gives 1.875 on each axis.
        float f = 0.9375F * entity.getRenderScale();
        bqg.b(f, f, f);
    }

    @Override
    protected void a(EntityMinefieldNpc npc, double x, double y, double z, String name, double distanceSq)
    {
        // Sitting raises the tag by 0.5. Lying down moves it 1.8 along the direction given by v in
        // degrees, so v = 90 adds 1.8 to x and about 0 to z. Both adjustments can apply together.
        if (npc.shouldDisplayName()) {
            if (npc.isSittingDown())
                y += 0.5;
            if (npc.isLyingeDown()) {
                x += Math.sin(npc.v / 180 * Math.PI) * 1.8;
                z += -Math.cos(npc.v / 180 * Math.PI) * 1.8;
            }
            super.a(npc, x, y, z, name, distanceSq);
        }
    }

    @Override
    protected void a(EntityMinefieldNpc npc, double x, double y, double z)
    {
        // The renderOffset values are added only when au() and cr() are both true.
        if (npc.au() && npc.cr())
         {
             super.a(npc, x + (double)npc.renderOffsetX, y + (double)npc.renderOffsetY, z + (double)npc.renderOffsetZ);
         }
         else
         {
             super.a(npc, x, y, z);
         }
    }

    @Override
    protected void a(EntityMinefieldNpc npc, float totalTicks, float yaw, float partialTicks)
    {
        // When lying down, three calls replace the inherited one: minus the yaw interpolated from
        // aQ and aP minus 90, then b_3's value, then a fixed 270.
        if (npc.au() && npc.isLyingeDown())
        {
            float f = this.a(npc.aQ, npc.aP, partialTicks);
            bqg.b(-f - 90.0F, 0.0F, 1.0F, 0.0F);
            bqg.b(this.b_3(npc), 0.0F, 0.0F, 1.0F);
            bqg.b(270.0F, 0.0F, 1.0F, 0.0F);
        }
        else
        {
            super.a(npc, totalTicks, yaw, partialTicks);
        }
    }

    @Override
    protected float b(EntityMinefieldNpc npc, float partialTicks)
    {
        // An NPC that is not breathing gets 0 instead of the inherited value.
        if (!npc.isBreathing())
        {
            return 0.0F;
        }
        else
        {
            return super.b(npc, partialTicks);
        }
    }

    @Override
    public bly getPlayerModel() {
        // Returns the same model as b(), so accessory layers reach it through the interface.
        return (bly)super.b();
    }
}
