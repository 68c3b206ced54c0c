package unnamed;

/** Stand-in for the game's EntitySquid (xh), Minecraft 1.11 client: only what the project calls. */
public class xh extends sx {
	public float a, b, c, bu, bx, by;

	public xh(ajs world) {
		super(world);
	}
}
