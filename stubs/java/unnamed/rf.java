package unnamed;

/** Stand-in for the game's InventoryHelper (rf), Minecraft 1.11 client: only what the project calls. */
public class rf {
	public static void a(ajs world, co pos, rc inventory) {
		for (int i = 0; i < inventory.v_(); i++) {
			afj stack = inventory.a(i);
			if (stack.b()) continue;
			zj item = new zj(world, pos.p() + 0.5D, pos.q() + 0.5D, pos.r() + 0.5D, stack.l());
			stack.e(0);
			world.a(item);
		}
	}
}
