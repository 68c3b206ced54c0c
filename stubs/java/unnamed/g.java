package unnamed;

/** Stand-in for the game's ChatAllowedCharacters (g), Minecraft 1.11 client: only what the project calls. */
public class g {
	public static boolean a(char c) { return c != 167 && c >= ' ' && c != 127; }
}
