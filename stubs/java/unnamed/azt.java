package unnamed;

import fr.zalrabex.block.MapColorName;

/** Stand-in for the game's MapColor (azt), Minecraft 1.11 client: only what the project calls. */
public class azt {
	@MapColorName(name = "AIR") public static final azt b = new azt(0);
	@MapColorName(name = "GRASS") public static final azt c = new azt(8368696);
	@MapColorName(name = "SAND") public static final azt d = new azt(16247203);
	@MapColorName(name = "CLOTH") public static final azt e = new azt(13092807);
	@MapColorName(name = "TNT") public static final azt f = new azt(16711680);
	@MapColorName(name = "ICE") public static final azt g = new azt(10526975);
	@MapColorName(name = "IRON") public static final azt h = new azt(10987431);
	@MapColorName(name = "FOLIAGE") public static final azt i = new azt(31744);
	@MapColorName(name = "SNOW") public static final azt j = new azt(16777215);
	@MapColorName(name = "CLAY") public static final azt k = new azt(10791096);
	@MapColorName(name = "DIRT") public static final azt l = new azt(9923917);
	@MapColorName(name = "STONE") public static final azt m = new azt(7368816);
	@MapColorName(name = "WATER") public static final azt n = new azt(4210943);
	@MapColorName(name = "WOOD") public static final azt o = new azt(9402184);
	@MapColorName(name = "QUARTZ") public static final azt p = new azt(16776437);
	@MapColorName(name = "ADOBE") public static final azt q = new azt(14188339);
	@MapColorName(name = "MAGENTA") public static final azt r = new azt(11685080);
	@MapColorName(name = "LIGHT_BLUE") public static final azt s = new azt(6724056);
	@MapColorName(name = "YELLOW") public static final azt t = new azt(15066419);
	@MapColorName(name = "LIME") public static final azt u = new azt(8375321);
	@MapColorName(name = "PINK") public static final azt v = new azt(15892389);
	@MapColorName(name = "GRAY") public static final azt w = new azt(5000268);
	@MapColorName(name = "SILVER") public static final azt x = new azt(10066329);
	@MapColorName(name = "CYAN") public static final azt y = new azt(5013401);
	@MapColorName(name = "PURPLE") public static final azt z = new azt(8339378);
	@MapColorName(name = "BLUE") public static final azt A = new azt(3361970);
	@MapColorName(name = "BROWN") public static final azt B = new azt(6704179);
	@MapColorName(name = "GREEN") public static final azt C = new azt(6717235);
	@MapColorName(name = "RED") public static final azt D = new azt(10040115);
	@MapColorName(name = "BLACK") public static final azt E = new azt(1644825);
	@MapColorName(name = "GOLD") public static final azt F = new azt(16445005);
	@MapColorName(name = "DIAMOND") public static final azt G = new azt(6085589);
	@MapColorName(name = "LAPIS") public static final azt H = new azt(4882687);
	@MapColorName(name = "EMERALD") public static final azt I = new azt(55610);
	@MapColorName(name = "OBSIDIAN") public static final azt J = new azt(8476209);
	@MapColorName(name = "NETHERRACK") public static final azt K = new azt(7340544);

	/**
	 * Not final here, unlike the game's colour value field.
	 */
	public int L;

	/**
	 * Only the colour value is kept; the game's map colour also takes an index and registers
	 * itself in a fixed colour table, which this stub lacks.
	 */
	private azt(int color) { L = color; }
}
