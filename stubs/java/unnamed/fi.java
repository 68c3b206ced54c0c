package unnamed;

/** Stand-in for the game's TextComponentTranslation (fi), Minecraft 1.11 client: only what the project calls. */
public class fi extends fh {
	public fi(String key, Object... args) {
		super(I18n.translateToLocal(key));
	}
}
