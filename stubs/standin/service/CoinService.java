package standin.service;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the app's coin and order service, served on loopback from its own data.
 */
public final class CoinService {
    private static CoinService instance;
    private final HttpServer server;

    private CoinService() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
    }

    public static synchronized CoinService start() {
        if (instance == null) {
            try {
                instance = new CoinService();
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
