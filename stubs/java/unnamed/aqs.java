package unnamed;

/** Stand-in for the game's BlockSnow (aqs), Minecraft 1.11 client: only what the project calls. */
public class aqs extends alu {
	public static final aua a_4 = aua.a("layers", 1, 8);

	public aqs() {
		super(azs.y);
		y(A.b().a(a_4, Integer.valueOf(1)));
	}

	@Override
	public atl a(int meta) { return t().a(a_4, Integer.valueOf((meta & 7) + 1)); }
	@Override
	public int e(atl state) { return ((Integer) state.c(a_4)).intValue() - 1; }
	@Override
	protected atm b() { return new atm(this, a_4); }
}
