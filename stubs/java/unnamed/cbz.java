package unnamed;

/** Stand-in for the game's Sound (cbz), Minecraft 1.11 client: only what the project calls, and its name. */
public class cbz {
	private final kq name;

	public cbz(String name, float volume, float pitch, int weight, cbz.a type, boolean streaming) { this.name = new kq(name); }

	/** The sound's location. */
	public kq a() { return name; }

	/** Sound.Type. */
	public enum a {
		FILE, SOUND_EVENT
	}
}
