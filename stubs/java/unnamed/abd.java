package unnamed;

/** Stand-in for the game's EntityEgg (abd: the project names it nowhere else, so the obfuscated name is assumed), Minecraft 1.11 client: only what the project calls. */
public class abd extends sn {
	public abd(ajs world, sw thrower) {
		super(world);
		a(0.25F, 0.25F);
		b(thrower.p, thrower.q + thrower.bq() - 0.1D, thrower.r);
	}

	public void a(sn thrower, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		double rad = Math.PI / 180.0D;
		s = -Math.sin(yaw * rad) * Math.cos(pitch * rad) * velocity;
		t = -Math.sin((pitch + pitchOffset) * rad) * velocity;
		u = Math.cos(yaw * rad) * Math.cos(pitch * rad) * velocity;
	}
}
