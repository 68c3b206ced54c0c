package unnamed;

/** Stand-in for the game's EntityItem (zj), Minecraft 1.11 client: only what the project calls. */
public class zj extends sn {
	private afj stack = afj.a_3;
	public float a;

	public zj(ajs world) {
		super(world);
		a(0.25F, 0.25F);
	}

	public zj(ajs world, double px, double py, double pz, afj stack) {
		this(world);
		b(px, py, pz);
		this.stack = stack;
	}

	public afj k() { return stack; }
	public void a(afj stack) { this.stack = stack; }
}
