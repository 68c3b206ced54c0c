package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Stand-in for the game's IResource (bzx), Minecraft 1.11 client: only what the project calls. */
public class bzx {
	private final URL url;

	public bzx(URL url) { this.url = url; }

	public InputStream b() throws IOException { return url.openStream(); }
}
