/*
 * Stand-in for the launcher's update and news servers: a small HTTP server on 127.0.0.1 that
 * answers GET and HEAD for http://<host>/<path> with the file stubs/server/files/<host>/<path>.
 * Programs reach it as their HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 * Run from the repository root: java stubs/server/Server.java <port> (0 picks a free port); it
 * prints the port it listens on, then one line a request.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class Server {

	public static void main(String[] args) throws IOException {
		final File root = new File("stubs/server/files");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String host = exchange.getRequestURI().getHost();
				if (host == null) {
					host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", "");
				}
				File file = new File(new File(root, host), exchange.getRequestURI().getPath());
				boolean head = exchange.getRequestMethod().equals("HEAD");
				System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI()
						+ (file.isFile() ? " 200" : " 404"));
				if (!file.isFile()) {
					exchange.sendResponseHeaders(404, -1);
				} else if (head) {
					exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length()));
					exchange.sendResponseHeaders(200, -1);
				} else {
					byte[] data = Files.readAllBytes(file.toPath());
					exchange.sendResponseHeaders(200, data.length);
					OutputStream out = exchange.getResponseBody();
					out.write(data);
					out.close();
				}
				exchange.close();
			}
		});
		server.start();
		System.out.println("Server stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}
}
