package unnamed;

import fr.zalrabex.block.MapColorName;

/** Stand-in for the game's MapColor (azt), Minecraft 1.11 client: only what the project calls. */
public class azt {
	@MapColorName(name = "AIR") public static final azt a = new azt();
	@MapColorName(name = "GRASS") public static final azt b = new azt();
	@MapColorName(name = "SAND") public static final azt c = new azt();
	@MapColorName(name = "CLOTH") public static final azt d = new azt();
	@MapColorName(name = "TNT") public static final azt e = new azt();
	@MapColorName(name = "ICE") public static final azt f = new azt();
	@MapColorName(name = "IRON") public static final azt g = new azt();
	@MapColorName(name = "FOLIAGE") public static final azt h = new azt();
	@MapColorName(name = "SNOW") public static final azt i = new azt();
	@MapColorName(name = "CLAY") public static final azt j = new azt();
	@MapColorName(name = "DIRT") public static final azt k = new azt();
	@MapColorName(name = "STONE") public static final azt l = new azt();
	@MapColorName(name = "WATER") public static final azt m = new azt();
	@MapColorName(name = "WOOD") public static final azt n = new azt();
	@MapColorName(name = "QUARTZ") public static final azt o = new azt();
	@MapColorName(name = "ADOBE") public static final azt p = new azt();
	@MapColorName(name = "MAGENTA") public static final azt q = new azt();
	@MapColorName(name = "LIGHT_BLUE") public static final azt r = new azt();
	@MapColorName(name = "YELLOW") public static final azt s = new azt();
	@MapColorName(name = "LIME") public static final azt t = new azt();
	@MapColorName(name = "PINK") public static final azt u = new azt();
	@MapColorName(name = "GRAY") public static final azt v = new azt();
	@MapColorName(name = "SILVER") public static final azt w = new azt();
	@MapColorName(name = "CYAN") public static final azt x = new azt();
	@MapColorName(name = "PURPLE") public static final azt y = new azt();
	@MapColorName(name = "BLUE") public static final azt z = new azt();
	@MapColorName(name = "BROWN") public static final azt A = new azt();
	@MapColorName(name = "GREEN") public static final azt B = new azt();
	@MapColorName(name = "RED") public static final azt C = new azt();
	@MapColorName(name = "BLACK") public static final azt D = new azt();
	@MapColorName(name = "GOLD") public static final azt E = new azt();
	@MapColorName(name = "DIAMOND") public static final azt F = new azt();
	@MapColorName(name = "LAPIS") public static final azt G = new azt();
	@MapColorName(name = "EMERALD") public static final azt H = new azt();
	@MapColorName(name = "OBSIDIAN") public static final azt I = new azt();
	@MapColorName(name = "NETHERRACK") public static final azt J = new azt();

}
