package unnamed;

import fr.zalrabex.block.MaterialName;

/** Stand-in for the game's Material (azs), Minecraft 1.11 client: only what the project calls. */
public class azs {
	@MaterialName(name = "AIR") public static final azs a = new azs(azt.a, false, false, true, false);
	@MaterialName(name = "GRASS") public static final azs b = new azs(azt.b, true, false, false, true);
	@MaterialName(name = "GROUND") public static final azs c = new azs(azt.k, true, false, false, true);
	@MaterialName(name = "WOOD") public static final azs d = new azs(azt.n, true, false, false, true);
	@MaterialName(name = "ROCK") public static final azs e = new azs(azt.l, true, false, false, true);
	@MaterialName(name = "IRON") public static final azs f = new azs(azt.g, true, false, false, true);
	@MaterialName(name = "ANVIL") public static final azs g = new azs(azt.g, true, false, false, true);
	@MaterialName(name = "WATER") public static final azs h = new azs(azt.m, false, true, true, false);
	@MaterialName(name = "LAVA") public static final azs i = new azs(azt.e, false, true, true, false);
	@MaterialName(name = "LEAVES") public static final azs j = new azs(azt.h, true, false, false, false);
	@MaterialName(name = "PLANTS") public static final azs k = new azs(azt.h, false, false, false, false);
	@MaterialName(name = "VINE") public static final azs l = new azs(azt.h, false, false, true, false);
	@MaterialName(name = "SPONGE") public static final azs m = new azs(azt.s, true, false, false, true);
	@MaterialName(name = "CLOTH") public static final azs n = new azs(azt.d, true, false, false, true);
	@MaterialName(name = "FIRE") public static final azs o = new azs(azt.a, false, false, true, false);
	@MaterialName(name = "SAND") public static final azs p = new azs(azt.c, true, false, false, true);
	@MaterialName(name = "CIRCUITS") public static final azs q = new azs(azt.a, false, false, false, false);
	@MaterialName(name = "CARPET") public static final azs r = new azs(azt.d, false, false, false, false);
	@MaterialName(name = "GLASS") public static final azs s = new azs(azt.a, true, false, false, false);
	@MaterialName(name = "REDSTONE_LIGHT") public static final azs t = new azs(azt.a, true, false, false, true);
	@MaterialName(name = "TNT") public static final azs u = new azs(azt.e, true, false, false, false);
	@MaterialName(name = "CORAL") public static final azs v = new azs(azt.h, true, false, false, true);
	@MaterialName(name = "ICE") public static final azs w = new azs(azt.f, true, false, false, false);
	@MaterialName(name = "PACKED_ICE") public static final azs x = new azs(azt.f, true, false, false, true);
	@MaterialName(name = "SNOW") public static final azs y = new azs(azt.i, false, false, true, false);
	@MaterialName(name = "CRAFTED_SNOW") public static final azs z = new azs(azt.i, true, false, false, true);
	@MaterialName(name = "CACTUS") public static final azs A = new azs(azt.h, true, false, false, false);
	@MaterialName(name = "CLAY") public static final azs B = new azs(azt.j, true, false, false, true);
	@MaterialName(name = "GOURD") public static final azs C = new azs(azt.h, true, false, false, true);
	@MaterialName(name = "DRAGON_EGG") public static final azs D = new azs(azt.h, true, false, false, true);
	@MaterialName(name = "PORTAL") public static final azs E = new azs(azt.a, false, false, false, false);
	@MaterialName(name = "CAKE") public static final azs F = new azs(azt.a, true, false, false, true);
	@MaterialName(name = "WEB") public static final azs G = new azs(azt.d, false, false, false, false);
	@MaterialName(name = "PISTON") public static final azs H = new azs(azt.l, true, false, false, true);
	@MaterialName(name = "BARRIER") public static final azs I = new azs(azt.a, true, false, false, true);
	@MaterialName(name = "STRUCTURE_VOID") public static final azs J = new azs(azt.a, false, false, true, false);
	@MaterialName(name = "WATERPLANTS") public static final azs WATERPLANTS = new azs(azt.m, false, false, false, false);
	@MaterialName(name = "MAGIC") public static final azs MAGIC = new azs(azt.a, true, false, false, true);

	private final azt color;
	private final boolean solid, liquid, replaceable, opaque;

	public azs(azt color, boolean solid, boolean liquid, boolean replaceable, boolean opaque) {
		this.color = color; this.solid = solid; this.liquid = liquid; this.replaceable = replaceable; this.opaque = opaque;
	}

	public boolean a() { return solid; }
	public boolean c() { return solid; }
	public boolean d() { return liquid; }
	public boolean j() { return replaceable; }
	public boolean k() { return opaque; }
	public azt r() { return color; }
}
