package unnamed;

/** Stand-in for the game's IStringSerializable (ox), Minecraft 1.11 client: only what the project calls. */
public interface ox {
	String m();
}
