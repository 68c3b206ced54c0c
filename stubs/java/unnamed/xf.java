package unnamed;

/** Stand-in for the game's EntitySheep (xf), Minecraft 1.11 client: only what the project calls. */
public class xf extends sx {
	public xf(ajs world) {
		super(world);
	}

	public float r(float partialTicks) { return 0.0F; }
	public float s(float partialTicks) { return w * 0.017453292F; }
}
