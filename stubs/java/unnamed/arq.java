package unnamed;

/** Stand-in for the game's BlockWall (arq), Minecraft 1.11 client: only what the project calls. */
public class arq extends alu {
	public static final atx a_4 = atx.a("up"), b = atx.a("north"), c = atx.a("east"), d = atx.a("south"), e = atx.a("west");

	/**
	 * Keeps only the model block's material; the game's wall also copies its hardness, resistance
	 * and sound.
	 */
	public arq(alu modelBlock, aub<?>... properties) {
		super(modelBlock.q(modelBlock.t()), properties);
		y(A.b().a(a_4, Boolean.FALSE).a(b, Boolean.FALSE).a(c, Boolean.FALSE).a(d, Boolean.FALSE).a(e, Boolean.FALSE));
	}

	private boolean connects(ajw world, co pos) {
		atl state = world.o(pos);
		alu block = state.v();
		return block instanceof arq || block instanceof all || block.k(state);
	}

	@Override
	public atl c(atl state, ajw world, co pos) {
		boolean n = connects(world, pos.c()), ea = connects(world, pos.f()), s = connects(world, pos.d()), w = connects(world, pos.e());
		boolean straight = n && s && !ea && !w || !n && !s && ea && w;
		return state.a(a_4, !straight || !world.d(pos.a())).a(b, n).a(c, ea).a(d, s).a(e, w);
	}

	@Override
	public boolean b(atl state) { return false; }
	@Override
	public boolean c(atl state) { return false; }
	@Override
	public boolean b(ajw world, co pos) { return false; }
}
