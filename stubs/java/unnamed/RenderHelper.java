package unnamed;

/** Stand-in for the game's RenderHelper, Minecraft 1.11 client, named only in readable form: only what the project calls; no GL context. */
public class RenderHelper
{
	public static void enableStandardItemLighting() {}
}
