package unnamed;

/** Stand-in for the game's ModelBiped (bln), Minecraft 1.11 client, with the mod's additions (mount, custom arm angles): only what the project calls; poses its parts (held-item, riding and custom arm poses) and renders them (the parts here have no boxes). */
public class bln extends blv
{
	public bni e;
	public bni f;
	public bni g;
	public bni h;
	public bni i;
	public bni j;
	public bni k;
	public a l = a.EMPTY;
	public a m = a.EMPTY;
	public boolean n;
	public boolean isRidingMinefieldMount;
	public int minefieldMontureHandLevel;
	public int leftArmCustomRotation;
	public int rightArmCustomRotation;
	public boolean leftItemInFrontOf;
	public boolean rightItemInFrontOf;

	public static enum a
	{
		EMPTY, ITEM, BLOCK, BOW_AND_ARROW, CUSTOM
	}

	public bln(float modelSize)
	{
		this(modelSize, 0.0F, 64, 32);
	}

	public bln(float modelSize, float yOffset, int textureWidth, int textureHeight)
	{
		this.s = textureWidth;
		this.t = textureHeight;
		this.e = this.part(0.0F, yOffset);
		this.f = this.part(0.0F, yOffset);
		this.g = this.part(0.0F, yOffset);
		this.h = this.part(-5.0F, 2.0F + yOffset);
		this.i = this.part(5.0F, 2.0F + yOffset);
		this.i.i = true;
		this.j = this.part(-1.9F, 12.0F + yOffset);
		this.k = this.part(1.9F, 12.0F + yOffset);
		this.k.i = true;
	}

	private bni part(float x, float y)
	{
		bni part = new bni(this);
		part.a(x, y, 0.0F);
		return part;
	}

	@Override
	public void a(sn entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		bqg.G();

		// The game's draws a child model with a larger head on a half-size body; this stub renders
		// every part at one scale.
		if (this.n)
		{
			bqg.c(0.0F, 0.2F, 0.0F);
		}

		this.e.a(scale);
		this.g.a(scale);
		this.h.a(scale);
		this.i.a(scale);
		this.j.a(scale);
		this.k.a(scale);
		this.f.a(scale);
		bqg.H();
	}

	@Override
	public void a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, sn entity)
	{
		this.e.g = netHeadYaw * 0.017453292F;
		this.e.f = headPitch * 0.017453292F;
		this.h.f = ot.b(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		this.i.f = ot.b(limbSwing * 0.6662F) * limbSwingAmount;
		this.j.f = ot.b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.k.f = ot.b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.h.g = this.h.h = this.i.g = this.i.h = this.j.g = this.j.h = this.k.g = this.k.h = 0.0F;

		// The game's pose adds idle arm sway, the attack swing, the sneaking crouch and the bow
		// aim; this stub leaves them out.
		if (this.p || this.isRidingMinefieldMount)
		{
			this.h.f += -((float)Math.PI / 5F);
			this.i.f += -((float)Math.PI / 5F);
			this.j.f = this.k.f = -1.4137167F;
			this.j.g = (float)Math.PI / 10F;
			this.k.g = -(float)Math.PI / 10F;
			this.j.h = 0.07853982F;
			this.k.h = -0.07853982F;
		}

		this.pose(this.i, this.l, this.leftArmCustomRotation, 1.0F);
		this.pose(this.h, this.m, this.rightArmCustomRotation, -1.0F);
		a(this.e, this.f);
	}

	/** Held-item poses as the game's; CUSTOM raises the arm forward by the given angle in degrees. */
	private void pose(bni arm, a pose, int customRotation, float side)
	{
		if (pose == a.BLOCK)
		{
			arm.f = arm.f * 0.5F - 0.9424779F;
			arm.g = side * 0.5235988F;
		}
		else if (pose == a.ITEM)
		{
			arm.f = arm.f * 0.5F - ((float)Math.PI / 10F);
		}
		else if (pose == a.CUSTOM)
		{
			arm.f = -customRotation * 0.017453292F;
		}
	}

	@Override
	public void a(blv model)
	{
		super.a(model);

		if (model instanceof bln)
		{
			this.l = ((bln)model).l;
			this.m = ((bln)model).m;
			this.n = ((bln)model).n;
		}
	}

	public void a(boolean visible)
	{
		this.e.j = this.f.j = this.g.j = this.h.j = this.i.j = this.j.j = this.k.j = visible;
	}

	public void a(float scale, sv side)
	{
		// bni's c is empty here; the game's postRender moves and turns the matrix to the arm.
		this.a(side).c(scale);
	}

	protected bni a(sv side)
	{
		return side == sv.LEFT ? this.i : this.h;
	}

	public void postRenderLeftArm(float scale)
	{
		this.a(scale, sv.LEFT);
	}
}
