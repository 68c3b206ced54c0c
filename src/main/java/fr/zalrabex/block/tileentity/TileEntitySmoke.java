/*
 * On each F_ call, and only when b_2.E is true, emits one particle at a random point in the block
 * at c_2, raised by 0.12. It skips the call when this.a, given the h_2 p, q, r coordinates of
 * bes.z(), returns more than 1800. The color comes from the constructor or, if null, from the
 * block's BlockSmoke.COLOR property, read once and then kept. Its packed L value is split into
 * red, green and blue bytes, each shifted by one shared random offset and clamped.
 */
package fr.zalrabex.block.tileentity;

import fr.zalrabex.block.BlockSmoke;

import unnamed.aem;
import unnamed.asc;
import unnamed.atl;
import unnamed.bes;
import unnamed.boq;
import unnamed.bou;
import unnamed.lf;
import unnamed.ot;

/**
 * Handles smoke particles
 */
public class TileEntitySmoke extends asc implements lf {

    /** Smoke color. **/
    private aem color;

    /** Constructors. **/
    public TileEntitySmoke() {
    }

    public TileEntitySmoke(aem color) {
        this.color = color;
    }

    @Override
    public void F_() {
        if (this.b_2.E) {
            bes mc = bes.z();
            if (this.a(mc.h_2.p, mc.h_2.q, mc.h_2.r) > 1800) {
                return;
            }
            if (this.color == null) {
                atl state = this.b_2.o(this.c_2);
                this.color = (aem) state.c(BlockSmoke.COLOR);
            }

            // This loop runs exactly once per call.
            for (int i = 0; i < 1; ++i) {
                float x = this.c_2.p() + this.b_2.r.nextFloat();
                float y = this.c_2.q() + this.b_2.r.nextFloat() + 0.12F;
                float z = this.c_2.r() + this.b_2.r.nextFloat();
                bou particle = new boq.a().a(0, this.b_2, x, y, z, 0.0, 0.0, 0.0);
                // d falls in [-0.2, 0.2): nextFloat 0.75 gives 0.3 - 0.2 = 0.1, so a red byte of
                // 0x80 (0.502) becomes 0.602.
                float d = this.b_2.r.nextFloat() * 0.4F;
                d -= 0.2F;
                float rColor = ((this.color.e().L >> 16) & 0xFF) / 255.0F;
                float gColor = ((this.color.e().L >> 8) & 0xFF) / 255.0F;
                float bColor = ((this.color.e().L) & 0xFF) / 255.0F;
                float r = ot.a(d + rColor, 0.0F, 1.0F);
                float g = ot.a(d + gColor, 0.0F, 1.0F);
                float b = ot.a(d + bColor, 0.0F, 1.0F);
                particle.a(r, g, b);
                bes.z().j.a(particle);
            }
        }
    }
}
