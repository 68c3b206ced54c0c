package unnamed;

/** Stand-in for the game's BlockContainer (alo), Minecraft 1.11 client: only what the project calls. */
public abstract class alo extends alu implements ani {
	protected alo(azs material) { super(material); }
	protected alo(azs material, aub<?>... properties) { super(material, properties); }

	@Override
	public aqf a(atl state) { return aqf.INVISIBLE; }

	@Override
	public void b(ajs world, co pos, atl state) {
		super.b(world, pos, state);
		world.s(pos);
	}
}
