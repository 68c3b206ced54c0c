package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's ModelRenderer (bni), Minecraft 1.11 client: only what the project calls; keeps rotation points, angles and flags, builds its boxes as the game's ModelBox does (eight bms, six TexturedQuads) and, while visible, draws them and its children into the vertex buffer at its rotation point (angles are not applied). */
public class bni
{
	public float a;
	public float b;
	public float c;
	public float d;
	public float e;
	public float f;
	public float g;
	public float h;
	public boolean i;
	public boolean j = true;
	public float p;
	private final List<TexturedQuad> quads = new ArrayList<TexturedQuad>();
	private final List<bni> children = new ArrayList<bni>();
	private int u;
	private int v;

	public bni(blv model)
	{
		this.b(model.s, model.t);
	}

	public bni(blv model, int u, int v)
	{
		this(model);
		this.a(u, v);
	}

	public bni a(int u, int v)
	{
		this.u = u;
		this.v = v;
		return this;
	}

	public bni b(int width, int height)
	{
		this.a = width;
		this.b = height;
		return this;
	}

	public bni a(float x, float y, float z, int width, int height, int depth)
	{
		this.a(x, y, z, width, height, depth, 0.0F);
		return this;
	}

	/** The game's ModelBox: the corners grown by delta (x sides swapped when mirrored), six faces textured from the offset. */
	public void a(float x, float y, float z, int dx, int dy, int dz, float delta)
	{
		float x2 = x + dx + delta, y2 = y + dy + delta, z2 = z + dz + delta;
		x -= delta;
		y -= delta;
		z -= delta;
		if (this.i)
		{
			float swap = x2;
			x2 = x;
			x = swap;
		}
		bms v7 = new bms(new bdw(x, y, z), 0, 0), v0 = new bms(new bdw(x2, y, z), 0, 8), v1 = new bms(new bdw(x2, y2, z), 8, 8), v2 = new bms(new bdw(x, y2, z), 8, 0);
		bms v3 = new bms(new bdw(x, y, z2), 0, 0), v4 = new bms(new bdw(x2, y, z2), 0, 8), v5 = new bms(new bdw(x2, y2, z2), 8, 8), v6 = new bms(new bdw(x, y2, z2), 8, 0);
		int u = this.u, v = this.v;
		this.quad(new bms[] { v4, v0, v1, v5 }, u + dz + dx, v + dz, u + dz + dx + dz, v + dz + dy);
		this.quad(new bms[] { v7, v3, v6, v2 }, u, v + dz, u + dz, v + dz + dy);
		this.quad(new bms[] { v4, v3, v7, v0 }, u + dz, v, u + dz + dx, v + dz);
		this.quad(new bms[] { v1, v2, v6, v5 }, u + dz + dx, v + dz, u + dz + dx + dx, v);
		this.quad(new bms[] { v0, v7, v2, v1 }, u + dz, v + dz, u + dz + dx, v + dz + dy);
		this.quad(new bms[] { v3, v4, v5, v6 }, u + dz + dx + dz, v + dz, u + dz + dx + dz + dx, v + dz + dy);
	}

	private void quad(bms[] vertices, int u1, int v1, int u2, int v2)
	{
		TexturedQuad quad = new TexturedQuad(vertices, u1, v1, u2, v2, this.a, this.b);
		if (this.i)
			quad.reverse();
		this.quads.add(quad);
	}

	public void a(float x, float y, float z)
	{
		this.c = x;
		this.d = y;
		this.e = z;
	}

	public void a(bni child)
	{
		this.children.add(child);
	}

	public void a(float scale)
	{
		this.render(scale, 0.0D, 0.0D, 0.0D);
	}

	/** The quads at the rotation point (and offset p) moved by the parent's, then the children. */
	private void render(float scale, double x, double y, double z)
	{
		if (!this.j)
			return;
		x += this.c * scale;
		y += this.d * scale + this.p;
		z += this.e * scale;
		bpy buffer = bqs.a().c();
		buffer.c(x, y, z);
		for (TexturedQuad quad : this.quads)
			quad.draw(buffer, scale);
		buffer.c(0.0D, 0.0D, 0.0D);
		for (bni child : this.children)
			child.render(scale, x, y, z);
	}

	public void b(float scale)
	{
		this.a(scale);
	}

	public void c(float scale) {}
}
