package unnamed;

import com.google.common.base.Predicate;
import java.util.*;

/** Stand-in for the game's BlockFlower (ano), Minecraft 1.11 client: only what the project calls. */
public abstract class ano extends ama {
	/**
	 * Flowers inherit offset NONE here; the game draws them at a random XZ offset.
	 */
	private atz<a> type;

	protected ano() { y(A.b().a(g(), a.getTypes(e()).get(0))); }

	public abstract b e();

	public aub<a> g() {
		if (type == null) type = atz.a("type", a.class, new Predicate<a>() {
			@Override
			public boolean apply(a t) { return t.color == e(); }
		});
		return type;
	}

	@Override
	public int d(atl state) { return ((a) state.c(g())).getMeta(); }
	@Override
	public atl a(int meta) { return t().a(g(), a.getType(e(), meta)); }
	@Override
	public int e(atl state) { return ((a) state.c(g())).getMeta(); }
	@Override
	protected atm b() { return new atm(this, g()); }

	public enum b { YELLOW, RED, MINEFIELD }

	public enum a implements ox {
		/**
		 * The game's red flower has nine types, from poppy to oxeye daisy; here poppy is the only
		 * red type.
		 */
		DANDELION(b.YELLOW, 0, "dandelion"), POPPY(b.RED, 0, "poppy"),
		MINEFIELD_0(b.MINEFIELD, 0, "minefield_0"), MINEFIELD_1(b.MINEFIELD, 1, "minefield_1"),
		MINEFIELD_2(b.MINEFIELD, 2, "minefield_2"), MINEFIELD_3(b.MINEFIELD, 3, "minefield_3");
		private final b color;
		private final int meta;
		private final String name;

		a(b color, int meta, String name) { this.color = color; this.meta = meta; this.name = name; }

		public int getMeta() { return meta; }
		@Override
		public String m() { return name; }
		@Override
		public String toString() { return name; }

		public static List<a> getTypes(b color) {
			List<a> types = new ArrayList<>();
			for (a t : values()) if (t.color == color) types.add(t);
			return types;
		}

		public static a getType(b color, int meta) {
			List<a> types = getTypes(color);
			return meta >= 0 && meta < types.size() ? types.get(meta) : types.get(0);
		}
	}
}
