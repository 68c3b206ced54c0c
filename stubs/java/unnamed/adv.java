package unnamed;

/** Stand-in for the game's ItemBlock (adv), Minecraft 1.11 client: only what the project calls. */
public class adv extends afh {
	protected final alu a;

	public adv(alu block) { this.a = block; }

	public alu d() { return a; }

	@Override
	public String a() { return a.a(); }
	@Override
	public String a(afj stack) { return a.a(); }
	@Override
	public rk a(aay player, ajs world, co pos, ri hand, cv facing, float hitX, float hitY, float hitZ) {
		afj stack = player.b(hand);
		if (!world.o(pos).v().a((ajw) world, pos)) pos = pos.a(facing);
		if (stack.b() || !player.a(pos, facing, stack) || !world.a(a, pos, false, facing, null)) return rk.FAIL;
		atl state = a.onBlockPlaced(world, pos, facing, hitX, hitY, hitZ, a(stack.j()), player, hand);
		if (world.a(pos, state, 11)) {
			state = world.o(pos);
			if (state.v() == a) a.a(world, pos, state, player, stack);
			stack.g(1);
		}
		return rk.SUCCESS;
	}
}
