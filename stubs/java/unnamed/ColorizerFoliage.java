package unnamed;

/** Stand-in for the game's ColorizerFoliage, Minecraft 1.11 client (no colour map texture: a fixed colour): only what the project calls. */
public class ColorizerFoliage {
	public static int getFoliageColor(double temperature, double rainfall) { return 0x77AB2F; }
	public static int getFoliageColorPine() { return 6396257; }
	public static int getFoliageColorBirch() { return 8431445; }
	public static int getFoliageColorBasic() { return 4764952; }
}
