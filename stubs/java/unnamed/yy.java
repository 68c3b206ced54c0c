package unnamed;

/** Stand-in for the game's EntityHanging (yy), Minecraft 1.11 client, with the mod's stick-to-block offset: only what the project calls. */
public abstract class yy extends sn {
	public co a_4;
	public cv b;
	public float stickToBlockOffset;

	public yy(ajs world) {
		super(world);
		a(0.5F, 0.5F);
	}

	public yy(ajs world, co pos, float stickToBlockOffset) {
		this(world);
		this.a_4 = pos;
		this.stickToBlockOffset = stickToBlockOffset;
	}

	public abstract int l();
	public abstract int n();
	public abstract void a(sn brokenEntity);
	public abstract void o();

	/** Moves the picture between the face of its block and half a block further back (onto a thinner block behind). */
	public void toggleStickToBlockBehind() {
		stickToBlockOffset = stickToBlockOffset == 0.0F ? -0.5F : 0.0F;
	}

	/** Faces the picture and centres it on its block against the wall, shifted half a block for even sizes. */
	protected void a(cv facing) {
		b = facing;
		x = v = facing.b() * 90;
		double side = l() % 32 == 0 ? 0.5D : 0.0D, up = n() % 32 == 0 ? 0.5D : 0.0D;
		cv left = facing.f();
		b(a_4.p() + 0.5D - facing.g() * 0.46875D + side * left.g(), a_4.q() + 0.5D + up, a_4.r() + 0.5D - facing.i() * 0.46875D + side * left.i());
	}

	/** True when every block behind the picture's area is not air. */
	public boolean k() {
		if (l == null) return true;
		int w = Math.max(1, l() / 16), h = Math.max(1, n() / 16);
		co wall = a_4.a(b.d());
		cv left = b.f();
		for (int i = 0; i < w; i++)
			for (int j = 0; j < h; j++)
				if (l.d(wall.a(left, i + (w - 1) / -2).b(j + (h - 1) / -2))) return false;
		return true;
	}

	public boolean a(ry source, float amount) {
		if (!l.E && au()) {
			T();
			a(source.j());
		}
		return true;
	}
}
