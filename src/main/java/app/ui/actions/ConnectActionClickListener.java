/*
 * Click listener that forwards any click to the activity's toggleConnection and ignores which view
 * was clicked; it keeps the activity it was built with for its whole life.
 */
package app.ui.actions;

import android.view.View;

import com.pvpn.mm.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ConnectActionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Throws a NullPointerException at click time if the listener was built with a null
        // activity.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.toggleConnection();
    }
}
