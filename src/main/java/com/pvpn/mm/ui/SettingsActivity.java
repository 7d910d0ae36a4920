/*
 * Hosts a preference screen. On first creation the activity puts one SettingsFragment into its
 * content view. The fragment inflates the settings XML and then attaches a listener to each
 * preference it handles. Each listener receives the fragment itself, so the SOCKS port listener
 * can call back into applyPreferenceValue to show an accepted value as that preference's summary.
 */
package com.pvpn.mm.ui;

import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.ui.actions.BaseActivity;
import app.ui.actions.NoOpPreferenceClickListener;
import app.ui.actions.NoOpPreferenceClickListenerAlt;
import app.ui.actions.ProxySharingPreferenceListener;
import app.ui.actions.SettingsChangeListener;
import app.ui.actions.SettingsValueChangeListener;

import com.pvpn.mm.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The settings screen: one SettingsFragment. */
public final class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it here would throw away its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    /** The preferences of res/xml/pref_settings.xml, each with its listener. */
    public static final class SettingsFragment extends PreferenceFragmentCompat {
        /**
         * Looked up lazily, on the first getValue, because findPreference returns null until
         * setPreferencesFromResource has built the hierarchy in onCreatePreferences.
         */
        public final Lazy<CheckBoxPreference> proxySharingPreference = LazyKt.lazy(() -> findPreference("pref_proxy_sharing_enabled"));

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Must run before every findPreference below. Each lookup assumes its key exists in
            // this XML, or the chained call throws a NullPointerException.
            setPreferencesFromResource(R.xml.pref_settings, rootKey);
            this.proxySharingPreference.getValue()
                    .setOnPreferenceClickListener(new ProxySharingPreferenceListener(this));
            findPreference("pref_socks_port").setOnPreferenceChangeListener(new SettingsValueChangeListener(this));
            findPreference("pref_sniffing_enabled").setOnPreferenceChangeListener(new SettingsChangeListener(this));
            findPreference("pref_feedback").setOnPreferenceClickListener(new NoOpPreferenceClickListener(this));
            findPreference("pref_version").setOnPreferenceClickListener(new NoOpPreferenceClickListenerAlt(this));
        }

        /** Shows the SOCKS port's new value as its summary. */
        public void applyPreferenceValue(String value) {
            // Same key the change listener is attached to in onCreatePreferences, so the summary
            // lands on the preference that was changed.
            Preference preference = findPreference("pref_socks_port");
            preference.setSummary(value);
        }
    }
}
