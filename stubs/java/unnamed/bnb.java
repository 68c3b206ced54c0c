package unnamed;

/** Stand-in for the game's ModelZombie (bnb), Minecraft 1.11 client: only what the project calls; draws nothing. */
public class bnb extends bln
{
	public bnb()
	{
		super(0.0F, 0.0F, 64, 64);
	}
}
