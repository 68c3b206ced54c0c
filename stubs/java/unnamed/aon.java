package unnamed;

/** Stand-in for the game's BlockLeaves (aon), Minecraft 1.11 client: only what the project calls. */
public abstract class aon extends alu {
	public static final atx a_4 = atx.a("decayable"), b = atx.a("check_decay");
	private boolean fancy;

	public aon(aub<?>... properties) {
		super(azs.j, properties);
		a(true);
		a(aej.c);
		d(1);
	}

	public abstract apn.a e(int meta);

	public void b(boolean fancy) { this.fancy = fancy; }

	@Override
	public boolean b(atl state) { return !fancy; }
	@Override
	public ajk f() { return fancy ? ajk.CUTOUT_MIPPED : ajk.SOLID; }
}
