/*
 * Observes (success, text) pairs for the connection state. It animates the border on every change.
 * A successful pair schedules ConnectResultTask on a new Timer 300 ms later, passing it the pair
 * and the timer. A failed pair posts ConnectResetRunnable to the UI thread.
 */
package app.ui.actions;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import com.pvpn.mm.ui.MainActivity;

import java.util.Timer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStateObserver implements Observer<Pair<Boolean, String>> {
    public final MainActivity activity;

    public ConnectionStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Animates the button on every state change, then branches on the pair's first value, success.
     */
    @Override
    public final void onChanged(Pair<Boolean, String> result) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        LinearLayoutCompat connectBorder = mainActivity.binding.btnConnectBorder;
        Intrinsics.checkNotNullExpressionValue(connectBorder, "binding.btnConnectBorder");
        mainActivity.animateView(connectBorder);
        // getFirst is unboxed here, so a pair whose first value is null throws a
        // NullPointerException.
        if (result.getFirst().booleanValue()) {
            Timer timer = new Timer();
            timer.schedule(new ConnectResultTask(mainActivity, result, timer), 300L);
        } else {
            mainActivity.runOnUiThread(new ConnectResetRunnable(mainActivity));
        }
    }
}
