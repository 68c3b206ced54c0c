/*
 * Builds a four-legged model on QuadrupedModel. The constructor replaces all six base parts with
 * new boxes, after setting s to 128 and t to 64. The seven-argument drawing method first runs the
 * seven-float pose method, so every part holds this frame's values before it is drawn. That pose
 * method applies the base walk and look pose and then blends body, head and front legs toward a
 * second pose by the square of xd.r. Under this.q, the head and the rest are drawn inside separate
 * bqg.G/bqg.H pairs with different factors and offsets.
 */
package unnamed;

public class PigModel extends QuadrupedModel
{
    public PigModel()
    {
        // Passes legHeight 12 to the base. Every part the base builds from it is replaced below,
        // so only the base's headOffsetY of 8 and headOffsetZ of 4 carry over.
        super(12, 0.0F);
        // s and t are set before the first new bni(this, ...), so every part below is created
        // after the change.
        this.s = 128;
        this.t = 64;
        this.head = new bni(this, 0, 0);
        this.head.a(-3.5F, -3.0F, -3.0F, 7, 7, 7, 0.0F);
        this.head.a(0.0F, 10.0F, -16.0F);
        this.head.a(0, 44).a(-2.5F, 1.0F, -6.0F, 5, 3, 3, 0.0F);
        this.head.a(26, 0).a(-4.5F, -4.0F, -1.0F, 2, 2, 1, 0.0F);
        // a(26, 0) is called a second time and its result kept, so its i flag is true before the
        // second 2x2x1 box is added. That box spans x 2.5 to 4.5, mirroring the previous box at
        // -4.5 to -2.5.
        bni modelrenderer = this.head.a(26, 0);
        modelrenderer.i = true;
        modelrenderer.a(2.5F, -4.0F, -1.0F, 2, 2, 1, 0.0F);
        this.body = new bni(this);
        this.body.a(0, 19).a(-5.0F, -13.0F, -7.0F, 14, 14, 11, 0.0F);
        this.body.a(39, 0).a(-4.0F, -25.0F, -7.0F, 12, 12, 10, 0.0F);
        this.body.a(-2.0F, 9.0F, 12.0F);
        int i = 10;
        this.rightLeg = new bni(this, 50, 22);
        this.rightLeg.a(-2.0F, 0.0F, -2.0F, 4, 10, 8, 0.0F);
        this.rightLeg.a(-3.5F, 14.0F, 6.0F);
        this.leftLeg = new bni(this, 50, 22);
        this.leftLeg.a(-2.0F, 0.0F, -2.0F, 4, 10, 8, 0.0F);
        this.leftLeg.a(3.5F, 14.0F, 6.0F);
        this.rightArm = new bni(this, 50, 40);
        this.rightArm.a(-2.0F, 0.0F, -2.0F, 4, 10, 6, 0.0F);
        this.rightArm.a(-2.5F, 14.0F, -7.0F);
        this.leftArm = new bni(this, 50, 40);
        this.leftArm.a(-2.0F, 0.0F, -2.0F, 4, 10, 6, 0.0F);
        this.leftArm.a(2.5F, 14.0F, -7.0F);
        // Legs and arms are nudged apart in c, with the right side minus one and the left plus
        // one. The arms' e values set here are overwritten by every pose call.
        --this.rightLeg.c;
        ++this.leftLeg.c;
        this.rightLeg.e += 0.0F;
        this.leftLeg.e += 0.0F;
        --this.rightArm.c;
        ++this.leftArm.c;
        this.rightArm.e -= 1.0F;
        this.leftArm.e -= 1.0F;
        // Raises headOffsetZ from 4 to 6. The this.q branch of the drawing method assigns 16 and 4
        // to the offsets before reading them.
        this.headOffsetZ += 2.0F;
    }

    @Override
    public void a(sn entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Moving the entity to the last argument selects the pose overload rather than recursing
        // into this one.
        this.a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);

        // Under this.q, the head is drawn with factor 0.6666667 and offset (0, 16*scale, 4*scale).
        // The body and all four limbs are drawn with factor 0.5 and offset 24*scale, each group
        // inside its own G/H pair.
        if (this.q)
        {
            float f = 2.0F;
            this.headOffsetY = 16.0F;
            this.headOffsetZ = 4.0F;
            bqg.G();
            bqg.b(0.6666667F, 0.6666667F, 0.6666667F);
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
        super.a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        // Fraction of a tick past entityIn.T: ageInTicks 100.25 with T 100 gives 0.25.
        float partialTicks = ageInTicks - entityIn.T;
        float blend = 0.0F;

        // Entities that are not xd keep blend 0. That yields body.f π/2, body.d 9, arm d 14 and e
        // -8, and head d 10 and e -16.
        if (entityIn instanceof xd)
        {
            blend = ((xd)entityIn).r(partialTicks);
        }

        // Squaring eases the blend in. For example, r of 0.5 gives blend 0.25, so body.d = 9*0.75
        // + 11*0.25 = 9.5 and body.f = 1.5708 - 0.25*π*0.35 ≈ 1.296.
        blend = blend * blend;
        float inverseBlend = 1.0F - blend;
        this.body.f = ((float)Math.PI / 2F) - blend * (float)Math.PI * 0.35F;
        this.body.d = 9.0F * inverseBlend + 11.0F * blend;
        this.rightArm.d = 14.0F * inverseBlend + -6.0F * blend;
        this.rightArm.e = -8.0F * inverseBlend + -4.0F * blend;
        // Arm f is decreased rather than assigned, so the offset is taken from the leg swing the
        // base just computed. The left arm copies the right's d and e but keeps its own swing.
        this.rightArm.f -= blend * (float)Math.PI * 0.45F;
        this.leftArm.d = this.rightArm.d;
        this.leftArm.e = this.rightArm.e;
        this.leftArm.f -= blend * (float)Math.PI * 0.45F;
        this.head.d = 10.0F * inverseBlend + -12.0F * blend;
        this.head.e = -16.0F * inverseBlend + -3.0F * blend;
        this.head.f += blend * (float)Math.PI * 0.15F;
    }
}
