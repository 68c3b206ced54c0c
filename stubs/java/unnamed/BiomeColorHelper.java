package unnamed;

/** Stand-in for the game's BiomeColorHelper, Minecraft 1.11 client (plains biome everywhere): only what the project calls. */
public class BiomeColorHelper {
	public static int getGrassColorAtPos(ajw world, co pos) { return ColorizerGrass.getGrassColor(0.8D, 0.4D); }
	public static int getFoliageColorAtPos(ajw world, co pos) { return ColorizerFoliage.getFoliageColor(0.8D, 0.4D); }
}
