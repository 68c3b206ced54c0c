package unnamed;

/** Stand-in for the game's Rotation (aqi), Minecraft 1.11 client: only what the project calls. */
public enum aqi {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
}
