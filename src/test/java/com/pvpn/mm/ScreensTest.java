/*
 * Tests the screens reached from the main screen's navigation drawer. openFromDrawer launches the
 * main activity, fires a drawer menu item and checks that the started intent names the expected
 * class. It then builds that activity from the same intent, because Robolectric only records
 * started activities. The tests then drive each screen: the settings listeners, per-app proxy
 * choices and their persistence, the log view's content and scroll position, and the shared action
 * bar look with Up finishing the activity.
 */
package com.pvpn.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.pvpn.mm.ui.LogcatActivity;
import com.pvpn.mm.ui.MainActivity;
import com.pvpn.mm.ui.PerAppProxyActivity;
import com.pvpn.mm.ui.SettingsActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 to 10: the sub-screens, each opened from the main screen's drawer. */
public class ScreensTest extends AppHarness {
    private static <T extends Activity> ActivityController<T> openFromDrawer(int item, Class<T> type) {
        MainActivity main = launch();
        // Invokes the menu item as a tap would, without opening the drawer.
        main.binding.navigationView.getMenu().performIdentifierAction(item, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void settingsWarnOnProxySharingAndApplyValues() {
        SettingsActivity activity = openFromDrawer(R.id.nav_settings, SettingsActivity.class).get();
        SettingsActivity.SettingsFragment fragment =
                (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The same key the fragment wires in onCreatePreferences.
        CheckBoxPreference sharing = fragment.findPreference("pref_proxy_sharing_enabled");
        // The first click turns sharing on, and the listener shows a warning. After
        // ShadowToast.reset, the second click, which turns it off, must show no toast.
        sharing.performClick();
        assertTrue(sharing.isChecked());
        assertEquals(activity.getString(R.string.toast_warning_pref_proxysharing), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        sharing.performClick();
        assertNull(ShadowToast.getLatestToast());

        Preference port = fragment.findPreference("pref_socks_port");
        // callChangeListener runs only the change listener. True means the value was accepted, and
        // the summary is then set through applyPreferenceValue.
        assertTrue(port.callChangeListener("10810"));
        assertEquals("10810", port.getSummary().toString());
    }

    @Test
    public void perAppProxySavesSwitchesAndCheckedApps() {
        // Installs two packages in the shadow package manager so the app list has known entries;
        // nonLocalizedLabel supplies each label without resources.
        for (String name : Arrays.asList("Alpha", "Beta")) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        ActivityController<PerAppProxyActivity> controller = openFromDrawer(R.id.nav_per_app_proxy, PerAppProxyActivity.class);
        PerAppProxyActivity activity = controller.get();
        // The progress view is hidden once the app list has loaded.
        waitFor(() -> activity.binding.progress.getVisibility() == View.GONE);
        activity.binding.switchFirst.setChecked(true);
        activity.binding.switchSecond.setChecked(true);
        activity.binding.input.setText("a");
        // Waits until the recycler has a row for every adapter item after the filter text changes.
        waitFor(() -> activity.binding.list.getChildCount() == activity.adapter.getItemCount());
        for (String name : Arrays.asList("Alpha", "Beta")) {
            // Filtering by each full name leaves one row, so child 0 is that app's row. Checking
            // its box is enough to store the package in the set asserted below.
            activity.binding.input.setText(name);
            waitFor(() -> activity.binding.list.getChildCount() == 1);
            ((CheckBox) activity.binding.list.getChildAt(0).findViewById(R.id.ckbApp)).setChecked(true);
        }
        assertEquals(new HashSet<>(Arrays.asList("com.example.alpha", "com.example.beta")),
                activity.prefs().getStringSet("pref_per_app_proxy_set", null));

        // A full teardown, then a fresh activity without the old intent or saved state, so the
        // switches can only come from stored preferences.
        controller.pause().stop().destroy();
        PerAppProxyActivity reopened = Robolectric.buildActivity(PerAppProxyActivity.class).setup().get();
        assertTrue(reopened.binding.switchFirst.isChecked());
        assertTrue(reopened.binding.switchSecond.isChecked());
        assertTrue(reopened.prefs().getBoolean("pref_per_app_proxy", false));
    }

    @Test
    public void logScreenShowsWhatTheAppLoggedScrolledToTheEnd() {
        // Written through android.util.Log, which Robolectric records; the screen must include the
        // last of the 200 lines.
        for (int line = 0; line < 200; line++) {
            Log.i("ScreensTest", "app log line " + line);
        }
        LogcatActivity activity = openFromDrawer(R.id.nav_logcat, LogcatActivity.class).get();
        waitFor(() -> activity.binding.progress.getVisibility() == View.GONE);
        assertTrue(activity.binding.logText.getText().toString().contains("app log line 199"));
        // Scrolling happens after the text is shown, so it is awaited separately.
        waitFor(() -> activity.binding.scrollView.getScrollY() > 0);
        View content = activity.binding.scrollView.getChildAt(0);
        // The bottom scroll limit. For example, a content bottom of 5000, a view height of 800 and
        // a bottom padding of 16 give 4216.
        assertEquals(content.getBottom() - activity.binding.scrollView.getHeight() + activity.binding.scrollView.getPaddingBottom(),
                activity.binding.scrollView.getScrollY());
    }

    @Test
    public void subScreensHaveWhiteActionBarAndHomeGoesBack() throws Exception {
        // ActionBarContainer has no public getter for its background, so its private mBackground
        // field is read by reflection; renaming that field in the library breaks this test.
        Field background = ActionBarContainer.class.getDeclaredField("mBackground");
        background.setAccessible(true);
        int[] items = {R.id.nav_settings, R.id.nav_per_app_proxy, R.id.nav_logcat};
        Class<?>[] types = {SettingsActivity.class, PerAppProxyActivity.class, LogcatActivity.class};
        for (int index = 0; index < items.length; index++) {
            @SuppressWarnings("unchecked")
            AppCompatActivity activity = openFromDrawer(items[index], (Class<AppCompatActivity>) types[index]).get();
            ActionBar bar = activity.getSupportActionBar();
            assertTrue(bar.isShowing());
            // A non-zero result means the DISPLAY_HOME_AS_UP bit is set, so the Up arrow is shown.
            assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            View container = activity.findViewById(androidx.appcompat.R.id.action_bar_container);
            assertEquals(Color.WHITE, ((ColorDrawable) background.get(container)).getColor());
            // Handling android.R.id.home returns true and finishes the activity, with no new
            // activity started.
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertTrue(activity.isFinishing());
        }
    }
}
