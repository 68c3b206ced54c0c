package unnamed;

/** Stand-in for the game's ModelLlama (bls), Minecraft 1.11 client: only what the project calls. */
public class bls extends QuadrupedModel
{
	public bls(float modelSize)
	{
		super(15, modelSize);
	}
}
