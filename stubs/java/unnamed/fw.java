package unnamed;

/** Stand-in for the game's SPacketAnimation (fw), Minecraft 1.11 client: only what the project calls. */
public class fw {
	private final int entityId, type;

	public fw(sn entity, int type) {
		this.entityId = entity.O(); this.type = type;
	}

	public int a() { return entityId; }
	public int b() { return type; }
}
