package unnamed;

/** Stand-in for the game's SkinManager (cag), Minecraft 1.11 client, with the mod's image cache: only what the project calls. */
public class cag {
	public kq loadMinefieldImageOrGetFromCache(String image) { return null; }

	/** Images are not downloaded here: one is ready at once, as a location named after it. */
	public kq loadMinefieldImageOrGetFromCache(String image, cag.ImageAvailableCallback callback) {
		kq location = image == null || image.isEmpty() ? null : new kq("minefield", "cache/" + image);
		if (location != null)
			callback.imageAvailable(location);
		return location;
	}

	/** Told when a downloaded image is ready as a texture. */
	public interface ImageAvailableCallback {
		void imageAvailable(kq resource);
	}
}
