package unnamed;

/** Stand-in for the game's EntityFireball (abf), Minecraft 1.11 client: only what the project calls. */
public abstract class abf extends sn {
	public sw a;
	public double b, c, d;

	public abf(ajs world) {
		super(world);
		a(1.0F, 1.0F);
	}

	public abf(ajs world, double px, double py, double pz, double accelX, double accelY, double accelZ) {
		this(world);
		b(px, py, pz, v, w);
		double len = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
		if (len != 0.0D) { b = accelX / len * 0.1D; c = accelY / len * 0.1D; d = accelZ / len * 0.1D; }
	}

	protected abstract void a(bdu result);

	/** Flies along its acceleration; the first block it enters is its impact. */
	@Override
	public void A_() {
		super.A_();
		s = (s + b) * 0.95D; t = (t + c) * 0.95D; u = (u + d) * 0.95D;
		b(p + s, q + t, r + u);
		co pos = new co(p, q, r);
		if (!l.d(pos)) a(new bdu(pos));
	}
}
