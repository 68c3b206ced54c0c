package unnamed;

/** Stand-in for the game's EntityEgg (readable: no obfuscated use in the project), Minecraft 1.11 client: only what the project calls. */
public class EntityEgg extends sn {
	public EntityEgg(ajs world, sw thrower) {
		super(world);
		a(0.25F, 0.25F);
		b(thrower.p, thrower.q + thrower.bq() - 0.1D, thrower.r);
	}

	public void setHeadingFromThrower(sn thrower, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		double rad = Math.PI / 180.0D;
		s = -Math.sin(yaw * rad) * Math.cos(pitch * rad) * velocity;
		t = -Math.sin((pitch + pitchOffset) * rad) * velocity;
		u = Math.cos(yaw * rad) * Math.cos(pitch * rad) * velocity;
	}
}
