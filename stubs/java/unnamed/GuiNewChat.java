package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's GuiNewChat, Minecraft 1.11 client: only what the project calls. */
public class GuiNewChat {
	public final List<fb> lines = new ArrayList<fb>();

	public void a(fb message) {
		lines.add(message);
		Main.print("chat", message.c());
	}
}
