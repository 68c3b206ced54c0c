package unnamed;

import java.io.IOException;

/** Stand-in for the game's CPacketPlayer (iz), Minecraft 1.11 client: only what the project calls. */
public class iz implements fm<Object> {
	protected double x, y, z;
	protected float yaw, pitch;
	protected boolean onGround;

	public void a(et buf) throws IOException { onGround = buf.readUnsignedByte() != 0; }

	public void b(et buf) throws IOException { buf.writeByte(onGround ? 1 : 0); }

	public void a(Object handler) {}

	@Override
	public String toString() { return String.format(java.util.Locale.ROOT, "%s %.2f %.2f %.2f yaw %.1f pitch %.1f", getClass().getSimpleName().equals("b") ? "PositionRotation" : "Player", x, y, z, yaw, pitch); }

	/** CPacketPlayer.PositionRotation. */
	public static class b extends iz {
		public b(double x, double y, double z, float yaw, float pitch, boolean onGround) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.yaw = yaw;
			this.pitch = pitch;
			this.onGround = onGround;
		}

		public void a(et buf) throws IOException {
			x = buf.readDouble();
			y = buf.readDouble();
			z = buf.readDouble();
			yaw = buf.readFloat();
			pitch = buf.readFloat();
			super.a(buf);
		}

		public void b(et buf) throws IOException {
			buf.writeDouble(x).writeDouble(y).writeDouble(z).writeFloat(yaw).writeFloat(pitch);
			super.b(buf);
		}
	}
}
