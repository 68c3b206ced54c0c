package unnamed;

/** Stand-in for the game's HiddenItemsConfig (added with the mod), Minecraft 1.11 client: only what the project calls. */
public class HiddenItemsConfig {
	public static boolean viewHidden;
}
