package unnamed;

/** Stand-in for the game's ItemBlock (adv), Minecraft 1.11 client: only what the project calls. */
public class adv extends afh {
	protected final alu a_4;

	public adv(alu block) { this.a_4 = block; }

	public alu d() { return a_4; }

	@Override
	public void a(afh item, aej tab, dd<afj> list) { a_4.a(item, tab, list); }
	@Override
	public String a() { return a_4.a(); }
	@Override
	public String a(afj stack) { return a_4.a(); }
	@Override
	public rk a(aay player, ajs world, co pos, ri hand, cv facing, float hitX, float hitY, float hitZ) {
		afj stack = player.b(hand);
		if (!world.o(pos).v().a((ajw) world, pos)) pos = pos.a(facing);
		if (stack.b() || !player.a(pos, facing, stack) || !world.a(a_4, pos, false, facing, null)) return rk.FAIL;
		atl state = a_4.onBlockPlaced(world, pos, facing, hitX, hitY, hitZ, a(stack.j()), player, hand);
		if (world.a(pos, state, 11)) {
			state = world.o(pos);
			if (state.v() == a_4) a_4.a(world, pos, state, player, stack);
			// The game also plays the block's place sound before shrinking the stack; this stub
			// plays none.
			stack.g(1);
		}
		return rk.SUCCESS;
	}
}
