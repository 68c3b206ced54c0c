package paulscode.sound.codecs;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.sound.sampled.AudioFormat;
import org.apache.commons.io.IOUtils;
import paulscode.sound.SoundBuffer;

/**
 * Stand-in for paulscode SoundSystem's Ogg Vorbis codec: there is no sound device or Vorbis decoder
 * here. initialize reads the stream's first Ogg page, the Vorbis identification header (channels,
 * sample rate), and returns false on a stream that is not Ogg Vorbis; read returns the rest of the
 * stream undecoded, and fails when nothing was opened, as the real codec does.
 */
public class CodecJOrbis {
	private AudioFormat format;
	private byte[] rest;

	public boolean initialize(URL url) {
		byte[] data;
		try (InputStream in = url.openStream()) {
			data = IOUtils.toByteArray(in);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot open " + url, e);
		}
		if (data.length < 28 || !new String(data, 0, 4, StandardCharsets.ISO_8859_1).equals("OggS"))
			return false;
		int header = 27 + (data[26] & 255), body = 0;
		for (int i = 27; i < header; i++)
			body += data[i] & 255;
		if (data.length < header + 16 || data[header] != 1 || !new String(data, header + 1, 6, StandardCharsets.ISO_8859_1).equals("vorbis"))
			return false;
		ByteBuffer id = ByteBuffer.wrap(data, header, 16).order(ByteOrder.LITTLE_ENDIAN);
		format = new AudioFormat(id.getInt(header + 12), 16, data[header + 11] & 255, true, false);
		rest = Arrays.copyOfRange(data, Math.min(header + body, data.length), data.length);
		return true;
	}

	public SoundBuffer read() {
		if (rest == null)
			throw new IllegalStateException("Codec not initialized");
		return new SoundBuffer(rest, format);
	}

	public AudioFormat getAudioFormat() { return format; }
}
