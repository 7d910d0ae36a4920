/*
 * Tests the main screen's connect button. Each test serves a list, launches, clicks, then polls
 * the subtitle text that the app updates as the connection progresses. VPN consent comes from
 * ShadowVpnService's prepare result: null means consent is already given, while an intent means
 * the app must first start it for a result. The open and other entries point at the harness
 * server's port, so connecting to them succeeds; the port-1 entry is expected to fail.
 */
package com.pvpn.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.ui.servers.ServersDialogFragment;

import com.pvpn.mm.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

/** Job 5: connect and disconnect. */
public class ConnectTest extends AppHarness {
    private static final String OPEN = "'open':{'keyName':'Open','serverName':'Open #1','address':'localhost','port':18765}";
    private static final String OTHER = "'other':{'keyName':'Other','serverName':'Other #1','address':'localhost','port':18765}";

    @Before
    public void consentGiven() {
        // A null prepare result means no consent screen is needed; the first test overrides this
        // for itself.
        ShadowVpnService.setPrepareResult(null);
    }

    private static String subtitle(MainActivity activity) {
        return activity.binding.subtitleText.getText().toString();
    }

    private static void waitForSubtitle(MainActivity activity, String prefix) {
        // Matched by prefix because the connected text ends with a delay measured at run time.
        waitFor(() -> subtitle(activity).startsWith(prefix));
    }

    @Test
    public void connectAsksConsentConnectsThenDisconnects() throws Exception {
        serve(response(OPEN));
        // A non-null prepare result sends this test down the consent path.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.CONSENT"));
        MainActivity activity = launch();
        // The click records the first server as selected and shows the connecting text before
        // consent has been answered, as the next asserts check without waiting.
        activity.binding.actionButton.performClick();
        assertEquals("open", activity.getMmkv().decodeString("SELECTED_SERVER"));
        assertEquals(activity.getString(R.string.msg_connecting), subtitle(activity));
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        // The test fixes the consent request's code at 0, which the app's result handling must
        // match.
        assertEquals(0, consent.requestCode);

        // RESULT_OK for that intent lets the app go on; the connected text then arrives
        // asynchronously.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
        waitForSubtitle(activity, "Connected to Open #1 (");
        // For example, "Connected to Open #1 (12 ms)" passes both this check and the prefix wait.
        assertTrue(subtitle(activity), subtitle(activity).endsWith(" ms)"));
        assertEquals(R.drawable.btn_connect_connected,
                shadowOf(activity.binding.btnConnectBorder.getBackground()).getCreatedFromResId());

        // A second click on the same button disconnects. The text and the FALSE state are already
        // set when performClick returns, since they are asserted without waiting.
        activity.binding.actionButton.performClick();
        assertEquals(activity.getString(R.string.msg_connect_now), subtitle(activity));
        assertEquals(Boolean.FALSE, activity.getViewModel().getConnectionState().getValue());
    }

    @Test
    public void closedPortEndsInConnectionFailed() throws Exception {
        // Port 1 on loopback, where no connection is expected to succeed.
        serve(response("'closed':{'keyName':'Closed','serverName':'Closed #1','address':'localhost','port':1}"));
        MainActivity activity = launch();
        // The border view starts a connection just as the action button does.
        activity.binding.btnConnectBorder.performClick();
        waitForSubtitle(activity, activity.getString(R.string.msg_connection_failed));
        assertEquals(Boolean.FALSE, activity.getViewModel().getConnectionState().getValue());
        assertEquals(R.drawable.btn_connect_normal,
                shadowOf(activity.binding.btnConnectBorder.getBackground()).getCreatedFromResId());
    }

    @Test
    public void noServersAsksToWait() throws Exception {
        serve(response(""));
        MainActivity activity = launch();
        activity.binding.subtitleText.performClick();
        waitFor(() -> snackbar(activity) != null);
        assertEquals(activity.getString(R.string.please_wait_while_loading_servers), snackbar(activity));
    }

    @Test
    public void choosingAnotherServerWhileConnectedReconnects() throws Exception {
        serve(response(OPEN + "," + OTHER));
        MainActivity activity = launch();
        // Set in both MMKV and the activity field so the connection uses "open" without going
        // through the dialog.
        activity.getMmkv().encode("SELECTED_SERVER", "open");
        activity.selectedServer = "open";
        activity.binding.actionButton.performClick();
        waitForSubtitle(activity, "Connected to Open #1");

        activity.binding.cardView.performClick();
        String tag = ServersDialogFragment.class.toString();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ServersDialogFragment dialog = (ServersDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Three rows: the auto-select row at position 0 plus the two servers, so position 2 is
        // "other".
        waitFor(() -> dialog.binding.recycler.getChildCount() == 3);
        dialog.binding.recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("other", activity.getMmkv().decodeString("SELECTED_SERVER"));
        // Choosing a server while connected reconnects to it with no further click.
        waitForSubtitle(activity, "Connected to Other #1");
        assertEquals("other", activity.selectedServer);
    }
}
