/*
 * Holds the app's one tunnel and drives the connection flag in MainActivity's view model: start
 * looks up the selected guid's config through ServerConfigLoader and opens a Tunnel to its address
 * and port, disconnect drops the tunnel and clears the flag, and reconnect runs the two in that
 * order. measureDelay lets a timer task time a connection through whatever tunnel is current. The
 * context passed in must be a MainActivity, since each method casts it.
 */
package app.core;

import android.content.Context;

import com.pvpn.mm.dto.ServerConfig;
import com.pvpn.mm.ui.MainActivity;

import java.io.IOException;

import tunnel.Tunnel;

/**
 * Starts and stops the tunnel for the selected server (SELECTED_SERVER) and sets the connection state
 * that MainActivity's view model exposes. Every call comes from MainActivity on the UI thread.
 */
public final class VpnController {
    public static final VpnController INSTANCE = new VpnController();

    /** The running tunnel, null while disconnected. */
    public Tunnel tunnel;

    public void start(Context context) {
        MainActivity activity = (MainActivity) context;
        ServerConfig config = ServerConfigLoader.load(activity.getMmkv().decodeString("SELECTED_SERVER"));
        // A selection that is no longer stored leaves the state as it is.
        if (config == null) {
            return;
        }
        this.tunnel = new Tunnel(config.getAddress(), config.getPort());
        activity.getViewModel().getConnectionState().setValue(true);
    }

    public void disconnect(Context context) {
        this.tunnel = null;
        ((MainActivity) context).getViewModel().getConnectionState().setValue(false);
    }

    public void reconnect(Context context) {
        disconnect(context);
        start(context);
    }

    /** Times a new connection to the server through the running tunnel. */
    public long measureDelay() throws IOException {
        // One read of the field keeps the check and the call on the same tunnel even if
        // disconnect, on the UI thread, clears the field meanwhile.
        Tunnel tunnel = this.tunnel;
        if (tunnel == null) {
            throw new IOException("not connected");
        }
        return tunnel.measureDelay();
    }
}
