package unnamed;

/** Stand-in for the game's SkinManager (cag), Minecraft 1.11 client, with the mod's image cache: only what the project calls; an image is "loaded" at once as the texture minefield:images/<name> (nothing is downloaded). */
public class cag {
	public kq loadMinefieldImageOrGetFromCache(String image) { return new kq("minefield", "images/" + image.replaceAll("[^A-Za-z0-9._-]", "_")); }

	public kq loadMinefieldImageOrGetFromCache(String image, cag.ImageAvailableCallback callback) {
		kq resource = loadMinefieldImageOrGetFromCache(image);
		callback.imageAvailable(resource);
		return resource;
	}

	/** Told when a downloaded image is ready as a texture. */
	public interface ImageAvailableCallback {
		void imageAvailable(kq resource);
	}
}
