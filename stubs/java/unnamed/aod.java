package unnamed;

/** Stand-in for the game's BlockBreakable (aod), Minecraft 1.11 client: only what the project calls. */
public class aod extends alu {
	private final boolean ignoreSimilarity;

	protected aod(azs material, boolean ignoreSimilarity) { super(material); this.ignoreSimilarity = ignoreSimilarity; }

	@Override
	public boolean b(atl state) { return false; }
	@Override
	public boolean a(atl state, ajw world, co pos, cv side) {
		atl other = world.o(pos.a(side));
		return ignoreSimilarity || other.v() != this ? super.a(state, world, pos, side) : false;
	}
}
