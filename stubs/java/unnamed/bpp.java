package unnamed;

/** Stand-in for the game's AbstractClientPlayer (bpp), Minecraft 1.11 client: only what the project calls. */
import com.mojang.authlib.GameProfile;

public class bpp extends aay
{
	public bpp(ajs world, GameProfile profile)
	{
		super(world, profile);
	}

	public kq m()
	{
		return bzo.a();
	}

	public String t()
	{
		return "default";
	}
}
