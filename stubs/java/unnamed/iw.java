package unnamed;

import java.io.IOException;

/** Stand-in for the game's CPacketCustomPayload (iw), Minecraft 1.11 client: only what the project calls. */
public class iw implements fm<Object> {
	private String channel;
	private et data;

	public iw(String channel, et data) {
		this.channel = channel;
		this.data = data;
		if (data.writerIndex() > 32767)
			throw new IllegalArgumentException("Payload may not be larger than 32767 bytes");
	}

	public String a() { return channel; }

	public et b() { return data; }

	public void a(et buf) throws IOException {
		channel = buf.e(20);
		data = new et(buf.readBytes(buf.readableBytes()));
	}

	public void b(et buf) throws IOException {
		buf.a(channel);
		buf.writeBytes(data, data.readerIndex(), data.readableBytes());
	}

	public void a(Object handler) {}
}
