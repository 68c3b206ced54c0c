package unnamed;

/** Stand-in for the game's I18n (net.minecraft.util.text.translation), Minecraft 1.11 client: only what the project calls. */
public class I18n {
	public static String translateToLocal(String key) { return key; }
}
