package unnamed;

/** Stand-in for the game's TextureManager, Minecraft 1.11 client: only what the project calls; traces the binding (bqg.drawn). */
public class TextureManager {
	public void a(kq texture) { bqg.trace("texture " + texture); }
}
