// Stand-in for the device's VPN tunnel and the proxy core: the tunnel stands for one server's address and
// port while it runs; its delay test opens a new TCP connection to that server and times it, and a closed
// port fails.
package tunnel;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class Tunnel {
    public final String address;
    public final int port;

    public Tunnel(String address, int port) {
        this.address = address;
        this.port = port;
    }

    /** Milliseconds to connect to the server; throws when the server refuses. */
    public long measureDelay() throws IOException {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(this.address, this.port), 5000);
        }
        return (System.nanoTime() - start) / 1_000_000L;
    }
}
