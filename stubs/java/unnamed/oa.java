package unnamed;

/** Stand-in for the game's StatList (oa), Minecraft 1.11 client: only what the project calls. */
public class oa {
	public static StatBase b(afh item) { return new StatBase(); }

	/** Stand-in for StatBase (the type of the stats). */
	public static class StatBase {
	}
}
