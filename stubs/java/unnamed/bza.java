package unnamed;

/** Stand-in for the game's TextureManager (bza), Minecraft 1.11 client: only what the project calls; binds nothing. */
public class bza
{
	public void a(kq location) {}
}
