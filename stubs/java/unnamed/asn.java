package unnamed;

/** Stand-in for the game's TileEntityFurnace (asn), Minecraft 1.11 client: only what the project calls. */
public class asn extends TileEntityLockable implements lf {
	protected dd<afj> h;
	private int burnTime, cookTime;

	public asn() { this(dd.a(3, afj.a_3)); }

	private asn(dd<afj> slots) {
		super(slots, "container.furnace");
		h = slots;
	}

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
}
