/*
 * Tests loading the server list from the harness server. It covers import into the store and
 * pruning of entries that came from an earlier list, rejection of a response without the notice
 * section, and the error shown on a refused connection. It also covers the update and notice
 * dialogs built from the response's update and notice sections. Dialogs are found through
 * ShadowDialog and pressed through click, which then idles the main looper so the click's posted
 * work runs.
 */
package com.pvpn.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.ServerConfigLoader;
import app.ui.data.ConfigStore;

import com.pvpn.mm.model.Server;
import com.pvpn.mm.model.ServerModel;
import com.pvpn.mm.ui.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 3: the server list, the update dialog and the notice. */
public class ServerListTest extends AppHarness {
    @Test
    public void listIsImportedAndStaleAppServersAreDropped() throws Exception {
        serve(response("'a':{'keyName':'A','serverName':'a1','address':'localhost','port':1},"
                + "'b':{'keyName':'B','serverName':'b1','address':'localhost','port':1}"));
        MainActivity activity = launch();
        waitFor(() -> activity.getViewModel().serverKeys.size() == 2);
        assertEquals("B", activity.getViewModel().serverConfigs.get("b").getKeyName());
        // Servers from the list are stored under SUBSCRIPTION_APP. The reload below drops "a" but
        // keeps "own", stored under USER, so only entries from the list are pruned.
        assertEquals("SUBSCRIPTION_APP", ServerConfigLoader.load("a").getSubscriptionId());

        // A server written straight into the store, outside the served list.
        ConfigStore.importServer(new ServerModel("own", new Server("Own", "o1", "localhost", 1)), "USER");
        serve(response("'b':{'keyName':'B2','serverName':'b2','address':'localhost','port':1}"));
        activity.reloadServers();
        waitFor(() -> activity.getViewModel().serverKeys.size() == 2 && !activity.getViewModel().serverKeys.contains("a"));
        // After the reload, the list server comes first and the user's server is kept after it.
        assertEquals(Arrays.asList("b", "own"), activity.getViewModel().serverKeys);
        assertEquals("B2", activity.getViewModel().serverConfigs.get("b").getKeyName());
    }

    @Test
    public void responseWithoutNoticeImportsNothingAndShowsError() throws Exception {
        // This response has no notice member, so the whole response is rejected: nothing is
        // imported and a generic error shows.
        serve("{'servers':{'a':{'keyName':'A','serverName':'a1','address':'localhost','port':1}},'update':{'versionCode':40}}");
        MainActivity activity = launch();
        waitFor(() -> snackbar(activity) != null);
        assertEquals(activity.getString(R.string.unexpected_error_occurred), snackbar(activity));
        assertTrue(ServerConfigLoader.getAllGuids().isEmpty());
    }

    @Test
    public void refusedConnectionShowsErrorSnackbar() {
        // Overrides the URL set in startServer for this test only; the next startServer sets it
        // again.
        System.setProperty("pvpn.serverListUrl", "http://localhost:1/servers.json");
        MainActivity activity = launch();
        waitFor(() -> snackbar(activity) != null);
        assertTrue(snackbar(activity), snackbar(activity).startsWith("Could not load the servers"));
    }

    @Test
    public void updateDialogButtonsOpenLinksAndCloseWhenNotCancelable() throws Exception {
        // An update section that is not cancelable, served together with an enabled notice.
        serve("{'servers':{},'notice':{'enabled':true,'title':'N'},'update':{'versionCode':41,'title':'New',"
                + "'message':'Get it','cancelable':false,'url':'https://example.com/app','packageName':'com.pvpn.mm'}}");
        MainActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The notice is not shown beside an update that cannot be dismissed.
        assertEquals(1, alerts());
        assertEquals("Get it", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // The neutral button still reads as cancel even though the dialog cannot be cancelled.
        assertEquals(activity.getString(R.string.btn_cancel), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());

        // The negative button opens the update's url and, since the dialog is not cancelable, also
        // finishes the activity.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("https://example.com/app", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playStoreButtonOpensStorePage() throws Exception {
        // No url, only packageName, so the positive button builds a store page link from "com.x";
        // because cancelable is true, the activity keeps running.
        serve("{'servers':{},'notice':{'enabled':false},'update':{'versionCode':41,'cancelable':true,'packageName':'com.x'}}");
        MainActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.x", store.getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noticeShowsOnceAndItsButtonOpensItsAction() {
        // No serve call, so the default list answers, and its notice is enabled with an OK button.
        MainActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("OK", notice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(notice, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://example.com/help", shadowOf(activity).getNextStartedActivity().getDataString());

        // Reloading the same list must not show the notice again.
        activity.reloadServers();
        waitFor(() -> activity.loadingDialog == null);
        assertEquals(1, alerts());
    }

    private static long alerts() {
        // getShownDialogs also keeps dismissed dialogs, so this counts every alert shown since the
        // test began.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof AlertDialog).count();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the tasks the click posted, such as starting the link's activity, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
