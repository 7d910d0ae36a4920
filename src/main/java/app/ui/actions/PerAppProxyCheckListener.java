/*
 * Checkbox listener that saves the new checked state under pref_per_app_proxy in the activity's
 * preferences each time the state changes.
 */
package app.ui.actions;

import android.widget.CompoundButton;

import com.pvpn.mm.ui.PerAppProxyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PerAppProxyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PerAppProxyActivity activity;

    public PerAppProxyCheckListener(PerAppProxyActivity perAppProxyActivity) {
        this.activity = perAppProxyActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PerAppProxyActivity perAppProxyActivity = this.activity;
        Intrinsics.checkNotNullParameter(perAppProxyActivity, "this$0");
        // apply writes to disk in the background, but readers in the same process see the new
        // value immediately.
        perAppProxyActivity.prefs().edit().putBoolean("pref_per_app_proxy", isChecked).apply();
    }
}
