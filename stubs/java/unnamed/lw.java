package unnamed;

/** Stand-in for the game's WorldServer (lw), Minecraft 1.11 client: only what the project calls. */
public abstract class lw extends ajs {
	private final EntityTracker tracker = new EntityTracker();
	private final MinecraftServer server = new MinecraftServer();

	public EntityTracker v() { return tracker; }
	public MinecraftServer getMinecraftServer() { return server; }

	/** Stand-in for EntityTracker (lw.v()): sends a packet to the players tracking an entity. */
	public static class EntityTracker {
		public void a(sn entity, Object packet) {}
	}

	/** Stand-in for MinecraftServer (readable in the project): only its player list. */
	public static class MinecraftServer {
		private final PlayerList players = new PlayerList();

		public PlayerList getPlayerList() { return players; }
	}

	/** Stand-in for PlayerList (readable in the project): sends packets to players; the console's client spawns a global entity (lightning bolt) in its world. */
	public static class PlayerList {
		public void sendToAllNearExcept(aay except, double x, double y, double z, double radius, int dimension, Object packet) {
			if (packet instanceof SPacketSpawnGlobalEntity) bes.z().f.a(((SPacketSpawnGlobalEntity) packet).entity);
		}
	}
}
