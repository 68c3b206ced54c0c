package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for the game's SoundHandler (ccs), Minecraft 1.11 client: registers and tracks sounds, plays nothing. */
public class ccs {
	public static final cbz a_3 = new cbz("meta:missing_sound", 1.0F, 1.0F, 1, cbz.a.FILE, false);
	private final Map<kq, ccu> accessors = new HashMap<kq, ccu>();
	private final Set<ccc> playing = new HashSet<ccc>();

	public ccu a(kq location) { return accessors.get(location); }

	public void a(kq location, cca list) { accessors.put(location, new ccu(list.a())); }

	public void a(ccc sound) { playing.add(sound); }

	public void b(ccc sound) { playing.remove(sound); }

	public boolean c(ccc sound) { return playing.contains(sound); }

	public void setSoundVolume(ccc sound, float volume) {}
}
