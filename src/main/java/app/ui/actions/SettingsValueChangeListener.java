/*
 * Accepts each new preference value, and first passes its string form to the fragment's
 * applyPreferenceValue.
 */
package app.ui.actions;

import androidx.preference.Preference;

import com.pvpn.mm.ui.SettingsActivity;

public final class SettingsValueChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsValueChangeListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference pref, Object newValue) {
        SettingsActivity.SettingsFragment fragment = this.fragment;
        // The change listener runs before the preference stores the value. newValue must be
        // non-null because toString() is called on it.
        fragment.applyPreferenceValue(newValue.toString());
        return true;
    }
}
