package unnamed;

/** Stand-in for the game's TextureManager (bza), Minecraft 1.11 client: only what the project calls; traces the binding (bqg.drawn). */
public class bza
{
	public void a(kq location) { bqg.trace("texture " + location); }
}
