package unnamed;

/** Stand-in for the game's BlockPressurePlate, Minecraft 1.11 client: only what the project calls. */
public class BlockPressurePlate {
	public static enum Sensitivity { EVERYTHING, MOBS }
}
