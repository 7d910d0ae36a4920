// Stand-in for the device's VPN tunnel and the proxy core: the tunnel runs for one server's address and
// port; its delay test opens a new TCP connection to that server and times it, and a closed port fails.
package tunnel;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class Tunnel {
    public final String address;
    public final int port;
    public boolean running;

    public Tunnel(String address, int port) {
        this.address = address;
        this.port = port;
    }

    public void start() {
        this.running = true;
    }

    public void stop() {
        this.running = false;
    }

    /** Milliseconds to connect to the server; throws when the tunnel is stopped or the server refuses. */
    public long measureDelay() throws IOException {
        if (!this.running) {
            throw new IOException("tunnel is not running");
        }
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(this.address, this.port), 5000);
        }
        return (System.nanoTime() - start) / 1_000_000L;
    }
}
