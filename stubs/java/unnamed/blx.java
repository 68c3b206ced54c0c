package unnamed;

/** Stand-in for the game's ModelPig (blx), Minecraft 1.11 client: only what the project calls. */
public class blx extends QuadrupedModel
{
	public blx()
	{
		super(6, 0.0F);
	}
}
