package unnamed;

/** Stand-in for the game's GuiIngame, Minecraft 1.11 client: only what the project calls. */
public class GuiIngame {
	private final GuiNewChat chat = new GuiNewChat();

	public GuiNewChat d() { return chat; }
}
