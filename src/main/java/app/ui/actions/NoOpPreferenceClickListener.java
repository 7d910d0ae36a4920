/*
 * Preference click listener that does nothing but return true. The click then counts as handled,
 * so the preference's default click handling does not run.
 */
package app.ui.actions;

import androidx.preference.Preference;

import com.pvpn.mm.ui.SettingsActivity;

public final class NoOpPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public NoOpPreferenceClickListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return true;
    }
}
