package unnamed;

/** Stand-in for the game's EntitySlime (aae), Minecraft 1.11 client: only what the project calls. */
public class aae extends sx {
	public aae(ajs world) {
		super(world);
	}

	public float a(float partialTicks) { return 0.0F; }
}
