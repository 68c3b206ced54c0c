package unnamed;

/** Stand-in for the game's ItemArmor (adp), Minecraft 1.11 client: only what the project calls. */
public class adp extends afh {
	public final ss c;
	public final int f;
	private final a material;

	/**
	 * Unlike the game, no durability is taken from the material; only the stack size of one is
	 * set.
	 */
	public adp(a material, int renderIndex, ss slot) { this.material = material; this.f = renderIndex; this.c = slot; d(1); }

	public a d() { return material; }
	public int c(afj stack) { return material == a.LEATHER ? 0xA06540 : 0xFFFFFF; }

	public enum a {
		LEATHER("leather"), CHAIN("chainmail"), IRON("iron"), GOLD("gold"), DIAMOND("diamond"), OBSI("obsi");
		private final String name;
		a(String name) { this.name = name; }
		public String d() { return name; }
		public static a fromName(String name) {
			for (a m : values()) if (m.name().equalsIgnoreCase(name) || m.name.equalsIgnoreCase(name)) return m;
			return null;
		}
	}
}
