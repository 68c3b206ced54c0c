package unnamed;

/** Stand-in for the game's WorldProvider (the overworld's), Minecraft 1.11 client: only what the project calls. */
public class WorldProvider {
	public DimensionType getDimensionType() { return DimensionType.OVERWORLD; }
}
