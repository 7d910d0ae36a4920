/*
 * A one-shot timer task that ends its own timer and hands ConnectionFailedRunnable to the UI
 * thread, since views may only be touched there.
 */
package app.ui.actions;

import com.pvpn.mm.ui.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

/** Runs on a Timer thread after a reset: shows the failure on the UI thread. */
public final class ConnectButtonTimerTask extends TimerTask {
    public final MainActivity activity;
    /** The timer that runs only this task; cancelled when it runs, so that its thread ends. */
    public final Timer timer;

    public ConnectButtonTimerTask(MainActivity mainActivity, Timer timer) {
        this.activity = mainActivity;
        this.timer = timer;
    }

    @Override
    public final void run() {
        // Cancelling from inside run lets this run finish but schedules nothing more, so the timer
        // thread can exit.
        this.timer.cancel();
        this.activity.runOnUiThread(new ConnectionFailedRunnable(this.activity));
    }
}
