package unnamed;

/** Stand-in for the game's SPacketSpawnGlobalEntity (lightning bolt spawn packet), Minecraft 1.11: only what the project calls. */
public class SPacketSpawnGlobalEntity {
	public final sn entity;

	public SPacketSpawnGlobalEntity(sn entity) { this.entity = entity; }
}
