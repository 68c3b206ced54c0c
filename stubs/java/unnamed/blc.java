package unnamed;

/** Stand-in for the game's ModelCow (blc), Minecraft 1.11 client: only what the project calls. */
public class blc extends QuadrupedModel
{
	public blc()
	{
		super(12, 0.0F);
	}
}
