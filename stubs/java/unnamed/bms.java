package unnamed;

/** Stand-in for the game's PositionTextureVertex (bms), Minecraft 1.11 client: only what the project calls. */
public class bms
{
	public bdw a;
	public float b;
	public float c;

	public bms(bdw position, float u, float v)
	{
		this.a = position;
		this.b = u;
		this.c = v;
	}

	public bms a(float u, float v)
	{
		return new bms(this.a, u, v);
	}
}
