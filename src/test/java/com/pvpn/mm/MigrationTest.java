/*
 * Tests the start-up move of a legacy JSON config stored under "ang_config" in the default
 * SharedPreferences. Readable data is imported into the server store, the entry old2 becomes the
 * selected server, the key is removed and a success toast appears. Unreadable data keeps the key
 * and shows a failure toast. When the key is absent, no toast appears at all.
 */
package com.pvpn.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.pvpn.mm.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the legacy "ang_config" migration at start. */
public class MigrationTest extends AppHarness {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void legacyServersAreMovedIntoTheStore() throws Exception {
        // An empty served list, so the two migrated servers are the only keys.
        serve(response(""));
        // commit writes synchronously, so the value is in place before launch reads it.
        prefs().edit().putString("ang_config", "{\"index\":1,\"vmess\":["
                + "{\"guid\":\"old1\",\"remarks\":\"Old one\",\"address\":\"localhost\",\"port\":1,\"subid\":\"\"},"
                + "{\"guid\":\"old2\",\"remarks\":\"Old two\",\"address\":\"localhost\",\"port\":2,\"subid\":\"\"}]}").commit();
        MainActivity activity = launch();
        waitFor(() -> activity.getViewModel().serverKeys.size() == 2);
        // The legacy remarks field becomes keyName, and the guid becomes the server key.
        assertEquals("Old two", activity.getViewModel().serverConfigs.get("old2").getKeyName());
        assertEquals("old2", activity.getMmkv().decodeString("SELECTED_SERVER"));
        assertFalse(prefs().contains("ang_config"));
        assertEquals(activity.getString(R.string.migration_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableLegacyConfigFailsAndStays() {
        prefs().edit().putString("ang_config", "not json").commit();
        MainActivity activity = launch();
        assertEquals(activity.getString(R.string.migration_fail), ShadowToast.getTextOfLatestToast());
        // A failed migration leaves the original text untouched, so nothing is lost.
        assertEquals("not json", prefs().getString("ang_config", null));
    }

    @Test
    public void noLegacyConfigShowsNothing() {
        launch();
        // Null means no toast of any kind was shown.
        assertNull(ShadowToast.getLatestToast());
    }
}
