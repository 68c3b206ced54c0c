package unnamed;

/** Stand-in for the game's ColorizerGrass, Minecraft 1.11 client (no colour map texture: a fixed colour): only what the project calls. */
public class ColorizerGrass {
	public static int getGrassColor(double temperature, double rainfall) { return 0x91BD59; }
}
