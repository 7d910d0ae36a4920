package app.ui.actions;

import com.pvpn.mm.ui.MainActivity;

import java.util.TimerTask;

/** Runs on a Timer thread after a reset: shows the failure on the UI thread. */
public final class ConnectButtonTimerTask extends TimerTask {
    public final MainActivity activity;

    public ConnectButtonTimerTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new ConnectionFailedRunnable(this.activity));
    }
}
