/*
 * Renders a mob eater's wandering mob. The outer method skips far-off tiles and translates to the
 * block centre, and renderMob scales the model by getMobScale and draws the entity at its
 * interpolated spot.
 */
package fr.zalrabex.client.render.tileentity;

import fr.zalrabex.block.tileentity.TileEntityMobEater;

import unnamed.bes;
import unnamed.bqg;
import unnamed.bsl;
import unnamed.sn;

public class TileEntityMobEaterRenderer extends bsl<TileEntityMobEater>
{
    /**
     * Renders the TileEntity for the tileentity at a position.
     */
    public void renderMobEaterTileEntity(TileEntityMobEater mobSpawnerTileEntity, double posX, double posY, double posZ, float partialTicks, int destroyStage)
    {
        bes mc = bes.z();

        // Returns before G is called when the tile's a value for h_2's coordinates is over 800, so
        // G and H stay paired.
        if (mobSpawnerTileEntity.a(mc.h_2.p, mc.h_2.q, mc.h_2.r) > 800.0D)
        {
            return;
        }

        bqg.G();
        bqg.c((float)posX + 0.5F, (float)posY, (float)posZ + 0.5F);
        renderMob(mobSpawnerTileEntity.getLogic(), posX, posY, posZ, partialTicks);

        bqg.H();
    }

    public static void renderMob(MobEaterLogic mobEaterLogic, double posX, double posY, double posZ, float partialTicks)
    {
        sn entity = mobEaterLogic.getRenderEntity(mobEaterLogic.getSpawnerWorld());

        if (entity != null)
        {
            float scaleEntity = mobEaterLogic.getMobScale();

            bqg.c(0.0F, 0.4F, 0.0F);
            bqg.c(0.0F, -0.4F, 0.0F);
            bqg.b(scaleEntity, scaleEntity, scaleEntity);
            entity.b(posX, posY, posZ, mobEaterLogic.getYaw(), mobEaterLogic.getPitch());
            // x and z blend the last two positions by partialTicks: previous 1.0, current 1.1 and
            // partialTicks 0.5 give 1.05. y is fixed by setEntityName.
            double x = mobEaterLogic.getPrevX() + (mobEaterLogic.getX() - mobEaterLogic.getPrevX()) * partialTicks;
            double y = mobEaterLogic.getY();
            double z = mobEaterLogic.getPrevZ() + (mobEaterLogic.getZ() - mobEaterLogic.getPrevZ()) * partialTicks;
            bes.z().ac().a(entity, x, y, z, 0.0F, partialTicks, false);
        }
    }

    @Override
    public void a(TileEntityMobEater renderedTileEntity, double x, double y, double z, float partialTicks, int destroyStage)
    {
        renderMobEaterTileEntity(renderedTileEntity, x, y, z, partialTicks, destroyStage);
    }
}
