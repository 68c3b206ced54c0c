package unnamed;

/** Stand-in for the game's ParticleSmokeNormal (boq) and its factory, Minecraft 1.11 client: only what the project calls. */
public class boq extends bou
{
	protected boq(ajs world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	public static class a
	{
		public bou a(int particleId, ajs world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters)
		{
			return new boq(world, x, y, z);
		}
	}
}
