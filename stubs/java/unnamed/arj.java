package unnamed;

/** Stand-in for the game's BlockPane (arj), Minecraft 1.11 client: only what the project calls. */
public class arj extends alu {
	public static final atx b = atx.a("north"), c = atx.a("east"), d = atx.a("south"), e = atx.a("west");
	private final boolean canDrop;

	protected arj(azs material, boolean canDrop) { super(material); this.canDrop = canDrop; }

	private boolean connects(ajw world, co pos) {
		atl state = world.o(pos);
		alu block = state.v();
		// Any aod joins the pane here, while the game's pane joins glass but not other
		// BlockBreakable blocks such as ice or slime.
		return block instanceof arj || block instanceof aod || block.k(state);
	}

	@Override
	public atl c(atl state, ajw world, co pos) {
		return state.a(b, connects(world, pos.c())).a(c, connects(world, pos.f())).a(d, connects(world, pos.d())).a(e, connects(world, pos.e()));
	}

	@Override
	public afh a(atl state, java.util.Random rand, int fortune) { return canDrop ? super.a(state, rand, fortune) : null; }
	@Override
	public boolean b(atl state) { return false; }
	@Override
	public boolean c(atl state) { return false; }
}
