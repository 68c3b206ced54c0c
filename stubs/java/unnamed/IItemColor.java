package unnamed;

/** Stand-in for the game's IItemColor, Minecraft 1.11 client: only what the project calls. */
public interface IItemColor {
	int getColorFromItemstack(afj stack, int tintIndex);
}
