/*
 * Test HTTP server bound to the loopback interface. answer registers a fixed status and body for a
 * path and returns this so calls can be chained. url builds a full address from the port the
 * server actually got, and close stops it, which is why tests use it in try-with-resources.
 */
package in.co.selraro.tfiber;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * An HTTP server on 127.0.0.1 for the tests: each path answers a fixed status and body.
 */
public final class LocalServer implements AutoCloseable {
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port; url reads the real port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    /**
     * HttpServer sends each request to the context with the longest matching path prefix, so on a
     * server with both, /bad would also answer /bad.mp4.
     */
    public LocalServer answer(String path, int status, byte[] body) {
        server.createContext(path, exchange -> {
            // A length of 0 would mean a chunked body, so an empty body is sent as -1, which means
            // no body follows.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return this;
    }

    public LocalServer answer(String path, int status, String body) {
        return answer(path, status, body.getBytes(StandardCharsets.UTF_8));
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // stop(0) does not wait for exchanges still in progress.
        server.stop(0);
    }
}
