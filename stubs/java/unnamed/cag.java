package unnamed;

/** Stand-in for the game's SkinManager (cag), Minecraft 1.11 client, with the mod's image cache: only what the project calls. */
public class cag {
	public kq loadMinefieldImageOrGetFromCache(String image) { return null; }

	public kq loadMinefieldImageOrGetFromCache(String image, cag.ImageAvailableCallback callback) { return null; }

	/** Told when a downloaded image is ready as a texture. */
	public interface ImageAvailableCallback {
		void imageAvailable(kq resource);
	}
}
