package unnamed;

import com.google.common.base.Predicate;
import java.util.Iterator;
import java.util.Arrays;

/** Stand-in for the game's EnumFacing (cv), Minecraft 1.11 client: only what the project calls. */
public enum cv implements ox {
	DOWN(0, 1, -1, "down", a.Y, 0, -1, 0), UP(1, 0, -1, "up", a.Y, 0, 1, 0),
	NORTH(2, 3, 2, "north", a.Z, 0, 0, -1), SOUTH(3, 2, 0, "south", a.Z, 0, 0, 1),
	WEST(4, 5, 1, "west", a.X, -1, 0, 0), EAST(5, 4, 3, "east", a.X, 1, 0, 0);

	private static final cv[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
	private final int index, opposite, horizontalIndex, dx, dy, dz;
	private final String name;
	private final a axis;

	cv(int index, int opposite, int horizontalIndex, String name, a axis, int dx, int dy, int dz) {
		this.index = index; this.opposite = opposite; this.horizontalIndex = horizontalIndex; this.name = name;
		this.axis = axis; this.dx = dx; this.dy = dy; this.dz = dz;
	}

	public int a() { return index; }
	public int b() { return horizontalIndex; }
	public cv d() { return values()[opposite]; }
	public a k() { return axis; }
	public int g() { return dx; }
	public int h() { return dy; }
	public int i() { return dz; }
	/**
	 * Builds a new co on each call, while the game returns the one Vec3i each facing keeps.
	 */
	public dl n() { return new co(dx, dy, dz); }
	public String m() { return name; }

	public cv f() {
		if (horizontalIndex < 0) throw new IllegalStateException("Unable to get CCW facing of " + this);
		return b((horizontalIndex + 3) & 3);
	}

	public static cv a(int index) { return values()[Math.abs(index % 6)]; }
	public static cv b(int horizontalIndex) { return HORIZONTALS[Math.abs(horizontalIndex % 4)]; }

	@Override
	public String toString() { return name; }

	/** Stand-in for the game's EnumFacing.Axis (cv.a). */
	public static enum a implements Predicate<cv>, ox {
		X("x", c.HORIZONTAL), Y("y", c.VERTICAL), Z("z", c.HORIZONTAL);

		private final String name;
		private final c plane;

		a(String name, c plane) { this.name = name; this.plane = plane; }

		public c d() { return plane; }
		public String m() { return name; }
		public boolean apply(cv f) { return f != null && f.k() == this; }
		@Override
		public String toString() { return name; }
	}

	/** Stand-in for the game's EnumFacing.Plane (cv.c). */
	public static enum c implements Predicate<cv>, Iterable<cv> {
		HORIZONTAL, VERTICAL;

		public cv[] a() { return this == HORIZONTAL ? new cv[]{NORTH, EAST, SOUTH, WEST} : new cv[]{UP, DOWN}; }
		public cv a(java.util.Random rand) { cv[] f = a(); return f[rand.nextInt(f.length)]; }
		public boolean apply(cv f) { return f != null && f.k().d() == this; }
		public Iterator<cv> iterator() { return Arrays.asList(a()).iterator(); }
	}
}
