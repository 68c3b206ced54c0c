package unnamed;

/** Stand-in for the game's EnumPlayerModelParts (aaz), Minecraft 1.11 client: only what the project calls. */
public enum aaz {
	CAPE, JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, HAT
}
