package unnamed;

/** Stand-in for the game's BlockModelRenderer (the project never names it), Minecraft 1.11 client: only what the project calls; traces the block state it is asked to draw (bqg.drawn). */
public class BlockModelRenderer
{
	public boolean a(ajw world, IBakedModel model, atl state, co pos, bpy buffer, boolean checkSides)
	{
		bqg.trace("block " + state);
		return false;
	}
}
