/*
 * Builds an upper part, a lower part and an inner box, and moves the upper part from the aae
 * entity's a(partialTicks) value. The pose method sets upperPart's position and g from that value
 * and innerPart's angles from the look inputs. The drawing method draws only lowerPart and
 * upperPart.
 */
package unnamed;

public class SlimeModel extends blv
{
    public final bni lowerPart;
    public final bni upperPart;
    public bni innerPart;

    public SlimeModel()
    {
        this.t = 64;
        this.s = 64;
        this.upperPart = new bni(this);
        this.lowerPart = new bni(this);
        this.innerPart = new bni(this);
        this.upperPart.a(0, 0).a(-8.0F, -16.0F, -8.0F, 16, 12, 16);
        this.upperPart.a(0.0F, 24.0F, 0.0F);
        this.lowerPart.a(0, 28).a(-8.0F, -8.0F, -8.0F, 16, 8, 16);
        this.lowerPart.a(0.0F, 24.0F, 0.0F);
        this.innerPart.a(0, 52).a(-3.0F, 0.0F, -3.0F, 6, 6, 6);
        this.innerPart.a(0.0F, 12.0F, 0.0F);
    }

    @Override
    public void a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, sn entityIn)
    {
        // Unchecked cast, so an entity that is not an aae throws ClassCastException here.
        aae entityslime = (aae)entityIn;
        float partialTicks = ageInTicks - entityslime.T;
        // a(partialTicks) of 0 gives phase π/2 and 1 gives 1.5π. The bob term is added only once
        // phase passes π, that is when the value exceeds 0.5.
        float phase = (0.5F + entityslime.a(partialTicks)) * (float)Math.PI;
        float twist = -1.0F + ot.a(phase);
        float bob = 0.0F;

        if (phase > (float)Math.PI)
        {
            bob = ot.a(ageInTicks * 0.1F) * 0.7F;
        }

        this.upperPart.a(0.0F, 16.0F + ot.a(phase) * 8.0F + bob, 0.0F);

        // Above 0.3, g is twist to the fourth power, which is never negative, times π/8. Otherwise
        // g is reset to 0, so no earlier value remains.
        if (entityslime.a(partialTicks) > 0.3F)
        {
            this.upperPart.g = twist * twist * twist * twist * (float)Math.PI * 0.125F;
        }
        else
        {
            this.upperPart.g = 0.0F;
        }

        // Degrees to radians via π/180, applied to innerPart, which the drawing method never
        // draws.
        this.innerPart.f = headPitch * 0.017453292F;
        this.innerPart.g = netHeadYaw * 0.017453292F;
    }

    @Override
    public void a(sn entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.lowerPart.a(scale);
        this.upperPart.a(scale);
    }
}
