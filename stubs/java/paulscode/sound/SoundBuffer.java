package paulscode.sound;

import javax.sound.sampled.AudioFormat;

/** Stand-in for paulscode SoundSystem's SoundBuffer: only what the project calls. */
public class SoundBuffer {
	public byte[] audioData;
	public AudioFormat audioFormat;

	public SoundBuffer(byte[] audioData, AudioFormat audioFormat) {
		this.audioData = audioData;
		this.audioFormat = audioFormat;
	}
}
