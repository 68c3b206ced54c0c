package unnamed;

/** Stand-in for the game's TileEntityFurnace (asn), Minecraft 1.11 client: only what the project calls. */
public class asn extends asc implements rc, lf {
	protected dd<afj> h = dd.a(3, afj.a_3);
	private String customName;
	private int burnTime, cookTime;

	/** The game's furnace update; the mod's onStateChange() takes the place of the lit/idle block swap. */
	public void F_() {
		boolean wasBurning = n();
		if (n()) burnTime--;
		afj fuel = h.get(1);
		if (n() || !fuel.b() && !h.get(0).b()) {
			if (!n() && p()) {
				burnTime = getItemBurnTime(fuel);
				if (n()) fuel.g(1);
			}
			if (n() && p()) {
				if (++cookTime == 200) {
					cookTime = 0;
					o();
				}
			} else cookTime = 0;
		} else if (!n() && cookTime > 0) cookTime = Math.max(cookTime - 2, 0);
		if (wasBurning != n()) onStateChange();
	}

	/** Wooden blocks burn 300 ticks, coal 1600, a stick 100. */
	public static int getItemBurnTime(afj stack) {
		if (stack.b()) return 0;
		if (stack.c() instanceof adv && alu.a(stack.c()).t().a() == azs.d) return 300;
		String name = String.valueOf(afh.g.b(stack.c()));
		return name.equals("minecraft:coal") ? 1600 : name.equals("minecraft:stick") ? 100 : 0;
	}

	public boolean n() { return burnTime > 0; }
	protected boolean p() { return false; }
	public void o() {}
	protected void onStateChange() {}

	public int v_() { return h.size(); }

	public boolean w_() {
		for (afj stack : h) if (!stack.b()) return false;
		return true;
	}

	public afj a(int index) { return h.get(index); }
	public afj a(int index, int count) { return rd.a(h, index, count); }
	public afj b(int index) { return rd.a(h, index); }
	public void a(int index, afj stack) { h.set(index, stack); }
	public int y_() { return 64; }
	public boolean a(aay player) { return b_2.r(c_2) == this && player.d(c_2.p() + 0.5D, c_2.q() + 0.5D, c_2.r() + 0.5D) <= 64.0D; }
	public void b(aay player) {}
	public void c(aay player) {}
	public boolean b(int index, afj stack) { return true; }
	public int c_(int id) { return 0; }
	public void b(int id, int value) {}
	public int h() { return 0; }
	public void m() { h.clear(); }
	public String h_() { return n_() ? customName : "container.furnace"; }
	public boolean n_() { return customName != null && !customName.isEmpty(); }
	public fb i_() { return n_() ? new fh(h_()) : new fi(h_()); }
	public void a(String name) { customName = name; }

	@Override
	public void a(du compound) {
		super.a(compound);
		m();
		rd.b(compound, h);
		if (compound.b("CustomName", 8)) customName = compound.l("CustomName");
	}

	@Override
	public du b(du compound) {
		super.b(compound);
		rd.a(compound, h);
		if (n_()) compound.a("CustomName", customName);
		return compound;
	}
}
