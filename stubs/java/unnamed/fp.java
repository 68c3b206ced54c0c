package unnamed;

import fr.zalrabex.network.play.server.SFFPacketSpawnMinefieldNpc;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's client play network handler (fp), Minecraft 1.11 client: only what the project calls. */
public class fp {
	public final List<fm<?>> sent = new ArrayList<fm<?>>();

	public void a(fm<?> packet) {
		sent.add(packet);
		Main.print("send", Main.describe(packet));
	}

	public void handleSpawnMinefieldNpc(SFFPacketSpawnMinefieldNpc packet) {}
}
