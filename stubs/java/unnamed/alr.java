package unnamed;

/** Stand-in for the game's BlockBeacon (alr), Minecraft 1.11 client: only what the project calls. */
public class alr {
	public static void c(ajs world, co pos) { }
}
