/*
 * Bridges the timer thread and the view model: the measurement blocks here, off the UI thread, and
 * postValue hands the pair back to the main thread's observers.
 */
package app.ui.actions;

import app.core.VpnController;

import com.pvpn.mm.R;
import com.pvpn.mm.ui.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;

/**
 * Runs on a Timer thread once the tunnel is up: times a connection through it and posts the result, a
 * pair of success and a text (the delay, or the error), for ConnectionStateObserver.
 */
public final class ConnectDelayTask extends TimerTask {
    public final MainActivity activity;
    /** The timer that runs only this task; cancelled when it runs, so that its thread ends. */
    public final Timer timer;

    public ConnectDelayTask(MainActivity mainActivity, Timer timer) {
        this.activity = mainActivity;
        this.timer = timer;
    }

    @Override
    public final void run() {
        this.timer.cancel();
        Pair<Boolean, String> result;
        try {
            long delay = VpnController.INSTANCE.measureDelay();
            result = new Pair<>(true, this.activity.getString(R.string.connection_delay, delay));
        } catch (Exception e) {
            // Any failure, including not connected after the tunnel was dropped, becomes a false
            // pair; valueOf turns a null message into the text "null" rather than passing null on.
            result = new Pair<>(false, String.valueOf(e.getMessage()));
        }
        // postValue, because setValue may only be called on the main thread and this runs on the
        // timer's.
        this.activity.getViewModel().getDelayResult().postValue(result);
    }
}
