package unnamed;

/** Stand-in for the game's BlockFence (anl), Minecraft 1.11 client: only what the project calls. */
public class anl extends alu {
	public static final atx a = atx.a("north"), b = atx.a("east"), c = atx.a("south"), d = atx.a("west");

	public anl(azs material, azt mapColor, aub<?>... properties) {
		super(material, mapColor, properties);
		y(A.b().a(a, Boolean.FALSE).a(b, Boolean.FALSE).a(c, Boolean.FALSE).a(d, Boolean.FALSE));
	}

	private boolean connects(ajw world, co pos) {
		atl state = world.o(pos);
		alu block = state.v();
		// Unlike the game, this does not stop fences connecting to barriers or to melon and
		// pumpkin blocks.
		return block instanceof anl && block.q(state) == q(t()) || block instanceof all || block.k(state);
	}

	@Override
	public atl c(atl state, ajw world, co pos) {
		return state.a(a, connects(world, pos.c())).a(b, connects(world, pos.f())).a(c, connects(world, pos.d())).a(d, connects(world, pos.e()));
	}

	@Override
	public boolean b(atl state) { return false; }
	@Override
	public boolean c(atl state) { return false; }
	@Override
	public boolean b(ajw world, co pos) { return false; }
}
