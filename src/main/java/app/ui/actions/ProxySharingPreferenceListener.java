/*
 * Click handler for the proxy sharing preference. When the fragment's proxy sharing switch reads
 * as checked, it shows a short warning toast. Either way it returns true, so the preference's
 * default click handling is skipped.
 */
package app.ui.actions;

import android.content.Context;
import android.widget.Toast;

import androidx.preference.Preference;

import com.pvpn.mm.R;
import com.pvpn.mm.ui.SettingsActivity;

import me.drakeet.support.toast.ToastCompat;

public final class ProxySharingPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public ProxySharingPreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = this.fragment;
        // Warn the user while proxy sharing is checked.
        if (fragment.proxySharingPreference.getValue().isChecked()) {
            // No toast is shown when getContext() returns null.
            Context context = fragment.getContext();
            if (context != null) {
                // The warning text is read through the same context's resources. ToastCompat wraps
                // a platform toast, and show() is called on that base toast.
                ToastCompat toast = ToastCompat.makeText(context,
                        context.getResources().getText(R.string.toast_warning_pref_proxysharing), Toast.LENGTH_SHORT);
                toast.getBaseToast().show();
            }
        }
        return true;
    }
}
