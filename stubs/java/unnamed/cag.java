package unnamed;

/** Stand-in for the game's SkinManager (cag), Minecraft 1.11 client, with the mod's image cache: only what the project calls; an image is a texture name at once (nothing is loaded) and the callback is told. */
public class cag {
	public kq loadMinefieldImageOrGetFromCache(String image) { return new kq("minefield", "images/" + image); }

	public kq loadMinefieldImageOrGetFromCache(String image, cag.ImageAvailableCallback callback) {
		kq texture = loadMinefieldImageOrGetFromCache(image);
		callback.imageAvailable(texture);
		return texture;
	}

	/** Told when a downloaded image is ready as a texture. */
	public interface ImageAvailableCallback {
		void imageAvailable(kq resource);
	}
}
