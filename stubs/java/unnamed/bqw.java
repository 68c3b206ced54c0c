package unnamed;

/** Stand-in for the game's BannerTextures (bqw), Minecraft 1.11 client: only what the project calls; builds no texture. */
import java.util.List;

public class bqw
{
	public static final kq c = new kq("textures/entity/shield_base_nopattern.png");
	public static final a b = new a();

	public static class a
	{
		public kq a(String patternId, List<?> patterns, List<?> colors)
		{
			return c;
		}
	}
}
