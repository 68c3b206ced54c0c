package unnamed;

/** Stand-in for the game's ModelBiped (bln), Minecraft 1.11 client, with the mod's additions (mount, custom arm angles): only what the project calls; keeps parts and poses, draws nothing. */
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
		a(this.e, this.f);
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
