package unnamed;

/** Stand-in for the game's Sound (cbz), Minecraft 1.11 client: only what the project calls. */
public class cbz {
	public cbz(String name, float volume, float pitch, int weight, cbz.a type, boolean streaming) {}

	/** Sound.Type. */
	public enum a {
		FILE, SOUND_EVENT
	}
}
