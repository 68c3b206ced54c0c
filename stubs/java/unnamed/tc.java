package unnamed;

/** Stand-in for the game's MoverType (tc), Minecraft 1.11 client: only what the project calls. */
public enum tc {
	SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
