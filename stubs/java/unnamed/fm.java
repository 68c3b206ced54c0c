package unnamed;

import java.io.IOException;

/** Stand-in for the game's Packet (fm), Minecraft 1.11 client: only what the project calls. */
public interface fm<T> {
	void a(et buf) throws IOException;

	void b(et buf) throws IOException;

	void a(T handler);
}
