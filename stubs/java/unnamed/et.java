package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import java.nio.charset.StandardCharsets;

/** Stand-in for the game's PacketBuffer (et), Minecraft 1.11 client: only what the project calls. */
public class et extends DuplicatedByteBuf {
	/**
	 * Reads and writes move this buffer's own indexes, copied from the wrapped one at
	 * construction; the game's PacketBuffer moves the wrapped buffer's indexes.
	 */
	public et(ByteBuf wrapped) { super(wrapped); }

	public int g() {
		int value = 0;
		for (int shift = 0;; shift += 7) {
			byte b = readByte();
			value |= (b & 127) << shift;
			if (shift > 28)
				throw new RuntimeException("VarInt too big");
			if ((b & 128) == 0)
				return value;
		}
	}

	public et d(int value) {
		while ((value & -128) != 0) {
			writeByte(value & 127 | 128);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}

	public String e(int maxLength) {
		int len = g();
		if (len > maxLength * 4)
			throw new RuntimeException("The received encoded string buffer length is longer than maximum allowed (" + len + " > " + maxLength * 4 + ")");
		if (len < 0)
			throw new RuntimeException("The received encoded string buffer length is less than zero! Weird string!");
		String s = toString(readerIndex(), len, StandardCharsets.UTF_8);
		readerIndex(readerIndex() + len);
		if (s.length() > maxLength)
			throw new RuntimeException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
		return s;
	}

	public et a(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > 32767)
			throw new RuntimeException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
		d(bytes.length);
		writeBytes(bytes);
		return this;
	}
}
