/*
 * Uses the quadruped base with legHeight 12, replaces head and body with narrower boxes, and takes
 * head height and pitch from the xf entity. The four-argument a stores s(ageInTicks) in headPitch.
 * The pose method writes that stored value to head.f, replacing the base's look-driven pitch.
 */
package unnamed;

public class VillagerModel extends QuadrupedModel
{
    private float headPitch;

    public VillagerModel()
    {
        super(12, 0.0F);
        this.head = new bni(this, 0, 0);
        this.head.a(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.0F);
        this.head.a(0.0F, 6.0F, -8.0F);
        this.body = new bni(this, 28, 8);
        this.body.a(-4.0F, -10.0F, -7.0F, 8, 16, 6, 0.0F);
        this.body.a(0.0F, 5.0F, 2.0F);
    }

    @Override
    public void a(sw entityLiving, float limbSwing, float limbSwingAmount, float ageInTicks)
    {
        super.a(entityLiving, limbSwing, limbSwingAmount, ageInTicks);
        // Unchecked cast to xf. head.d runs from 6 when r is 0 to 15 when r is 1.
        this.head.d = 6.0F + ((xf)entityLiving).r(ageInTicks) * 9.0F;
        this.headPitch = ((xf)entityLiving).s(ageInTicks);
    }

    @Override
    public void a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, sn entityIn)
    {
        super.a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        this.head.f = this.headPitch;
    }
}
