package unnamed;

/** Stand-in for the game's ItemHangingEntity (aff), Minecraft 1.11 client: only what the project calls. */
public class aff extends afh {
	protected final Class<? extends yy> a;

	public aff(Class<? extends yy> entityClass) { this.a = entityClass; }
}
