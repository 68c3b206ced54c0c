package unnamed;

/** Stand-in for the game's EnumHand (ri), Minecraft 1.11 client: only what the project calls. */
public enum ri {
	MAIN_HAND, OFF_HAND
}
