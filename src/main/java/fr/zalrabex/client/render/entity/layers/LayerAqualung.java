/*
 * Extends bxk so that ItemAqualung pieces are drawn with aqualung textures from the minefield
 * domain. a(...) checks four slots in a fixed order, and renderAqualungLayer draws a stack only if
 * its item is an ItemAqualung meant for that slot, copying the entity's mount state onto the model
 * first. Texture locations are built once per layer number and then reused from the inherited map
 * j.
 */
package fr.zalrabex.client.render.entity.layers;

import fr.zalrabex.item.ItemAqualung;
import fr.zalrabex.plugin.mount.MountData;

import unnamed.afj;
import unnamed.bln;
import unnamed.bqg;
import unnamed.bvl;
import unnamed.bxk;
import unnamed.kq;
import unnamed.ss;
import unnamed.sw;

/**
 * Renders the aqualung armor pieces worn by an entity with the minefield aqualung textures.
 */
public class LayerAqualung extends bxk {

    public LayerAqualung(bvl<?> rendererIn)
    {
        super(rendererIn);
    }

    /**
     * useExternal picks layer 2, and otherwise layer 1 is used. The first lookup of each path
     * creates the location and stores it in j, so later frames reuse that same object.
     */
    private kq getAqualungResource(boolean useExternal){
        String s = String.format("textures/models/armor/scaph_layer_%d.png", useExternal ? 2 : 1);
        kq resourcelocation = j.get(s);

        if (resourcelocation == null)
        {
            resourcelocation = new kq("minefield", s);
            j.put(s, resourcelocation);
        }

        return resourcelocation;
    }

    @Override
    public void a(sw entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The order is chest, legs, feet, head. Each slot is handled on its own, and an empty or
        // non-aqualung stack is skipped.
        renderAqualungLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, ss.CHEST);
        renderAqualungLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, ss.LEGS);
        renderAqualungLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, ss.FEET);
        renderAqualungLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, ss.HEAD);

    }

    private void renderAqualungLayer(sw entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale, ss slotIn)
    {
        afj itemstack = entityLivingBaseIn.b(slotIn);

        if (itemstack.c() instanceof ItemAqualung)
        {
            ItemAqualung itemarmor = (ItemAqualung)itemstack.c();

            if (itemarmor.c == slotIn) //check if the armor item is the same type than the current slot
            {
                bln model = a(slotIn);
                model.a(a_3.b());
                model.a(entityLivingBaseIn, limbSwing, limbSwingAmount, partialTicks);
                a(model, slotIn);
                // b(slotIn) picks between texture layers 2 and 1.
                boolean flag = b(slotIn);
                a_3.a(getAqualungResource(flag));
                bln modelBiped = model;
                MountData mount = entityLivingBaseIn.getMount();
                // Without a mount, only the riding flag is cleared, and the hand level keeps its
                // old value.
                if(mount != null)
                {
                    modelBiped.isRidingMinefieldMount = true;
                    modelBiped.minefieldMontureHandLevel = mount.handLevel;
                }else {
                    modelBiped.isRidingMinefieldMount = false;
                }

                // f, g, h and e are passed in that order before the model is drawn.
                bqg.c(f, g, h, e);
                model.a(entityLivingBaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

                // The extra pass runs only when i is false and x() is true for the stack, and it
                // reuses the same model and arguments.
                if (!i && itemstack.x())
                {
                    a(a_3, entityLivingBaseIn, model, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
                }
            }
        }
    }
}
