package unnamed;

/** Stand-in for the game's BlockFenceGate (all), Minecraft 1.11 client: only what the project calls. */
public class all extends aoi {
	public all() { super(azs.d); }
}
