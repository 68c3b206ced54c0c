package unnamed;

import java.util.List;

/** Stand-in for the game's SoundEventAccessor (ccu), Minecraft 1.11 client: only what the project calls. */
public class ccu {
	private final List<cbz> sounds;

	public ccu(List<cbz> sounds) { this.sounds = sounds; }

	public cbz a() { return sounds.isEmpty() ? ccs.a_3 : sounds.get(0); }
}
