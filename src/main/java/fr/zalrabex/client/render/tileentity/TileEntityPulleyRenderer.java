/*
 * Draws the block state that a pulley tile entity stores, shifted from the tile's own position by
 * the offsets the tile reports. The drawing is one buffer pass, opened, filled by the block model
 * renderer and finished within a.
 */
package fr.zalrabex.client.render.tileentity;

import fr.zalrabex.block.tileentity.TileEntityPulley;

import unnamed.ajs;
import unnamed.atl;
import unnamed.azs;
import unnamed.beq;
import unnamed.bes;
import unnamed.bpy;
import unnamed.bqg;
import unnamed.bqs;
import unnamed.bra;
import unnamed.bsl;
import unnamed.byy;
import unnamed.bzh;
import unnamed.co;

public class TileEntityPulleyRenderer extends bsl<TileEntityPulley>
{

    /** The block renderer used to draw the stored block. */
    private final bra blockRenderer = bes.z().ab();
    private static final String __OBFID = "CL_00002469";

    @Override
    public void a(TileEntityPulley tileEntity, double x, double y, double z, float partialTicks, int destroyStage)
    {
        co pos = tileEntity.w();
        atl movingBlockState = tileEntity.getStoredBlockStateForRender();

        // Nothing is set up or drawn when the stored state's a() equals azs.a or when
        // shouldBeRendered is false.
        if (movingBlockState.a() != azs.a && tileEntity.shouldBeRendered())
        {
            bqs tessellator = bqs.a();
            bpy worldRender = tessellator.c();
            this.a(byy.g);
            beq.a();
            bqg.b(770, 771);
            bqg.m();

            if (bes.y())
            {
                bqg.j(7425);
            }
            else
            {
                bqg.j(7424);
            }

            worldRender.a(7, bzh.a_3);
            // Subtracting pos cancels the block coordinates that the model renderer writes, so
            // vertices land at the render position plus the tile's offsets. Only the y offset
            // takes partialTicks.
            worldRender.c(x - pos.p() + tileEntity.renderOffsetX(), y - pos.q() + tileEntity.renderOffsetY(partialTicks), z - pos.r() + tileEntity.renderOffsetZ());
            worldRender.b(1, 1, 1, 1);

            ajs world = this.a();
            blockRenderer.b().a(world, blockRenderer.a(movingBlockState), movingBlockState, pos, worldRender, false);
            worldRender.c(0.0D, 0.0D, 0.0D);
            tessellator.b();
            beq.b();
        }
    }
}
