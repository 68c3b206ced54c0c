package unnamed;

/** Stand-in for the game's TileEntityDispenser (asi), Minecraft 1.11 client: only what the project calls. */
public class asi extends TileEntityLockable {
	public asi() { super(dd.a(9, afj.a_3), "container.dispenser"); }
}
