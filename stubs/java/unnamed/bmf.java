package unnamed;

/** Stand-in for the game's shield-like model bmf: one plate, Minecraft 1.11 client: only what the project calls; draws nothing. */
public class bmf extends blv
{
	public final bni a = new bni(this, 0, 0);

	public bmf(int x, int y, int z)
	{
	}
}
