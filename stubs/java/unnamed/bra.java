package unnamed;

/** Stand-in for the game's BlockRendererDispatcher (bra), Minecraft 1.11 client: only what the project calls. */
public class bra
{
	private final BlockModelRenderer renderer = new BlockModelRenderer();

	public BlockModelRenderer b()
	{
		return this.renderer;
	}

	public IBakedModel a(atl state)
	{
		return null;
	}
}
