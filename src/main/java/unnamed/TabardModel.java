/*
 * Extends bln with overlay parts, ear and cloak boxes, and tabard panels whose flap angles are
 * stored on the sw entity between calls. The constructor builds arms in one of two widths, then
 * creates the tabard parts while s and t are temporarily 128 and 64. The pose method pairs each
 * base part with its overlay through this.a after the superclass pose. renderTabard loads the four
 * flap angles from the entity, updates and draws them through the two movement methods, then
 * writes them back, so each flap changes gradually over successive calls.
 */
package unnamed;

public class TabardModel extends bln
{
    public bni leftSleeve;
    public bni rightSleeve;
    public bni leftPants;
    public bni rightPants;
    public bni jacket;
    public bni bipedTabardTop;
    public bni bipedTabardFront;
    public bni bipedTabardBack;
    public bni bipedTabardBackLeft;
    public bni bipedTabardBackRight;
    public bni bipedTabardFrontLeft;
    public bni bipedTabardFrontRight;
    private final bni bipedCloak;
    private final bni bipedDeadmau5Head;
    /**
     * Fixed in the constructor. It selects arm box width 3 or 4 and whether a(scale, side) shifts
     * the arm by 0.5 before drawing.
     */
    private final boolean smallArms;

    public TabardModel(float modelSize, boolean smallArmsIn)
    {
        super(modelSize, 0.0F, 64, 64);
        this.smallArms = smallArmsIn;
        this.bipedDeadmau5Head = new bni(this, 24, 0);
        this.bipedDeadmau5Head.a(-3.0F, -6.0F, -1.0F, 6, 6, 1, modelSize);
        this.bipedCloak = new bni(this, 0, 0);
        this.bipedCloak.b(64, 32);
        this.bipedCloak.a(-5.0F, 0.0F, -1.0F, 10, 16, 1, modelSize);

        // Both branches assign i and the two sleeves. Only the narrow branch also replaces h, so
        // with wide arms h stays as the superclass built it.
        if (smallArmsIn)
        {
            this.i = new bni(this, 32, 48);
            this.i.a(-1.0F, -2.0F, -2.0F, 3, 12, 4, modelSize);
            this.i.a(5.0F, 2.5F, 0.0F);
            this.h = new bni(this, 40, 16);
            this.h.a(-2.0F, -2.0F, -2.0F, 3, 12, 4, modelSize);
            this.h.a(-5.0F, 2.5F, 0.0F);
            this.leftSleeve = new bni(this, 48, 48);
            this.leftSleeve.a(-1.0F, -2.0F, -2.0F, 3, 12, 4, modelSize + 0.25F);
            this.leftSleeve.a(5.0F, 2.5F, 0.0F);
            this.rightSleeve = new bni(this, 40, 32);
            this.rightSleeve.a(-2.0F, -2.0F, -2.0F, 3, 12, 4, modelSize + 0.25F);
            this.rightSleeve.a(-5.0F, 2.5F, 10.0F);
        }
        else
        {
            this.i = new bni(this, 32, 48);
            this.i.a(-1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize);
            this.i.a(5.0F, 2.0F, 0.0F);
            this.leftSleeve = new bni(this, 48, 48);
            this.leftSleeve.a(-1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
            this.leftSleeve.a(5.0F, 2.0F, 0.0F);
            this.rightSleeve = new bni(this, 40, 32);
            this.rightSleeve.a(-3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
            this.rightSleeve.a(-5.0F, 2.0F, 10.0F);
        }

        // k is replaced in both variants. The pose method pairs it with leftPants, and
        // renderTabardMovementLeft reads its f.
        k = new bni(this, 16, 48);
        k.a(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize);
        k.a(1.9F, 12.0F, 0.0F);
        this.leftPants = new bni(this, 0, 48);
        this.leftPants.a(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
        this.leftPants.a(1.9F, 12.0F, 0.0F);
        this.rightPants = new bni(this, 0, 32);
        this.rightPants.a(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
        this.rightPants.a(-1.9F, 12.0F, 0.0F);
        this.jacket = new bni(this, 16, 32);
        this.jacket.a(-4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize + 0.25F);
        this.jacket.a(0.0F, 0.0F, 0.0F);
        // The tabard parts use a 128x64 texture; the previous size is restored afterwards
        int textureWidth = this.s;
        int textureHeight = this.t;
        this.s = 128;
        this.t = 64;
        this.bipedTabardFront = new bni(this, 0, 0);
        this.bipedTabardFront.a(-8F, -1F, -6F, 16, 19, 2, modelSize);
        this.bipedTabardBack = new bni(this, 48, 0);
        this.bipedTabardBack.a(-8F, -1F, 4F, 16, 24, 2, modelSize);
        this.bipedTabardTop = new bni(this, 0, 21);
        this.bipedTabardTop.a(-8F, -1F, -4F, 16, 2, 8, modelSize);

        // Flaps are placed at the lower panel edges: the back panel spans y -1 to 23 (height 24)
        // and the front -1 to 18 (height 19).
        this.bipedTabardBackRight = new bni(this, 36, 31);
        this.bipedTabardBackRight.a(0F, 0F, 0F, 7, 12, 2, modelSize);
        this.bipedTabardBackRight.a(-8F, 23F, 4F);

        this.bipedTabardBackLeft = new bni(this, 54, 31);
        // Left flaps share the right ones' placement but offset their box by 9 in x, so the right
        // spans x -8 to -1 and the left 1 to 8.
        this.bipedTabardBackLeft.a(9F, 0F, 0F, 7, 12, 2, modelSize);
        this.bipedTabardBackLeft.a(-8F, 23F, 4F);

        this.bipedTabardFrontRight = new bni(this, 0, 31);
        this.bipedTabardFrontRight.a(0F, 0F, 0F, 7, 16, 2, modelSize);
        this.bipedTabardFrontRight.a(-8F, 18F, -6F);

        this.bipedTabardFrontLeft = new bni(this, 18, 31);
        this.bipedTabardFrontLeft.a(9F, 0F, 0F, 7, 16, 2, modelSize);
        this.bipedTabardFrontLeft.a(-8F, 18F, -6F);

        this.s = textureWidth;
        this.t = textureHeight;
    }

    @Override
    public void a(sn entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The superclass draws first, and the overlays follow inside one bqg.G/bqg.H pair.
        super.a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        bqg.G();

        if (this.q)
        {
            float f = 2.0F;
            bqg.b(0.5F, 0.5F, 0.5F);
            bqg.c(0.0F, 24.0F * scale, 0.0F);
            this.leftPants.a(scale);
            this.rightPants.a(scale);
            this.leftSleeve.a(scale);
            this.rightSleeve.a(scale);
            this.jacket.a(scale);
        }
        else
        {
            // The extra 0.2 bqg.c call for entityIn.aM() applies only outside the this.q branch.
            if (entityIn.aM())
            {
                bqg.c(0.0F, 0.2F, 0.0F);
            }

            this.leftPants.a(scale);
            this.rightPants.a(scale);
            this.leftSleeve.a(scale);
            this.rightSleeve.a(scale);
            this.jacket.a(scale);
        }

        bqg.H();
    }

    public void renderEars(float scale)
    {
        // Zeroing c and d after this.a(this.e, ...) overrides what that call left in them, so
        // these two are always 0 when drawn.
        this.a(this.e, this.bipedDeadmau5Head);
        this.bipedDeadmau5Head.c = 0.0F;
        this.bipedDeadmau5Head.d = 0.0F;
        this.bipedDeadmau5Head.a(scale);
    }

    public void renderCape(float scale)
    {
        this.bipedCloak.a(scale);
    }

    @Override
    public void a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, sn entityIn)
    {
        super.a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        // Runs after the superclass pose, pairing k with leftPants, j with rightPants, i with
        // leftSleeve, h with rightSleeve and g with jacket.
        this.a(this.k, this.leftPants);
        this.a(this.j, this.rightPants);
        this.a(this.i, this.leftSleeve);
        this.a(this.h, this.rightSleeve);
        this.a(this.g, this.jacket);

        if (entityIn.aM())
        {
            this.bipedCloak.d = 2.0F;
        }
        else
        {
            this.bipedCloak.d = 0.0F;
        }
    }

    @Override
    public void a(boolean invisible)
    {
        // Overlays, cloak and ear box get the same j flag. The tabard panels are not touched by
        // this call.
        super.a(invisible);
        this.leftSleeve.j = invisible;
        this.rightSleeve.j = invisible;
        this.leftPants.j = invisible;
        this.rightPants.j = invisible;
        this.jacket.j = invisible;
        this.bipedCloak.j = invisible;
        this.bipedDeadmau5Head.j = invisible;
    }

    @Override
    public void a(float scale, sv side)
    {
        // With small arms, c is shifted by +0.5 for RIGHT or -0.5 otherwise only around the
        // c(scale) call, then shifted back.
        bni modelrenderer = this.a(side);

        if (this.smallArms)
        {
            float f = 0.5F * (side == sv.RIGHT ? 1 : -1);
            modelrenderer.c += f;
            modelrenderer.c(scale);
            modelrenderer.c -= f;
        }
        else
        {
            modelrenderer.c(scale);
        }
    }

    /**
     * Loading before and saving after are both needed: the movement methods limit each flap's
     * change relative to its current f. Without the load, every call would start from the last
     * value left on this shared model. The scale argument is also passed as partialTicks, so with
     * scale 0.0625 a flap moves at most 0.1875 per call.
     */
    public void renderTabard(sw entityLiving, float scale)
    {
        bipedTabardBackLeft.f = entityLiving.tabardBackLeftAngle;
        bipedTabardBackRight.f = entityLiving.tabardBackRightAngle;
        bipedTabardFrontLeft.f = entityLiving.tabardFrontLeftAngle;
        bipedTabardFrontRight.f = entityLiving.tabardFrontRightAngle;
        bipedTabardBack.a(scale);
        bipedTabardTop.a(scale);
        bipedTabardFront.a(scale);
        renderTabardMovementRight(scale);
        renderTabardMovementLeft(scale);
        entityLiving.tabardBackLeftAngle = bipedTabardBackLeft.f;
        entityLiving.tabardBackRightAngle = bipedTabardBackRight.f;
        entityLiving.tabardFrontLeftAngle = bipedTabardFrontLeft.f;
        entityLiving.tabardFrontRightAngle = bipedTabardFrontRight.f;
    }

    /**
     * The back flap follows 1.1 times j.f, but it can drop by at most 3*partialTicks per call and never
     * below limit. Example with n unset, partialTicks 0.1, previous 1.0, j.f 0.5: max(0.55, 0.7) gives
     * 0.7. The front flap is capped at frontLimit.
     */
    public void renderTabardMovementRight(float partialTicks)
    {
        float limit = 0.0F;
        float frontLimit = 0F;

        // When this.n is set, the back flap's floor drops to -π/6, the front flap's cap rises to
        // π/6, and the front flap's p becomes -0.16.
        if (this.n)
        {
            limit -= (float)(Math.PI / 6.0D);
            frontLimit += (float)(Math.PI / 6.0D);
            bipedTabardFrontRight.p = -0.16F;
        }
        else
        {
            bipedTabardFrontRight.p = 0F;
        }

        bipedTabardBackRight.f = Math.max(j.f * 1.1F + limit, bipedTabardBackRight.f - partialTicks * 3);

        if (bipedTabardBackRight.f < limit)
        {
            bipedTabardBackRight.f = limit;
        }

        // The front flap follows j.f*1.1 - frontLimit but may rise by at most 3*partialTicks per
        // call. For example, with n unset, partialTicks 0.1, previous -1.0 and j.f 0.5, min(0.55,
        // -0.7) gives -0.7.
        bipedTabardFrontRight.f = Math.min(j.f * 1.1F - frontLimit, bipedTabardFrontRight.f + partialTicks * 3);

        if (bipedTabardFrontRight.f > frontLimit)
        {
            bipedTabardFrontRight.f = frontLimit;
        }

        // Drawn only after both angles are final for this call.
        bipedTabardBackRight.a(partialTicks);
        bipedTabardFrontRight.a(partialTicks);
    }

    /**
     * Same rules and limits as the right side, driven by k.f instead of j.f for the two left
     * flaps.
     */
    public void renderTabardMovementLeft(float partialTicks)
    {
        float limit = 0.0F;
        float frontLimit = 0F;

        if (this.n)
        {
            limit -= (float)(Math.PI / 6.0D);
            frontLimit += (float)(Math.PI / 6.0D);
            bipedTabardFrontLeft.p = -0.16F;
        }
        else
        {
            bipedTabardFrontLeft.p = 0F;
        }

        bipedTabardBackLeft.f = Math.max(k.f * 1.1F + limit, bipedTabardBackLeft.f - partialTicks * 3);

        if (bipedTabardBackLeft.f < limit)
        {
            bipedTabardBackLeft.f = limit;
        }

        bipedTabardFrontLeft.f = Math.min(k.f * 1.1F - frontLimit, bipedTabardFrontLeft.f + partialTicks * 3);

        if (bipedTabardFrontLeft.f > frontLimit)
        {
            bipedTabardFrontLeft.f = frontLimit;
        }

        bipedTabardBackLeft.a(partialTicks);
        bipedTabardFrontLeft.a(partialTicks);
    }
}
