package unnamed;

import java.util.Random;

/** Stand-in for the game's BlockBush (ama), Minecraft 1.11 client: only what the project calls. */
public class ama extends alu {
	protected ama() { this(azs.k); }
	protected ama(azs material) { super(material); a(true); a(aej.c); }

	@Override
	public boolean a(ajs world, co pos) { return super.a(world, pos) && i(world.o(pos.b())); }

	protected boolean i(atl state) { return state.v() == alv.c || state.v() == alv.d || state.v() == alv.ak; }

	public boolean f(ajs world, co pos, atl state) { return i(world.o(pos.b())); }

	protected void e(ajs world, co pos, atl state) {
		if (!f(world, pos, state)) {
			b(world, pos, state, 0);
			world.a(pos, alv.a.t(), 3);
		}
	}

	@Override
	public void a(atl state, ajs world, co pos, alu block, co fromPos) { super.a(state, world, pos, block, fromPos); e(world, pos, state); }
	@Override
	public void b(ajs world, co pos, atl state, Random rand) { e(world, pos, state); }
	/**
	 * The selection box stays the full cube here, where the game's bushes use a smaller one.
	 */
	@Override
	public bdt a(atl state, ajw world, co pos) { return k; }
	@Override
	public boolean b(atl state) { return false; }
	@Override
	public boolean c(atl state) { return false; }
	@Override
	public ajk f() { return ajk.CUTOUT; }
}
