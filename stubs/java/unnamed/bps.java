package unnamed;

import com.mojang.authlib.GameProfile;
import fr.zalrabex.client.gui.GuiStorage;

/** Stand-in for the game's EntityPlayerSP (bps), Minecraft 1.11 client: only what the project calls. */
public class bps extends bpp {
	public bps(ajs world, GameProfile profile) {
		super(world, profile);
	}

	public void q() { bes.z().a((bho) null); }

	public void g(String message) { Main.print("send", "chat " + message); }

	/** displayGUIChest, with the mod's storage screen for the "minefield:storage" gui id. */
	@Override
	public void a(rc inventory) {
		if (inventory instanceof rj && "minefield:storage".equals(((rj) inventory).l()))
			bes.z().a(new GuiStorage(bs, inventory));
		else
			super.a(inventory);
	}
}
