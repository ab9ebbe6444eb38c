// Stub: stands in for the app's servers (the config server and the update server), which this machine
// doesn't have. One HTTP server on 127.0.0.1, on a free port, serving the files of stubs/www:
//   config.json  the config (tfiber.config.url): two banners, video URLs, app_version 1.0
//   version.json the update check {"version": ...} (tfiber.update.check.url)
//   banner1.png, banner2.png  the banner images (plain placeholders); tfiber.apk  the update APK (a text file)
// In .json files it puts its own base URL (http://127.0.0.1:PORT) in for {base}. Other paths answer 404.
// StartApp starts it (README, "Start"); alone: java stubs/StubServer.java [folder]
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class StubServer {
    /** Serves the files of dir on 127.0.0.1 and returns the base URL. */
    public static String start(Path dir) throws Exception {
        Path root = dir.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = root.resolve(path.substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            if (body != null && path.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            }
            System.out.println("stub server: GET " + path + " -> " + (body == null ? 404 : 200));
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return base;
    }

    public static void main(String[] args) throws Exception {
        String base = start(Path.of(args.length > 0 ? args[0] : "stubs/www"));
        System.out.println("stub server at " + base + " (config " + base + "/config.json); Ctrl-C stops it");
    }
}
