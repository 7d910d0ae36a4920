/*
 * Click listener that only animates the connect button's border through the activity's
 * animateView; unlike the toggle listeners, it leaves the connection state alone.
 */
package app.ui.actions;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pvpn.mm.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ConnectButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The border is read from the activity's binding at click time, so the binding must
        // already be set when the first click arrives.
        LinearLayoutCompat connectBorder = mainActivity.binding.btnConnectBorder;
        Intrinsics.checkNotNullExpressionValue(connectBorder, "binding.btnConnectBorder");
        mainActivity.animateView(connectBorder);
    }
}
