package standin.instagram;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for Instagram's private API, served on loopback from its own data.
 */
public final class InstagramServer {
    private static InstagramServer instance;
    private final HttpServer server;

    private InstagramServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
    }

    public static synchronized InstagramServer start() {
        if (instance == null) {
            try {
                instance = new InstagramServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void reset() {
    }
}
