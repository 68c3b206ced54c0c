package unnamed;

import java.util.Random;

/** Stand-in for the game's BlockSlab (aob), Minecraft 1.11 client: only what the project calls. */
public abstract class aob extends alu {
	public static final atz<a> a_4 = atz.a("half", a.class);
	private static final bdt BOTTOM = new bdt(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D), TOP = new bdt(0.0D, 0.5D, 0.0D, 1.0D, 1.0D, 1.0D);

	protected aob(azs material, aub<?>... properties) {
		super(material, properties);
		l = e();
		d(255);
	}

	public abstract String e(int meta);
	public abstract boolean e();
	public abstract aub<?> g();
	public abstract Comparable<?> a(afj stack);

	/**
	 * Unlike the game's slab, this stub has no side-rendering override for hiding faces between
	 * half slabs.
	 */
	@Override
	public bdt b(atl state, ajw world, co pos) { return e() ? j : state.c(a_4) == a.TOP ? TOP : BOTTOM; }
	@Override
	public int a(Random rand) { return e() ? 2 : 1; }
	@Override
	public boolean b(atl state) { return e(); }
	@Override
	public boolean c(atl state) { return e(); }

	@Override
	public atl a(ajs world, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer) {
		atl state = super.a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
		if (e()) return state;
		return state.a(a_4, facing != cv.DOWN && (facing == cv.UP || hitY <= 0.5F) ? a.BOTTOM : a.TOP);
	}

	public enum a implements ox {
		TOP("top"), BOTTOM("bottom");
		private final String name;
		a(String name) { this.name = name; }
		@Override
		public String m() { return name; }
		@Override
		public String toString() { return name; }
	}
}
