package unnamed;

/** Stand-in for the game's DamageSource (ry), Minecraft 1.11 client: only what the project calls. */
public class ry {
	private final sn entity;

	public ry(sn entity) {
		this.entity = entity;
	}

	public sn j() { return entity; }
}
