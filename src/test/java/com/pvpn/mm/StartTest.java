/*
 * Launches MainActivity through the harness and, once its view model holds server keys, checks the
 * start screen: the bound drawer layout is the one found in the activity, the title and subtitle
 * texts, a hidden status line, the three server keys in this order, and a banner AdView as the
 * content layout's first child.
 */
package com.pvpn.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.pvpn.mm.ui.MainActivity;

import java.util.Arrays;

import org.junit.Test;

/** Job 1: the launcher opens the drawer screen, loads the server list and shows the banner. */
public class StartTest extends AppHarness {
    @Test
    public void startShowsDrawerScreenWithServersAndBanner() {
        MainActivity activity = launch();
        // The key list can fill after launch returns, so every check below waits for it to be
        // non-empty.
        waitFor(() -> !activity.getViewModel().serverKeys.isEmpty());
        assertEquals(activity.binding.drawerLayout, activity.findViewById(R.id.drawerLayout));
        assertEquals(activity.getString(R.string.title_auto_select_server), activity.binding.titleText.getText().toString());
        assertEquals(View.GONE, activity.binding.statusText.getVisibility());
        assertEquals(activity.getString(R.string.msg_connect_now), activity.binding.subtitleText.getText().toString());
        assertEquals(Arrays.asList("srv-frankfurt-1", "srv-amsterdam-1", "srv-closed-1"), activity.getViewModel().serverKeys);
        assertTrue(activity.binding.contentLayout.getChildAt(0) instanceof AdView);
    }
}
