package unnamed;

/** Stand-in for the game's TileEntityLockable, Minecraft 1.11 client: the slots, name and saving that the dispenser (asi) and the furnace (asn) share. */
public abstract class TileEntityLockable extends asc implements rc {
	private final dd<afj> slots;
	private final String defaultName;
	private String customName;

	protected TileEntityLockable(dd<afj> slots, String defaultName) {
		this.slots = slots;
		this.defaultName = defaultName;
	}

	public int v_() { return slots.size(); }

	public boolean w_() {
		for (afj stack : slots) if (!stack.b()) return false;
		return true;
	}

	public afj a(int index) { return slots.get(index); }
	public afj a(int index, int count) { return rd.a(slots, index, count); }
	public afj b(int index) { return rd.a(slots, index); }
	/**
	 * Unlike the game's dispenser and furnace, this does not cap the count at the stack limit or
	 * call markDirty.
	 */
	public void a(int index, afj stack) { slots.set(index, stack); }
	public int y_() { return 64; }
	public boolean a(aay player) { return b_2.r(c_2) == this && player.d(c_2.p() + 0.5D, c_2.q() + 0.5D, c_2.r() + 0.5D) <= 64.0D; }
	public void b(aay player) {}
	public void c(aay player) {}
	/**
	 * Any slot takes any stack here; the game's furnace refuses its output slot.
	 */
	public boolean b(int index, afj stack) { return true; }
	public int c_(int id) { return 0; }
	public void b(int id, int value) {}
	public int h() { return 0; }
	public void m() { slots.clear(); }
	public String h_() { return n_() ? customName : defaultName; }
	public boolean n_() { return customName != null && !customName.isEmpty(); }
	public fb i_() { return n_() ? new fh(h_()) : new fi(h_()); }
	public void a(String name) { customName = name; }

	@Override
	public void a(du compound) {
		super.a(compound);
		m();
		rd.b(compound, slots);
		if (compound.b("CustomName", 8)) customName = compound.l("CustomName");
	}

	@Override
	public du b(du compound) {
		super.b(compound);
		rd.a(compound, slots);
		if (n_()) compound.a("CustomName", customName);
		return compound;
	}
}
