package unnamed;

/** Stand-in for the game's EnumHandSide (sv), Minecraft 1.11 client: only what the project calls. */
public enum sv {
	LEFT, RIGHT
}
