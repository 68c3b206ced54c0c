package unnamed;

/** Stand-in for the game's Particle (bou), Minecraft 1.11 client: only what the project calls; draws nothing. */
public class bou
{
	protected bou(ajs world, double x, double y, double z) {}

	public float red = 1.0F, green = 1.0F, blue = 1.0F;

	public void a(float red, float green, float blue) { this.red = red; this.green = green; this.blue = blue; }
}
