package unnamed;

/** Stand-in for the game's TextureManager, Minecraft 1.11 client: only what the project calls. */
public class TextureManager {
	public void a(kq texture) {}
}
