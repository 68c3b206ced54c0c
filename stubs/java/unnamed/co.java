package unnamed;

/** Stand-in for the game's BlockPos (co), Minecraft 1.11 client: only what the project calls. */
public class co extends dl {
	public static final co a_ = new co(0, 0, 0);
	private final int x, y, z;

	public co(int x, int y, int z) {
		this.x = x; this.y = y; this.z = z;
	}

	public co(double x, double y, double z) {
		this((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
	}

	public int p() { return x; }
	public int q() { return y; }
	public int r() { return z; }

	public co a(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new co(x + dx, y + dy, z + dz); }
	/**
	 * A new co even for a zero offset, where the game returns this.
	 */
	public co a(double dx, double dy, double dz) { return new co(x + dx, y + dy, z + dz); }
	public co a() { return b(1); }
	public co b(int n) { return a(cv.UP, n); }
	public co b() { return c(1); }
	public co c(int n) { return a(cv.DOWN, n); }
	public co c() { return d(1); }
	public co d(int n) { return a(cv.NORTH, n); }
	public co d() { return e(1); }
	public co e(int n) { return a(cv.SOUTH, n); }
	public co e() { return f(1); }
	public co f(int n) { return a(cv.WEST, n); }
	public co f() { return g(1); }
	public co g(int n) { return a(cv.EAST, n); }
	public co a(cv f) { return a(f, 1); }
	public co a(cv f, int n) { return a(f.g() * n, f.h() * n, f.i() * n); }


	@Override
	public boolean equals(Object o) {
		// Only a co matches; the game accepts any Vec3i.
		if (!(o instanceof co)) return false;
		co c = (co)o;
		return c.x == x && c.y == y && c.z == z;
	}

	@Override
	public int hashCode() { return (y + z * 31) * 31 + x; }

	@Override
	public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
