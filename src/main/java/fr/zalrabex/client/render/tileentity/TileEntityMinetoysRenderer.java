package fr.zalrabex.client.render.tileentity;

import fr.zalrabex.block.tileentity.TileEntityMinetoys;
import fr.zalrabex.client.entity.EntityMinetoys;

import unnamed.bes;
import unnamed.bqg;
import unnamed.bsl;

public class TileEntityMinetoysRenderer extends bsl<TileEntityMinetoys>
{
    /**
     * Renders the minetoys tileentity. Renders nothing if the entity is null at rendering.
     */
    protected void renderMinetoysTileEntity(TileEntityMinetoys mobSpawnerTileEntity, double posX, double posY, double posZ, float partialTicks)
    {
        // The 0.5 translation only applies between G and H; any early return must not skip H.
        bqg.G();
        bqg.b(0.5D, 0.0D, 0.5D);
        EntityMinetoys entity = mobSpawnerTileEntity.getRenderEntity();

        if (entity != null)
        {
            // The entity is placed at the render position with its own v as yaw and a pitch of 0.
            entity.b(posX, posY, posZ, entity.v, 0.0F);
            bes.z().ac().a(entity, posX, posY, posZ, 0.0F, partialTicks, false);
        }

        bqg.H();
    }

    /**
     * Renders the TileEntity for the tileentity at a position.
     */
    @Override
    public void a(TileEntityMinetoys tileEntity, double x, double y, double z, float partialTicks, int destroyStage)
    {
        renderMinetoysTileEntity(tileEntity, x, y, z, partialTicks);
    }
}
