package unnamed;

/** Stand-in for the game's BlockModelRenderer (the project never names it), Minecraft 1.11 client: only what the project calls; draws nothing. */
public class BlockModelRenderer
{
	public boolean a(ajw world, IBakedModel model, atl state, co pos, bpy buffer, boolean checkSides)
	{
		return false;
	}
}
