package unnamed;

import fr.zalrabex.plugin.ambiantarea.sound.CodecJOrbisNoCrash;
import java.io.File;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import paulscode.sound.SoundBuffer;
import paulscode.sound.codecs.CodecJOrbis;

/**
 * Stand-in for the game's SoundHandler (ccs), Minecraft 1.11 client as the mod changes it:
 * registers and tracks sounds; a sound played is opened and read through the mod's
 * CodecJOrbisNoCrash (the mod's musics, "cache:<2 chars>/<hash>", from the music cache), and
 * play, stop and volume changes are printed ([sound]); nothing is heard.
 */
public class ccs {
	public static final cbz a_3 = new cbz("meta:missing_sound", 1.0F, 1.0F, 1, cbz.a.FILE, false);
	private final Map<kq, ccu> accessors = new HashMap<kq, ccu>();
	private final Map<ccc, String> playing = new HashMap<ccc, String>();

	public ccu a(kq location) { return accessors.get(location); }

	public void a(kq location, cca list) { accessors.put(location, new ccu(list.a())); }

	public void a(ccc sound) {
		sound.a(this);
		kq name = sound.b().a();
		File file = new File(bes.z().fileCache, "musics/" + name.a() + ".ogg");
		CodecJOrbis codec = new CodecJOrbisNoCrash();
		boolean opened;
		try {
			opened = name.b().equals("cache") && codec.initialize(file.toURI().toURL());
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
		SoundBuffer buffer = opened ? codec.read() : null;
		playing.put(sound, "");
		Main.print("sound", "play " + name + (opened ? ": " + buffer.audioFormat + ", " + buffer.audioData.length + " bytes" : ": not opened") + (sound.d() ? ", repeat" : ""));
	}

	public void b(ccc sound) {
		if (playing.remove(sound) != null)
			Main.print("sound", "stop " + sound.b().a());
	}

	public boolean c(ccc sound) { return playing.containsKey(sound); }

	public void setSoundVolume(ccc sound, float volume) {
		String v = String.format(java.util.Locale.ROOT, "%.2f", volume);
		if (playing.containsKey(sound) && !v.equals(playing.put(sound, v)))
			Main.print("sound", "volume " + sound.b().a() + " " + v);
	}
}
