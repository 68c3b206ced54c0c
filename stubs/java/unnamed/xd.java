package unnamed;

/** Stand-in for the game's EntityPolarBear (xd), Minecraft 1.11 client: only what the project calls. */
public class xd extends sx {
	public xd(ajs world) {
		super(world);
	}

	public float r(float partialTicks) { return 0.0F; }
}
