package unnamed;

/** Stand-in for the game's OpenGlHelper (cdb), Minecraft 1.11 client: only what the project calls. */
public class cdb {
	public static int q = 33984;
	public static int r = 33985;

	public static void a(int target, float x, float y) {}
}
