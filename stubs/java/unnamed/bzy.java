package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

/** Stand-in for the game's IResourceManager (bzy), Minecraft 1.11 client: reads assets/<domain>/<path> from the classpath. */
public class bzy {
	public bzx a(kq location) throws IOException {
		URL url = bzy.class.getResource("/assets/" + location.b() + "/" + location.a());
		if (url == null)
			throw new FileNotFoundException(location.toString());
		return new bzx(url);
	}
}
