package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's TileEntity (asc), Minecraft 1.11 client: only what the project calls. */
public class asc {
	private static final Map<Class<? extends asc>, String> ids = new HashMap<Class<? extends asc>, String>();
	protected ajs b_2;
	protected co c_2 = new co(0, 0, 0);

	public void a(du compound) { c_2 = new co(compound.h("x"), compound.h("y"), compound.h("z")); }

	public static void a(String id, Class<? extends asc> type) { ids.put(type, id); }

	public du b(du compound) {
		// An unregistered class is written with no id here, whereas the game's tile entity throws
		// for a class with no mapping.
		if (ids.containsKey(getClass())) compound.a("id", ids.get(getClass()));
		compound.a("x", c_2.p());
		compound.a("y", c_2.q());
		compound.a("z", c_2.r());
		return compound;
	}

	public du d() { return b(new du()); }
	public fz c() { return null; }
	public ajs D() { return b_2; }
	public co w() { return c_2; }
	public void x_() {}
	public void A() {}
	public void z() {}
	public void B() {}
	public boolean c(int id, int type) { return false; }

	public double a(double x, double y, double z) {
		double dx = c_2.p() + 0.5D - x, dy = c_2.q() + 0.5D - y, dz = c_2.r() + 0.5D - z;
		return dx * dx + dy * dy + dz * dz;
	}
}
