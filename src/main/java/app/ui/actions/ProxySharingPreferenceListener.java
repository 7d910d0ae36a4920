package app.ui.actions;

import android.content.Context;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.pvpn.mm.R;
import com.pvpn.mm.ui.SettingsActivity;

public final class ProxySharingPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public ProxySharingPreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = this.fragment;
        // Warn the user while proxy sharing is checked.
        if (((CheckBoxPreference) fragment.proxySharingPreference.getValue()).R) {
            // No toast is shown when h() returns null.
            Context context = fragment.h();
            if (context != null) {
                j.a.a.a.b toast = j.a.a.a.b.a(context,
                        context.getResources().getText(R.string.toast_warning_pref_proxysharing), 0);
                toast.b.show();
            }
        }
        // Returning true marks the click as handled.
        return true;
    }
}
