/*
 * Builds a six-part four-legged model from legHeight and modelSize, and provides a pose method and
 * a drawing method. The drawing method runs the pose method, then draws all six parts. The parts
 * are public fields, and PigModel and VillagerModel replace some of them in their constructors.
 * headOffsetY and headOffsetZ feed the head offset in the this.q branch.
 */
package unnamed;

public class QuadrupedModel extends blv
{
    public bni head;
    public bni body;
    public bni rightLeg;
    public bni leftLeg;
    public bni rightArm;
    public bni leftArm;
    /**
     * Read in the this.q branch of the drawing methods, multiplied by scale.
     */
    protected float headOffsetY = 8.0F;
    protected float headOffsetZ = 4.0F;

    public QuadrupedModel(int legHeight, float modelSize)
    {
        this.head = new bni(this, 0, 0);
        this.head.a(-4.0F, -4.0F, -8.0F, 8, 8, 8, modelSize);
        // Heights derive from legHeight. With 12, head y is 6, body y is 5, and the limbs start at
        // 12 and are 12 tall, ending at 24.
        this.head.a(0.0F, 18 - legHeight, -6.0F);
        this.body = new bni(this, 28, 8);
        this.body.a(-5.0F, -10.0F, -7.0F, 10, 16, 8, modelSize);
        this.body.a(0.0F, 17 - legHeight, 2.0F);
        this.rightLeg = new bni(this, 0, 16);
        this.rightLeg.a(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, modelSize);
        // Rear pair sits at z 7 and front pair at z -5, each 3 units either side of x 0.
        this.rightLeg.a(-3.0F, 24 - legHeight, 7.0F);
        this.leftLeg = new bni(this, 0, 16);
        this.leftLeg.a(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, modelSize);
        this.leftLeg.a(3.0F, 24 - legHeight, 7.0F);
        this.rightArm = new bni(this, 0, 16);
        this.rightArm.a(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, modelSize);
        this.rightArm.a(-3.0F, 24 - legHeight, -5.0F);
        this.leftArm = new bni(this, 0, 16);
        this.leftArm.a(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, modelSize);
        this.leftArm.a(3.0F, 24 - legHeight, -5.0F);
    }

    @Override
    public void a(sn entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);

        if (this.q)
        {
            float f = 2.0F;
            bqg.G();
            bqg.c(0.0F, this.headOffsetY * scale, this.headOffsetZ * scale);
            this.head.a(scale);
            bqg.H();
            bqg.G();
            bqg.b(0.5F, 0.5F, 0.5F);
            bqg.c(0.0F, 24.0F * scale, 0.0F);
            this.body.a(scale);
            this.rightLeg.a(scale);
            this.leftLeg.a(scale);
            this.rightArm.a(scale);
            this.leftArm.a(scale);
            bqg.H();
        }
        else
        {
            this.head.a(scale);
            this.body.a(scale);
            this.rightLeg.a(scale);
            this.leftLeg.a(scale);
            this.rightArm.a(scale);
            this.leftArm.a(scale);
        }
    }

    @Override
    public void a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, sn entityIn)
    {
        // 0.017453292 is π/180, converting degrees to radians: a headPitch of 90 gives about
        // 1.571.
        this.head.f = headPitch * 0.017453292F;
        this.head.g = netHeadYaw * 0.017453292F;
        this.body.f = ((float)Math.PI / 2F);
        // rightLeg and leftArm share one ot.b argument, and leftLeg and rightArm add π to it.
        // Every result is scaled by 1.4*limbSwingAmount, so an amount of 0 leaves all four at 0.
        this.rightLeg.f = ot.b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.f = ot.b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.rightArm.f = ot.b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.leftArm.f = ot.b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }
}
