/*
 * A one-shot timer task that carries a ready connect result to the UI thread, where
 * ConnectedStateRunnable applies it; the timer decides only when this happens.
 */
package app.ui.actions;

import com.pvpn.mm.ui.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;

/** Runs on a Timer thread: shows the connected state on the UI thread. */
public final class ConnectResultTask extends TimerTask {
    public final MainActivity activity;
    /**
     * The success flag and text, passed unchanged to ConnectedStateRunnable.
     */
    public final Pair<Boolean, String> connectResult;
    /** The timer that runs only this task; cancelled when it runs, so that its thread ends. */
    public final Timer timer;

    public ConnectResultTask(MainActivity mainActivity, Pair<Boolean, String> connectResult, Timer timer) {
        this.activity = mainActivity;
        this.connectResult = connectResult;
        this.timer = timer;
    }

    @Override
    public final void run() {
        this.timer.cancel();
        this.activity.runOnUiThread(new ConnectedStateRunnable(this.activity, this.connectResult));
    }
}
