package unnamed;

/** Stand-in for the game's GuiNewChat, Minecraft 1.11 client: only what the project calls. */
public class GuiNewChat {
	public void a(fb message) {
		Main.print("chat", message.c());
	}
}
