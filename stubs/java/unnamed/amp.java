package unnamed;

import java.util.Random;

/** Stand-in for the game's BlockCrops (amp), Minecraft 1.11 client: only what the project calls. */
public class amp extends ama implements alx {
	public static final aua c = aua.a("age", 0, 7);

	protected amp() {
		y(A.b().a(c, Integer.valueOf(0)));
		a((aej) null);
	}

	@Override
	protected boolean i(atl state) { return state.v() == alv.ak; }

	public int g() { return 7; }
	protected int z(atl state) { return ((Integer) state.c(c)).intValue(); }
	public atl e(int age) { return t().a(c, Integer.valueOf(age)); }
	protected int b(ajs world) { return ot.a(world.r, 2, 5); }
	/** The game's growth chance: 1, plus 1 for farmland below and 0.25 for each of the 8 around it (the stand-in's farmland is dry). */
	protected static float a(alu block, ajs world, co pos) {
		// The game also halves the result when the same crop sits in rows on both axes or
		// diagonally; this stub doesn't.
		float f = 1.0F;
		for (int i = -1; i <= 1; i++) for (int j = -1; j <= 1; j++) if (world.o(pos.a(i, -1, j)).v() == alv.ak) f += i == 0 && j == 0 ? 1.0F : 0.25F;
		return f;
	}
	protected afh h() { return afh.b("minecraft:wheat_seeds"); }
	protected afh i() { return afh.b("minecraft:wheat"); }

	public void g(ajs world, co pos, atl state) { world.a(pos, e(Math.min(z(state) + b(world), g())), 2); }

	@Override
	public void b(ajs world, co pos, atl state, Random rand) {
		super.b(world, pos, state, rand);
		if (world.k(pos.a()) >= 9 && z(state) < g() && rand.nextInt((int) (25.0F / a(this, world, pos)) + 1) == 0) world.a(pos, e(z(state) + 1), 2);
	}

	@Override
	public boolean f(ajs world, co pos, atl state) { return (world.j(pos) >= 8 || world.h(pos)) && i(world.o(pos.b())); }

	@Override
	public afh a(atl state, Random rand, int fortune) { return z(state) >= g() ? i() : h(); }
	@Override
	public afj a(ajs world, co pos, atl state) { return new afj(h()); }
	@Override
	public atl a(int meta) { return e(meta); }
	@Override
	public int e(atl state) { return z(state); }
	@Override
	protected atm b() { return new atm(this, c); }

	@Override
	public boolean a(ajs world, co pos, atl state, boolean isClient) { return z(state) < g(); }
	@Override
	public boolean a(ajs world, Random rand, co pos, atl state) { return true; }
	@Override
	public void b(ajs world, Random rand, co pos, atl state) { g(world, pos, state); }
}
