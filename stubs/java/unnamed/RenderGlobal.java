package unnamed;

/** Stand-in for the game's RenderGlobal, Minecraft 1.11 client: only what the project calls. */
public class RenderGlobal {
	public void a() {}
}
