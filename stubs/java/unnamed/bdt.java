package unnamed;

/** Stand-in for the game's AxisAlignedBB (bdt), Minecraft 1.11 client: only what the project calls. */
public class bdt {
	public final double a, b, c, d, e, f;

	public bdt(double x1, double y1, double z1, double x2, double y2, double z2) {
		a = Math.min(x1, x2); b = Math.min(y1, y2); c = Math.min(z1, z2);
		d = Math.max(x1, x2); e = Math.max(y1, y2); f = Math.max(z1, z2);
	}

	public bdt(co pos) { this(pos.p(), pos.q(), pos.r(), pos.p() + 1, pos.q() + 1, pos.r() + 1); }
	public bdt(co pos1, co pos2) { this(pos1.p(), pos1.q(), pos1.r(), pos2.p(), pos2.q(), pos2.r()); }

	public bdt c(double x, double y, double z) { return new bdt(a - x, b - y, c - z, d + x, e + y, f + z); }
	public bdt d(double x, double y, double z) { return new bdt(a + x, b + y, c + z, d + x, e + y, f + z); }
	public bdt a(co pos) { return d(pos.p(), pos.q(), pos.r()); }
	public boolean c(bdt o) { return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f; }

	@Override
	public String toString() { return "box[" + a + ", " + b + ", " + c + " -> " + d + ", " + e + ", " + f + "]"; }
}
