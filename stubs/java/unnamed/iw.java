package unnamed;

/** Stand-in for the game's CPacketCustomPayload (iw), Minecraft 1.11 client: only what the project calls; the client only sends it, so it is never written to nor read from a buffer here. */
public class iw implements fm<Object> {
	private final String channel;
	private final et data;

	public iw(String channel, et data) {
		this.channel = channel;
		this.data = data;
		if (data.writerIndex() > 32767)
			throw new IllegalArgumentException("Payload may not be larger than 32767 bytes");
	}

	public String a() { return channel; }

	public et b() { return data; }

	public void a(et buf) {}

	public void b(et buf) {}

	public void a(Object handler) {}
}
