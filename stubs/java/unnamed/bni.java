package unnamed;

/** Stand-in for the game's ModelRenderer (bni), Minecraft 1.11 client: only what the project calls; keeps rotation points, angles and flags; a visible part traces its model (bqg.drawn). */
public class bni
{
	public float c;
	public float d;
	public float e;
	public float f;
	public float g;
	public float h;
	public boolean i;
	public boolean j = true;
	public float p;
	private final blv model;

	public bni(blv model)
	{
		this.model = model;
	}

	public bni(blv model, int u, int v)
	{
		this.model = model;
	}

	public bni a(int u, int v)
	{
		return this;
	}

	public bni b(int width, int height)
	{
		return this;
	}

	public bni a(float x, float y, float z, int width, int height, int depth)
	{
		return this;
	}

	public void a(float x, float y, float z, int width, int height, int depth, float delta) {}

	public void a(float x, float y, float z)
	{
		this.c = x;
		this.d = y;
		this.e = z;
	}

	public void a(bni child) {}

	public void a(float scale)
	{
		if (this.j)
			bqg.trace("model " + this.model.getClass().getSimpleName());
	}

	public void b(float scale)
	{
		this.a(scale);
	}

	public void c(float scale) {}
}
