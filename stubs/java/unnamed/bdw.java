package unnamed;

/** Stand-in for the game's Vec3d (bdw), Minecraft 1.11 client: only what the project calls. */
public class bdw {
	public final double b, c, d;

	public bdw(double x, double y, double z) {
		this.b = x == -0.0D ? 0.0D : x; this.c = y == -0.0D ? 0.0D : y; this.d = z == -0.0D ? 0.0D : z;
	}

	public bdw a(bdw v) { return new bdw(v.b - b, v.c - c, v.d - d); }
	public bdw d(bdw v) { return new bdw(b - v.b, c - v.c, d - v.d); }
	public bdw e(bdw v) { return new bdw(b + v.b, c + v.c, d + v.d); }
	public bdw b(double x, double y, double z) { return new bdw(b + x, c + y, d + z); }
	public bdw a(double f) { return new bdw(b * f, c * f, d * f); }
	public bdw c(bdw v) { return new bdw(c * v.d - d * v.c, d * v.b - b * v.d, b * v.c - c * v.b); }
	public double b() { return Math.sqrt(b * b + c * c + d * d); }
	public bdw abs() { return new bdw(Math.abs(b), Math.abs(c), Math.abs(d)); }

	public bdw a() {
		double len = b();
		return len < 1.0E-4D ? new bdw(0.0D, 0.0D, 0.0D) : new bdw(b / len, c / len, d / len);
	}

	@Override
	public boolean equals(Object o) {
		// Compares with == here, so a NaN part never equals itself, unlike the game's Vec3d, which
		// uses Double.compare and counts equal NaNs as equal.
		return o instanceof bdw && ((bdw) o).b == b && ((bdw) o).c == c && ((bdw) o).d == d;
	}

	@Override
	public int hashCode() { return Double.valueOf(b).hashCode() * 961 + Double.valueOf(c).hashCode() * 31 + Double.valueOf(d).hashCode(); }

	@Override
	public String toString() { return "(" + b + ", " + c + ", " + d + ")"; }
}
