/*
 * Draws each accessory in the entity's slots, attaching it to a part of the player model taken
 * from the renderer passed in. a(...) does nothing when the entity uses an alternative model.
 * Otherwise it resolves the model and calls tryRenderAccessory once per slot: head slots use part
 * e, left-side slots use i or k, right-side slots use h or j, and torso slots use g. Each call
 * wraps its work in G()/H(), so one slot's transforms do not carry into the next.
 */
package fr.zalrabex.client.render.entity.layers;

import fr.zalrabex.client.render.entity.IRenderableAccessoryLayer;
import fr.zalrabex.plugin.accessory.Accessory;
import fr.zalrabex.plugin.accessory.AccessorySlot;
import fr.zalrabex.plugin.accessory.AccessoryType;

import unnamed.bly;
import unnamed.bni;
import unnamed.bqg;
import unnamed.bxp;
import unnamed.byc;
import unnamed.sw;

public class LayerAccessory implements bxp {

    private final IRenderableAccessoryLayer mainRenderer;

    public LayerAccessory(IRenderableAccessoryLayer npcRenderer) {

        this.mainRenderer = npcRenderer;
    }

    @Override
    public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {

        LayerAlternativeModel.EnumAlternativeModel model = entity.getAlternativeModel();
        if(model != LayerAlternativeModel.EnumAlternativeModel.NONE) //the layer is disabled if the entity has an alternative Model
            return;

        bqg.d(1.0F, 1.0F, 1.0F);

        bly playerModel = null;
        // When the renderer is also a byc, getPlayerModel is called through that type, and
        // otherwise through the interface.
        if(mainRenderer instanceof byc)
        {
            byc renderer = (byc) mainRenderer;
            playerModel = renderer.getPlayerModel();
        }
        else
            playerModel = mainRenderer.getPlayerModel();

        // n is made to follow the entity's aM() and q is cleared before any part is used.
        playerModel.n = entity.aM();
        playerModel.q = false;

        //Render the accessories
        tryRenderAccessory(entity, partialTicks, playerModel.e, AccessorySlot.SLOT_HAT, false);
        tryRenderAccessory(entity, partialTicks, playerModel.e, AccessorySlot.SLOT_EYE, false);
        tryRenderAccessory(entity, partialTicks, playerModel.e, AccessorySlot.SLOT_MOUTH, false);

        tryRenderAccessory(entity, partialTicks, playerModel.i, AccessorySlot.SLOT_ARM_LEFT, true);
        tryRenderAccessory(entity, partialTicks, playerModel.h, AccessorySlot.SLOT_ARM_RIGH, false);

        tryRenderAccessory(entity, partialTicks, playerModel.k, AccessorySlot.SLOT_LEG_LEFT, true);
        tryRenderAccessory(entity, partialTicks, playerModel.j, AccessorySlot.SLOT_LEG_RIGHT, false);

        tryRenderAccessory(entity, partialTicks, playerModel.g, AccessorySlot.SLOT_CHESTPLATE, false);
        tryRenderAccessory(entity, partialTicks, playerModel.g, AccessorySlot.SLOT_BACK, false);
        tryRenderAccessory(entity, partialTicks, playerModel.g, AccessorySlot.SLOT_PET, false);

        tryRenderAccessory(entity, partialTicks, playerModel.i, AccessorySlot.SLOT_HAND_LEFT, true);
        tryRenderAccessory(entity, partialTicks, playerModel.h, AccessorySlot.SLOT_HAND_RIGHT, false);

        tryRenderAccessory(entity, partialTicks, playerModel.i, AccessorySlot.SLOT_WRIST_LEFT, true);
        tryRenderAccessory(entity, partialTicks, playerModel.h, AccessorySlot.SLOT_WRIST_RIGHT, false);

        tryRenderAccessory(entity, partialTicks, playerModel.k, AccessorySlot.SLOT_FOOT_LEFT, true);
        tryRenderAccessory(entity, partialTicks, playerModel.j, AccessorySlot.SLOT_FOOT_RIGHT, false);

        tryRenderAccessory(entity, partialTicks, playerModel.i, AccessorySlot.SLOT_SHOULDER_LEFT, true);
        tryRenderAccessory(entity, partialTicks, playerModel.h, AccessorySlot.SLOT_SHOULDER_RIGHT, false);

        bqg.r();
    }

    /**
     * Steps run in order: a 0.1875 offset when aM() is true, c(0.0625f) on the part, the shared
     * (-1, -1, 1) call, an extra (-1, 1, 1) call for left-side slots, and for the HAT, EYE and
     * MOUTH types a (1, 1, -1) call that also sets invert to true. So SLOT_HAT reaches render with
     * invert true even though it was passed false.
     */
    protected void tryRenderAccessory(sw entity, float partialTicks, bni model, AccessorySlot slot, boolean invert)
    {
        Accessory accessory = entity.getAccessory(slot);

        if(accessory != null)
        {
            bqg.G();

            if (entity.aM())
            {
                bqg.b(0.0, 0.1875, 0.0);
            }

            model.c(0.0625f);

            bqg.b(-1.0F, -1.0F, 1.0F);
            if (invert)
                bqg.b(-1.0F, 1.0F, 1.0F);

            if(slot.getType() == AccessoryType.HAT || slot.getType() == AccessoryType.EYE || slot.getType() == AccessoryType.MOUTH)
            {
                bqg.b(1.0F, 1.0F, -1.0F);
                invert = true;
            }

            accessory.render(partialTicks, invert);
            bqg.H();
        }
    }

    @Override
    public boolean a() {
        return false;
    }
}
