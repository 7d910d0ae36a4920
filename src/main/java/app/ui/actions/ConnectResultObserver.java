/*
 * Observes a Boolean connect result and updates the connect button. True schedules
 * ConnectDelayTask on a new Timer, 1500 ms later. False resets the subtitle to the connect-now
 * text, restores the normal button background and animates the border. Null does nothing.
 */
package app.ui.actions;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import com.pvpn.mm.R;
import com.pvpn.mm.ui.MainActivity;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectResultObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public ConnectResultObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Boolean connected) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (connected != null) {
            if (connected.booleanValue()) {
                // Each true value gets its own Timer, and the timer is passed to the task together
                // with the activity.
                Timer timer = new Timer();
                timer.schedule(new ConnectDelayTask(mainActivity, timer), 1500L);
                return;
            }
            // The false branch changes views directly on the observer's thread, while the true
            // branch leaves its work to the delayed task.
            mainActivity.binding.subtitleText.setText(R.string.msg_connect_now);
            mainActivity.binding.btnConnectBorder.setBackgroundResource(R.drawable.btn_connect_normal);
            LinearLayoutCompat connectBorder = mainActivity.binding.btnConnectBorder;
            Intrinsics.checkNotNullExpressionValue(connectBorder, "binding.btnConnectBorder");
            mainActivity.animateView(connectBorder);
        }
    }
}
