package fr.zalrabex.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** The server stand-in (stubs/server) for the launcher's and the client's downloads: started once a JVM, reached through the proxy setting. */
public final class Downloads {
	/** The server's lines, one a request ("GET http://host/path 200"). */
	public static final List<String> requests = new ArrayList<String>();
	private static String port;

	public static synchronized void serve() throws IOException {
		if (port == null) {
			final Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/Server.java", "0").redirectErrorStream(true).start();
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
			port = out.readLine().replaceAll(".*:", "");
			new Thread(() -> {
				try {
					for (String line; (line = out.readLine()) != null;)
						synchronized (requests) { requests.add(line); }
				} catch (IOException ignored) {
				}
			}).start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
	}
}
