package unnamed;

import java.util.List;
import java.util.Random;

/** Stand-in for the game's Block (alu), Minecraft 1.11 client: only what the project calls. */
public class alu {
	public static final RegistryNamespaced<kq, alu> h = new RegistryNamespaced<kq, alu>();
	public static final bdt j = new bdt(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	public static final bdt k = null;
	static {
		try {
			Class.forName("unnamed.alv");
		} catch (ClassNotFoundException e) {
			throw new ExceptionInInitializerError(e);
		}
	}
	protected boolean l;
	protected int m;
	protected int o;
	protected float p;
	protected float q;
	protected boolean r;
	protected boolean u;
	public float slipperiness = 0.6F;
	protected aqu t;
	protected final azs x;
	protected final azt y;
	protected final atm A;
	private atl defaultState;
	private aej creativeTab;
	private String unlocalizedName;

	public alu(azs material, azt mapColor, aub<?>... properties) {
		this.x = material;
		this.y = mapColor;
		this.t = aqu.d;
		this.A = properties.length > 0 ? new atm(this, properties) : b();
		y(A.b());
		this.l = t().p();
		this.m = l ? 255 : 0;
	}

	public alu(azs material, azt mapColor) { this(material, mapColor, new aub<?>[0]); }
	public alu(azs material, aub<?>... properties) { this(material, material.r(), properties); }
	public alu(azs material) { this(material, material.r()); }

	public static alu b(String name) {
		kq key = new kq(name);
		if (h.d(key)) return h.c(key);
		try {
			return h.a(Integer.parseInt(name));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static alu b(int id) { return h.a(id); }
	public static int a(alu block) { return h.a(block); }
	public static alu a(afh item) { return item instanceof adv ? ((adv)item).d() : alv.a; }
	public static void a(int id, kq key, alu block) { h.a(id, key, block); }

	protected atm b() { return new atm(this); }
	public final atl t() { return defaultState; }
	protected final void y(atl state) { defaultState = state; }
	public atl a(int meta) { return t(); }

	public int e(atl state) {
		if (!state.t().isEmpty()) throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
		return 0;
	}

	public atl c(atl state, ajw world, co pos) { return state; }
	public atl a(atl state, aqi rotation) { return state; }
	public atl a(ajs world, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer) { return a(meta); }
	public atl onBlockPlaced(ajs world, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer, ri hand) { return a(world, pos, facing, hitX, hitY, hitZ, meta, placer); }
	public void a(ajs world, co pos, atl state, sw placer, afj stack) {}
	public boolean a(ajs world, co pos) { return world.o(pos).v().x.j(); }
	public boolean b(ajs world, co pos, cv side) { return a(world, pos); }
	public boolean a(ajw world, co pos) { return world.o(pos).a().j(); }

	public afh a(atl state, Random rand, int fortune) { return afh.a(this); }
	public int d(atl state) { return 0; }
	public int a(Random rand) { return 1; }
	public afj a(ajs world, co pos, atl state) { return new afj(afh.a(this), 1, d(state)); }
	/**
	 * Damage is always 0 here; the game uses the state's metadata when the item has subtypes, so
	 * silk-touched wool keeps its colour.
	 */
	protected afj w(atl state) { return new afj(afh.a(this), 1, 0); }
	public void a(afh item, aej tab, dd<afj> list) { list.add(new afj(item)); }
	public static void a(ajs world, co pos, afj stack) {
		// The game also skips the drop when the doTileDrops game rule is off, and it gives the
		// item a pickup delay; this stub does neither.
		if (world.E || stack.b()) return;
		world.a(new zj(world, pos.p() + 0.25D + world.r.nextFloat() * 0.5D, pos.q() + 0.25D + world.r.nextFloat() * 0.5D, pos.r() + 0.25D + world.r.nextFloat() * 0.5D, stack));
	}
	public final void b(ajs world, co pos, atl state, int fortune) { a(world, pos, state, 1.0F, fortune); }

	public void a(ajs world, co pos, atl state, float chance, int fortune) {
		if (world.E) return;
		int n = a(world.r);
		for (int i = 0; i < n; i++) {
			if (world.r.nextFloat() > chance) continue;
			afh item = a(state, world.r, fortune);
			if (item != null) a(world, pos, new afj(item, 1, d(state)));
		}
	}

	/**
	 * The game's harvest also counts the stat, adds exhaustion and honours Silk Touch and Fortune
	 * from the tool; here the block always drops as with fortune 0.
	 */
	public void a(ajs world, aay player, co pos, atl state, asc te, afj stack) { b(world, pos, state, 0); }
	protected boolean n() { return t().h() && !u; }

	public bdt b(atl state, ajw world, co pos) { return j; }
	public bdt a(atl state, ajw world, co pos) { return state.d(world, pos); }
	public void a(atl state, ajs world, co pos, bdt entityBox, List<bdt> boxes, sn entity, boolean flag) { a(pos, entityBox, boxes, state.c(world, pos)); }

	protected static void a(co pos, bdt entityBox, List<bdt> boxes, bdt box) {
		if (box == k) return;
		bdt moved = box.a(pos);
		if (entityBox.c(moved)) boxes.add(moved);
	}

	public boolean b(atl state) { return true; }
	public boolean c(atl state) { return true; }
	public boolean k(atl state) { return x.k() && c(state); }
	public boolean l(atl state) { return l; }
	public boolean s(atl state) { return x.a() && c(state); }
	public boolean t(atl state) { return x.k() && c(state); }
	public boolean u(atl state) { return x.a() && c(state); }
	public boolean x(atl state) { return false; }
	public int c(atl state, ajs world, co pos) { return 0; }
	public aqf a(atl state) { return aqf.MODEL; }
	public ajk f() { return ajk.SOLID; }
	public boolean a(atl state, ajw world, co pos, cv side) { return !world.o(pos.a(side)).p(); }
	public boolean b(ajw world, co pos) { return !x.a(); }
	public a u() { return a.NONE; }
	public azt r(atl state) { return y; }
	public azs q(atl state) { return x; }

	public void a(atl state, ajs world, co pos, alu neighbor, co from) {}
	public void c(ajs world, co pos, atl state) {}
	public void b(ajs world, co pos, atl state) {}
	public void b(ajs world, co pos, atl state, Random rand) {}
	public void a(atl state, ajs world, co pos, Random rand) {}
	public boolean a(ajs world, co pos, atl state, aay player, ri hand, cv side, float hitX, float hitY, float hitZ) { return false; }
	public void a(ajs world, co pos, aay player) {}
	public void d(ajs world, co pos, atl state) {}
	public void a(ajs world, co pos, ajn explosion) {}
	public int a(ajs world) { return 10; }
	public boolean a(atl state, ajs world, co pos, int id, int param) { return false; }

	public alu c(float hardness) { p = hardness; if (q < hardness * 5.0F) q = hardness * 5.0F; return this; }
	public alu b(float resistance) { q = resistance * 3.0F; return this; }
	public alu d(int opacity) { m = opacity; return this; }
	public alu a(float light) { o = (int)(15.0F * light); return this; }
	public alu a(aej tab) { creativeTab = tab; return this; }
	public aej q() { return creativeTab; }
	public alu a(aqu sound) { t = sound; return this; }
	public aqu w() { return t; }
	public alu a(boolean ticks) { r = ticks; return this; }
	public alu c(String name) { unlocalizedName = name; return this; }
	public alu j() { c(-1.0F); return this; }
	public alu p() { return this; }
	public String a() { return "tile." + unlocalizedName; }

	public boolean setProperty(String key, Object value) { return false; }
	public void onAllBlocksCreated() {}
	public void setHidden(boolean hidden) { }
	public String getCustomParticleTexture(atl state) { return null; }
	public boolean overrideLightRender() { return false; }
	public atl getDestroyState() { return alv.a.t(); }
	public boolean isFaceSolid(atl state, ajw world, co pos, cv face) { return k(state); }
	public apn.a getWoodType(atl state) { return null; }
	public boolean handleJumpMovement(atl state, ajw world, co pos, sw entity) { return false; }
	public boolean isLadder(atl state) { return false; }

	public boolean isNormalCube(atl state) { return x.k() && c(state) && !canProvidePower(state); }
	public boolean canProvidePower(atl state) { return false; }
	public float getBlockHardness(atl state, ajs world, co pos) { return p; }
	public float getExplosionResistance(sn exploder) { return q / 5.0F; }
	public float getAmbientOcclusionLightValue(atl state) { return s(state) ? 0.2F : 1.0F; }
	public int getLightOpacity(atl state) { return m; }
	public int getLightValue(atl state) { return o; }
	public boolean getTickRandomly() { return r; }
	public boolean getUseNeighborBrightness(atl state) { return false; }

	@Override
	public String toString() { return "Block{" + h.b(this) + "}"; }

	/** Stand-in for the game's Block.EnumOffsetType (alu.a). */
	public static enum a { NONE, XZ, XYZ }
}
