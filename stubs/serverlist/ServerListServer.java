// Stand-in for the server-list endpoint: an HTTP server on loopback that answers every GET with the
// JSON file that the setting pvpn.serverListFile names (by default stubs/servers.json), read anew each
// time and encoded with the response codec's scheme (c.c.a.a.a.a) under the app's package name.
package serverlist;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ServerListServer {
    public final HttpServer server;

    /** Starts on the given loopback port (0: any free one). */
    public ServerListServer(int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", exchange -> {
            String file = System.getProperty("pvpn.serverListFile", "stubs/servers.json");
            byte[] body = c.c.a.a.a.a.a(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8),
                    "com.pvpn.mm").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        this.server.start();
    }

    /** The address to point the app's setting pvpn.serverListUrl at. */
    public String url() {
        return "http://localhost:" + this.server.getAddress().getPort() + "/servers.json";
    }

    public void stop() {
        this.server.stop(0);
    }
}
