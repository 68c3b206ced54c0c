package unnamed;

/** Stand-in for the game's ModelBase (blv), Minecraft 1.11 client: only what the project calls; keeps the pose data, draws nothing. */
public class blv
{
	public float o;
	public boolean p;
	public boolean q = true;
	public int s = 64;
	public int t = 32;

	public void a(sn entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

	public void a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, sn entity) {}

	public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks) {}

	public void a(blv model)
	{
		this.o = model.o;
		this.p = model.p;
		this.q = model.q;
	}

	public static void a(bni source, bni dest)
	{
		dest.f = source.f;
		dest.g = source.g;
		dest.h = source.h;
		dest.c = source.c;
		dest.d = source.d;
		dest.e = source.e;
	}
}
