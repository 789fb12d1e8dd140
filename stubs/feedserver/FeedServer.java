/*
 * Stand-in for the news sites' RSS feeds, which can't be reached here: an HTTP server on 127.0.0.1
 * that answers each request with the file in its folder named after the requested site
 * (kabar24.bisnis.com.xml, ...), read anew for every request, or 404 where there is none. With the
 * JVM settings http.proxyHost and http.proxyPort pointed at it, the feed addresses in the app stay
 * as written.
 *
 * Run: java stubs/feedserver/FeedServer.java stubs/feeds 8089
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {

	/**
	 * Serves the feeds in folder on the given port of 127.0.0.1 (0 takes a free one).
	 */
	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String site = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
				File feed = new File(folder, site + ".xml");
				if (feed.isFile()) {
					byte[] body = Files.readAllBytes(feed.toPath());
					exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=UTF-8");
					exchange.sendResponseHeaders(200, body.length);
					exchange.getResponseBody().write(body);
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("Serving the feeds in " + args[0] + " on 127.0.0.1:" + args[1]);
	}
}
