package unnamed;

import com.mojang.authlib.GameProfile;

/** Stand-in for the game's EntityPlayerSP (bps), Minecraft 1.11 client: only what the project calls. */
public class bps extends bpp {
	public bps(ajs world, GameProfile profile) {
		super(world, profile);
	}

	public void q() { bes.z().a((bho) null); }

	public void g(String message) { Main.print("send", "chat " + message); }
}
