package unnamed;

import fr.zalrabex.block.MaterialName;

/** Stand-in for the game's Material (azs), Minecraft 1.11 client: only what the project calls. */
public class azs {
	@MaterialName(name = "AIR") public static final azs a = new azs(azt.b, "r");
	@MaterialName(name = "GRASS") public static final azs b = new azs(azt.c, "s");
	@MaterialName(name = "GROUND") public static final azs c = new azs(azt.l, "s");
	@MaterialName(name = "WOOD") public static final azs d = new azs(azt.o, "sf");
	@MaterialName(name = "ROCK") public static final azs e = new azs(azt.m, "st");
	@MaterialName(name = "IRON") public static final azs f = new azs(azt.h, "st");
	@MaterialName(name = "ANVIL") public static final azs g = new azs(azt.h, "stb");
	@MaterialName(name = "WATER") public static final azs h = new azs(azt.n, "lrd");
	@MaterialName(name = "LAVA") public static final azs i = new azs(azt.f, "lrd");
	@MaterialName(name = "LEAVES") public static final azs j = new azs(azt.i, "sxfd");
	@MaterialName(name = "PLANTS") public static final azs k = new azs(azt.i, "d");
	@MaterialName(name = "VINE") public static final azs l = new azs(azt.i, "rfd");
	@MaterialName(name = "SPONGE") public static final azs m = new azs(azt.t, "s");
	@MaterialName(name = "CLOTH") public static final azs n = new azs(azt.e, "sf");
	@MaterialName(name = "FIRE") public static final azs o = new azs(azt.b, "rd");
	@MaterialName(name = "SAND") public static final azs p = new azs(azt.d, "s");
	@MaterialName(name = "CIRCUITS") public static final azs q = new azs(azt.b, "d");
	@MaterialName(name = "CARPET") public static final azs r = new azs(azt.e, "f");
	@MaterialName(name = "GLASS") public static final azs s = new azs(azt.b, "sx");
	@MaterialName(name = "REDSTONE_LIGHT") public static final azs t = new azs(azt.b, "s");
	@MaterialName(name = "TNT") public static final azs u = new azs(azt.f, "sxf");
	@MaterialName(name = "CORAL") public static final azs v = new azs(azt.i, "sd");
	@MaterialName(name = "ICE") public static final azs w = new azs(azt.g, "sx");
	@MaterialName(name = "PACKED_ICE") public static final azs x = new azs(azt.g, "s");
	@MaterialName(name = "SNOW") public static final azs y = new azs(azt.j, "rxtd");
	@MaterialName(name = "CRAFTED_SNOW") public static final azs z = new azs(azt.j, "st");
	@MaterialName(name = "CACTUS") public static final azs A = new azs(azt.i, "sxd");
	@MaterialName(name = "CLAY") public static final azs B = new azs(azt.k, "s");
	@MaterialName(name = "GOURD") public static final azs C = new azs(azt.i, "sd");
	@MaterialName(name = "DRAGON_EGG") public static final azs D = new azs(azt.i, "sd");
	@MaterialName(name = "PORTAL") public static final azs E = new azs(azt.b, "b");
	@MaterialName(name = "CAKE") public static final azs F = new azs(azt.b, "sd");
	/**
	 * Without s, a() is false for web, yet the game's web material is solid and only its
	 * blocksMovement() returns false.
	 */
	@MaterialName(name = "WEB") public static final azs G = new azs(azt.e, "td");
	@MaterialName(name = "PISTON") public static final azs H = new azs(azt.m, "sb");
	@MaterialName(name = "BARRIER") public static final azs I = new azs(azt.b, "stb");
	@MaterialName(name = "STRUCTURE_VOID") public static final azs J = new azs(azt.b, "r");
	@MaterialName(name = "WATERPLANTS") public static final azs WATERPLANTS = new azs(azt.n, "d");
	@MaterialName(name = "MAGIC") public static final azs MAGIC = new azs(azt.b, "s");

	private final azt color;
	private final String flags;

	// flags: s solid (blocks movement), l liquid, r replaceable, x translucent, f flammable, t needs a tool, d destroyed / b blocked when pushed.
	public azs(azt color, String flags) {
		this.color = color;
		this.flags = flags;
	}

	public boolean a() { return flags.indexOf('s') >= 0; }
	public boolean j() { return flags.indexOf('r') >= 0; }
	public boolean k() { return a() && flags.indexOf('x') < 0; }
	public azt r() { return color; }
	public boolean isLiquid() { return flags.indexOf('l') >= 0; }
	public boolean blocksMovement() { return a(); }
	public boolean isFlammable() { return flags.indexOf('f') >= 0; }
	public boolean isToolNotRequired() { return flags.indexOf('t') < 0; }
	public EnumPushReaction getPushReaction() { return flags.indexOf('d') >= 0 ? EnumPushReaction.DESTROY : flags.indexOf('b') >= 0 ? EnumPushReaction.BLOCK : EnumPushReaction.NORMAL; }
}
