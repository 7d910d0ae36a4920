/*
 * Click listener that calls the activity's toggleConnection on any click and ignores the clicked
 * view, exactly as ConnectActionClickListener does.
 */
package app.ui.actions;

import android.view.View;

import com.pvpn.mm.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.toggleConnection();
    }
}
