package unnamed;

/** Stand-in for the game's BlockStairs (aqy), Minecraft 1.11 client: only what the project calls. */
public class aqy extends alu {
	public static final aty a_4 = aty.a("facing", cv.c.HORIZONTAL);
	public static final atz<a> b_3 = atz.a("half", a.class);
	public static final atz<b> c = atz.a("shape", b.class);

	/**
	 * Keeps only the model block's material; the game's stairs also keep the model block and state
	 * and copy its hardness, resistance and sound, which this stub leaves out.
	 */
	protected aqy(atl modelState) {
		super(modelState.v().q(modelState));
		y(A.b().a(a_4, cv.NORTH).a(b_3, a.BOTTOM).a(c, b.STRAIGHT));
		d(255);
		a(aej.b);
	}

	@Override
	public atl a(ajs world, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer) {
		atl state = t().a(a_4, placer.bl()).a(c, b.STRAIGHT);
		return state.a(b_3, facing != cv.DOWN && (facing == cv.UP || hitY <= 0.5F) ? a.BOTTOM : a.TOP);
	}

	@Override
	public atl a(int meta) { return t().a(b_3, (meta & 4) > 0 ? a.TOP : a.BOTTOM).a(a_4, cv.a(5 - (meta & 3))); }

	@Override
	public int e(atl state) { return (state.c(b_3) == a.TOP ? 4 : 0) | 5 - state.c(a_4).a(); }

	@Override
	public atl c(atl state, ajw world, co pos) { return state.a(c, shape(state, world, pos)); }

	private static b shape(atl state, ajw world, co pos) {
		cv facing = state.c(a_4);
		atl front = world.o(pos.a(facing));
		if (front.v() instanceof aqy && state.c(b_3) == front.c(b_3)) {
			cv other = front.c(a_4);
			if (other.k() != facing.k() && differs(state, world, pos, other.d())) return other == facing.f() ? b.OUTER_LEFT : b.OUTER_RIGHT;
		}
		atl back = world.o(pos.a(facing.d()));
		if (back.v() instanceof aqy && state.c(b_3) == back.c(b_3)) {
			cv other = back.c(a_4);
			if (other.k() != facing.k() && differs(state, world, pos, other)) return other == facing.f() ? b.INNER_LEFT : b.INNER_RIGHT;
		}
		return b.STRAIGHT;
	}

	private static boolean differs(atl state, ajw world, co pos, cv side) {
		atl other = world.o(pos.a(side));
		return !(other.v() instanceof aqy) || other.c(a_4) != state.c(a_4) || other.c(b_3) != state.c(b_3);
	}

	@Override
	public boolean b(atl state) { return false; }
	@Override
	public boolean c(atl state) { return false; }
	@Override
	protected atm b() { return new atm(this, a_4, b_3, c); }

	public enum a implements ox {
		TOP("top"), BOTTOM("bottom");
		private final String name;
		a(String name) { this.name = name; }
		@Override
		public String m() { return name; }
		@Override
		public String toString() { return name; }
	}

	public enum b implements ox {
		STRAIGHT("straight"), INNER_LEFT("inner_left"), INNER_RIGHT("inner_right"), OUTER_LEFT("outer_left"), OUTER_RIGHT("outer_right");
		private final String name;
		b(String name) { this.name = name; }
		@Override
		public String m() { return name; }
		@Override
		public String toString() { return name; }
	}
}
