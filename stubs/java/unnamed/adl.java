package unnamed;

/** Stand-in for the game's Slot (adl), Minecraft 1.11 client: only what the project calls. */
public class adl {
	public final rc inventory;
	private final int index;
	public final int x, y;

	public adl(rc inventory, int index, int x, int y) { this.inventory = inventory; this.index = index; this.x = x; this.y = y; }

	public afj d() { return inventory.a(index); }
	public void d(afj stack) { inventory.a(index, stack); f(); }
	public boolean e() { return !d().b(); }
	public void f() { inventory.x_(); }
}
