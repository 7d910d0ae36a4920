/*
 * Preference change listener that accepts every new value: returning true lets the preference
 * store it, and nothing else happens.
 */
package app.ui.actions;

import androidx.preference.Preference;

import com.pvpn.mm.ui.SettingsActivity;

public final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsChangeListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
