package unnamed;

/** Stand-in for the game's TileEntityRendererDispatcher, Minecraft 1.11 client (the project never names it): only what the project calls. */
public class TileEntityRendererDispatcher
{
	public static final TileEntityRendererDispatcher a = new TileEntityRendererDispatcher();
	public bza e;
	public ajs f;
}
