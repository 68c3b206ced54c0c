package paulscode.sound.codecs;

import java.net.URL;
import javax.sound.sampled.AudioFormat;
import paulscode.sound.SoundBuffer;

/** Stand-in for paulscode SoundSystem's Ogg Vorbis codec (there is no sound device here): only what the project calls. */
public class CodecJOrbis {
	public boolean initialize(URL url) { return false; }

	public SoundBuffer read() { return null; }

	public AudioFormat getAudioFormat() { return null; }
}
