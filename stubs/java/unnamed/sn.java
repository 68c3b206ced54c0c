package unnamed;

import java.util.Random;

/** Stand-in for the game's Entity (sn), Minecraft 1.11 client: only what the project calls. */
public class sn {
	private static int nextId;
	private int id = nextId++;
	private boolean dead, sneaking;
	public ajs l;
	public double m, n, o, p, q, r, s, t, u, M, N, O;
	public float v, w, x, y, G = 0.6F, H = 1.8F, I, J;
	public boolean z, au;
	public int T;
	protected Random S = new Random();

	public sn(ajs world) {
		this.l = world;
	}

	public int O() { return id; }
	public void h(int id) { this.id = id; }
	public ajs e() { return l; }
	public void a(ajs world) { l = world; }

	public void A_() {
		M = m = p; N = n = q; O = o = r;
		x = v; y = w;
		T++;
	}

	public void b(double px, double py, double pz) { p = px; q = py; r = pz; }

	public void b(double px, double py, double pz, float yaw, float pitch) {
		M = m = px; N = n = py; O = o = pz;
		x = v = yaw; y = w = pitch;
		b(px, py, pz);
	}

	public void a(double px, double py, double pz, float yaw, float pitch) { b(px, py, pz, yaw, pitch); }

	public void a(double px, double py, double pz, float yaw, float pitch, int increments, boolean teleport) {
		b(px, py, pz);
		v = yaw; w = pitch;
	}

	/**
	 * Just shifts the position; the game's move collides with blocks and steps up.
	 */
	public void a(tc type, double dx, double dy, double dz) { b(p + dx, q + dy, r + dz); }

	public void a(float width, float height) { G = width; H = height; }

	public bdw d() { return new bdw(p, q, r); }

	public double d(double px, double py, double pz) { return (p - px) * (p - px) + (q - py) * (q - py) + (r - pz) * (r - pz); }

	public bdt bo() { return new bdt(p - G / 2, q, r - G / 2, p + G / 2, q + H, r + G / 2); }

	public float bq() { return H * 0.85F; }

	public cv bl() { return cv.b(ot.c(v * 4.0F / 360.0F + 0.5D) & 3); }

	public bdw getLookVec() {
		float yaw = -v * 0.017453292F - (float) Math.PI, pitch = -w * 0.017453292F;
		return new bdw(ot.a(yaw) * -ot.b(pitch), ot.a(pitch), ot.b(yaw) * -ot.b(pitch));
	}

	/** Walks the look ray from the eyes in 1/20 block steps to the first non-air block. */
	public bdu rayTrace(double distance, float partialTicks) {
		bdw look = getLookVec();
		// Ignores partialTicks and samples every 0.05 blocks; the game interpolates the eyes and
		// traces block shapes.
		for (double d = 0.0D; d <= distance; d += 0.05D) {
			co pos = new co(p + look.b * d, q + bq() + look.c * d, r + look.d * d);
			if (!l.d(pos)) return new bdu(pos);
		}
		return null;
	}

	public boolean aM() { return sneaking; }
	public void e(boolean sneak) { sneaking = sneak; }
	public boolean aP() { return false; }
	public boolean aj() { return false; }
	public void M() {}
	public boolean au() { return !dead; }
	public void T() { dead = true; }

	public boolean a(ry source, float amount) { return false; }
	public boolean b(ry source) { return false; }
	public boolean b(aay player, ri hand) { return false; }

	public void a(du compound) {}
	public void b(du compound) {}

	/**
	 * Does nothing here; the game plays the sound at the entity unless it is silent.
	 */
	public void a(SoundEvent sound, float volume, float pitch) {}

	public zj a(afj stack, float offsetY) {
		if (stack.b()) return null;
		zj item = new zj(l, p, q + offsetY, r, stack);
		if (l != null) l.a(item);
		return item;
	}
}
