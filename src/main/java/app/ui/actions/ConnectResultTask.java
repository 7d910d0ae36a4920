package app.ui.actions;

import com.pvpn.mm.ui.MainActivity;

import java.util.TimerTask;

/** Runs on a Timer thread: shows the connected state on the UI thread. */
public final class ConnectResultTask extends TimerTask {
    public final MainActivity activity;
    public final i.d<Boolean, String> connectResult;

    public ConnectResultTask(MainActivity mainActivity, i.d<Boolean, String> dVar) {
        this.activity = mainActivity;
        this.connectResult = dVar;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new ConnectedStateRunnable(this.activity, this.connectResult));
    }
}
