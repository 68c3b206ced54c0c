package unnamed;

/** Stand-in for the game's CPacketPlayer (iz), Minecraft 1.11 client: only what the project calls; the client only sends it, so it is never written to nor read from a buffer here. */
public class iz implements fm<Object> {
	protected double x, y, z;
	protected float yaw, pitch;

	public void a(et buf) {}

	public void b(et buf) {}

	public void a(Object handler) {}

	/** CPacketPlayer.PositionRotation. */
	public static class b extends iz {
		public b(double x, double y, double z, float yaw, float pitch, boolean onGround) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.yaw = yaw;
			this.pitch = pitch;
		}

		@Override
		public String toString() { return String.format(java.util.Locale.ROOT, "PositionRotation %.2f %.2f %.2f yaw %.1f pitch %.1f", x, y, z, yaw, pitch); }
	}
}
