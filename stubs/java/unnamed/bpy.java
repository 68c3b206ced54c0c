package unnamed;

/** Stand-in for the game's VertexBuffer (bpy), Minecraft 1.11 client: only what the project calls; counts the vertices it is given. */
public class bpy
{
	public int vertices;

	public void a(int glMode, bzh format)
	{
		this.vertices = 0;
	}

	public bpy b(double x, double y, double z)
	{
		return this;
	}

	public bpy a(double u, double v)
	{
		return this;
	}

	public bpy b(int red, int green, int blue, int alpha)
	{
		return this;
	}

	public bpy c(float x, float y, float z)
	{
		return this;
	}

	public void c(double x, double y, double z) {}

	public void d()
	{
		this.vertices++;
	}
}
