package unnamed;

/** Stand-in for the game's TextureMap (byy): its texture locations, Minecraft 1.11 client: only what the project calls. */
public class byy
{
	public static final kq f = new kq("missingno");
	public static final kq g = new kq("textures/atlas/blocks.png");
}
