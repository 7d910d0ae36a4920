/*
 * Resets a connect attempt. It disconnects the VPN and puts the normal drawable back on the
 * connect button border. 500 ms later it runs ConnectButtonTimerTask on a new Timer, which is also
 * passed to that task.
 */
package app.ui.actions;

import app.core.VpnController;

import com.pvpn.mm.R;
import com.pvpn.mm.ui.MainActivity;

import java.util.Timer;

public final class ConnectResetRunnable implements Runnable {
    public final MainActivity activity;

    public ConnectResetRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        VpnController.INSTANCE.disconnect(activity);
        activity.binding.btnConnectBorder.setBackgroundResource(R.drawable.btn_connect_normal);
        Timer timer = new Timer();
        timer.schedule(new ConnectButtonTimerTask(activity, timer), 500L);
    }
}
