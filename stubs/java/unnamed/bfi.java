package unnamed;

/** Stand-in for the game's Gui (bfi), Minecraft 1.11 client: only what the project calls. */
public class bfi {
	protected float e;

	public static void a(int left, int top, int right, int bottom, int color) {}

	public static void a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {}

	public static void a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {}

	public void b(int x, int y, int textureX, int textureY, int width, int height) {}

	public void a(bfg font, String text, int x, int y, int color) {}
}
