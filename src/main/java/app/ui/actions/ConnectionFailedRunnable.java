/*
 * Runnable that replaces the main screen's subtitle with the connection-failed message; because it
 * changes a view, it has to run on the UI thread.
 */
package app.ui.actions;

import com.pvpn.mm.R;
import com.pvpn.mm.ui.MainActivity;

public final class ConnectionFailedRunnable implements Runnable {
    public final MainActivity activity;

    public ConnectionFailedRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void run() {
        this.activity.binding.subtitleText.setText(R.string.msg_connection_failed);
    }
}
