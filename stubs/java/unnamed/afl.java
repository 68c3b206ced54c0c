package unnamed;

/** Stand-in for the game's Items (afl), Minecraft 1.11 client: only what the project calls. */
public class afl {
	public static final afh BOWL = register(281, "bowl", new afh());
	public static final afh BRICK = register(336, "brick", new afh());
	public static final afh CLAY_BALL = register(337, "clay_ball", new afh());
	public static final afh bm = register(359, "shears", new afh().d(1).e(238));

	private static afh register(int id, String name, afh item) {
		afh.a(id, "minecraft:" + name, item);
		return item;
	}
}
