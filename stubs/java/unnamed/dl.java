package unnamed;

/** Stand-in for the game's Vec3i (dl), Minecraft 1.11 client: only what the project calls. */
public abstract class dl {
	public abstract int p();
	public abstract int q();
	public abstract int r();
}
