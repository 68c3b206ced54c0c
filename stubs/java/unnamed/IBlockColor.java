package unnamed;

/** Stand-in for the game's IBlockColor, Minecraft 1.11 client: only what the project calls. */
public interface IBlockColor {
	int colorMultiplier(atl state, ajw world, co pos, int tintIndex);
}
