package unnamed;

/** Stand-in for the game's DefaultPlayerSkin (bzo), Minecraft 1.11 client: only what the project calls. */
public class bzo
{
	public static kq a()
	{
		return new kq("textures/entity/steve.png");
	}
}
