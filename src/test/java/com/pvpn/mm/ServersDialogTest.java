/*
 * Tests the server picker dialog opened from the main screen's card. open clicks the card; shown
 * waits until the dialog fragment is attached under its tag and its recycler has a row for every
 * adapter item; row fetches a row's view by adapter position. The default list gives four items:
 * auto-select at position 0, Amsterdam #1 at 2 and srv-closed-1 at 3. Picking a row dismisses the
 * dialog and updates the stored selection and the main screen.
 */
package com.pvpn.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.servers.ServersDialogFragment;

import com.pvpn.mm.ui.MainActivity;

import org.junit.Test;

/** Job 4: the servers dialog. */
public class ServersDialogTest extends AppHarness {
    private static ServersDialogFragment open(MainActivity activity) {
        activity.binding.cardView.performClick();
        return shown(activity);
    }

    private static ServersDialogFragment shown(MainActivity activity) {
        // Class.toString adds a "class " prefix to the name, so the app must register the fragment
        // under this exact string.
        String tag = ServersDialogFragment.class.toString();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ServersDialogFragment dialog = (ServersDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Until every row is bound, findViewHolderForAdapterPosition can return null for a
        // position.
        waitFor(() -> dialog.binding.recycler.getChildCount() == dialog.adapter.getItemCount());
        return dialog;
    }

    private static View row(ServersDialogFragment dialog, int position) {
        return dialog.binding.recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void choosingServerSavesItAndShowsIt() {
        MainActivity activity = launch();
        ServersDialogFragment dialog = open(activity);
        assertEquals(4, dialog.adapter.getItemCount());
        assertEquals(activity.getString(R.string.title_auto_select_server),
                ((TextView) row(dialog, 0).findViewById(R.id.tvKeyName)).getText().toString());
        assertEquals("Amsterdam #1", ((TextView) row(dialog, 2).findViewById(R.id.tvServerName)).getText().toString());
        Rect offsets = new Rect();
        dialog.binding.recycler.getDecoratedBoundsWithMargins(row(dialog, 2), offsets);
        // Decorated bounds taller than the row show that an item decoration adds spacing around
        // it.
        assertTrue(offsets.height() > row(dialog, 2).getHeight());

        row(dialog, 2).performClick();
        waitFor(() -> !dialog.isAdded());
        assertEquals("srv-amsterdam-1", activity.getMmkv().decodeString("SELECTED_SERVER"));
        assertEquals("srv-amsterdam-1", activity.selectedServer);
        assertEquals("Netherlands", activity.binding.titleText.getText().toString());
        assertEquals("Amsterdam #1", activity.binding.statusText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.statusText.getVisibility());
        // getBoolean's default is true here, so false proves the choice stored the flag as off.
        assertFalse(activity.getPrefs().getBoolean("PREF_AUTO_SELECT", true));

        ServersDialogFragment again = open(activity);
        row(again, 0).performClick();
        waitFor(() -> !again.isAdded());
        assertEquals(View.GONE, activity.binding.statusText.getVisibility());
        // Row 0 is auto-select: the status line is hidden, and the flag reads true even with a
        // false default, so it was stored.
        assertTrue(activity.getPrefs().getBoolean("PREF_AUTO_SELECT", false));
    }

    @Test
    public void refreshShowsProgressUntilListIsBackAndForgetsMissingSelection() throws Exception {
        MainActivity activity = launch();
        ServersDialogFragment dialog = open(activity);
        row(dialog, 3).performClick();
        waitFor(() -> !dialog.isAdded());
        assertEquals("srv-closed-1", activity.selectedServer);

        // The new list lacks srv-closed-1, which is still selected.
        serve(response("'srv-frankfurt-1':{'keyName':'Germany','serverName':'F','address':'localhost','port':1}"));
        ServersDialogFragment again = open(activity);
        again.binding.btnRefresh.performClick();
        // Visible as soon as performClick returns, before the list has come back.
        assertEquals(View.VISIBLE, again.binding.progress.getVisibility());
        waitFor(() -> again.binding.progress.getVisibility() == View.GONE);
        // Two rows: auto-select plus the one served server.
        waitFor(() -> again.binding.recycler.getChildCount() == 2);
        // The missing selection is dropped, and PREF_AUTO_SELECT is removed entirely rather than
        // set.
        assertNull(activity.selectedServer);
        assertFalse(activity.getPrefs().contains("PREF_AUTO_SELECT"));
    }

    @Test
    public void autoSelectWithNoServersKeepsRunning() throws Exception {
        // An empty list, so row 0, auto-select, is the only item.
        serve(response(""));
        MainActivity activity = launch();
        ServersDialogFragment dialog = open(activity);
        row(dialog, 0).performClick();
        waitFor(() -> !dialog.isAdded());
        assertTrue(activity.getPrefs().getBoolean("PREF_AUTO_SELECT", false));
        assertEquals(View.GONE, activity.binding.statusText.getVisibility());
    }

    @Test
    public void dialogRecreatedWithActivitySelectsForNewActivity() {
        open(launch());
        // recreate destroys and rebuilds the activity. The restored dialog's clicks must reach the
        // new activity, not the destroyed one.
        MainActivity recreated = controller.recreate().get();
        ServersDialogFragment dialog = shown(recreated);
        row(dialog, 2).performClick();
        waitFor(() -> !dialog.isAdded());
        assertEquals("srv-amsterdam-1", recreated.selectedServer);
        assertEquals("Netherlands", recreated.binding.titleText.getText().toString());
    }
}
