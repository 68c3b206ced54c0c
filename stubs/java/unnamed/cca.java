package unnamed;

import java.util.List;

/** Stand-in for the game's SoundList (cca), Minecraft 1.11 client: only what the project calls. */
public class cca {
	private final List<cbz> sounds;

	public cca(List<cbz> sounds, boolean replace, String subtitle) { this.sounds = sounds; }

	public List<cbz> a() { return sounds; }
}
