package unnamed;

/** Stand-in for the game's EnumDyeColor (aem), Minecraft 1.11 client: only what the project calls. */
public enum aem implements ox {
	WHITE("white", azt.j), ORANGE("orange", azt.q), MAGENTA("magenta", azt.r), LIGHT_BLUE("light_blue", azt.s),
	YELLOW("yellow", azt.t), LIME("lime", azt.u), PINK("pink", azt.v), GRAY("gray", azt.w), SILVER("silver", azt.x),
	CYAN("cyan", azt.y), PURPLE("purple", azt.z), BLUE("blue", azt.A), BROWN("brown", azt.B), GREEN("green", azt.C),
	RED("red", azt.D), BLACK("black", azt.E);
	private final String name;
	private final azt mapColor;

	aem(String name, azt mapColor) { this.name = name; this.mapColor = mapColor; }

	public int b() { return ordinal(); }
	public azt e() { return mapColor; }
	public static aem a(int meta) { return meta < 0 || meta >= values().length ? WHITE : values()[meta]; }
	@Override
	public String m() { return name; }
	/**
	 * Gives the registry-style name, so light_blue here, where the game gives lightBlue.
	 */
	@Override
	public String toString() { return name; }
}
