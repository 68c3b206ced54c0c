package unnamed;

/** Stand-in for the game's BlockRenderLayer (ajk), Minecraft 1.11 client: only what the project calls. */
public enum ajk {
	SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT
}
