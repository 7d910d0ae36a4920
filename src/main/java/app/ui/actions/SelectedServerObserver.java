/*
 * Runs on each change of an integer LiveData in the main activity. It checks the stored selected
 * server against the loaded server keys. When the server is missing, it clears the selection and
 * removes the auto-select preference.
 */
package app.ui.actions;

import androidx.lifecycle.Observer;

import com.pvpn.mm.ui.MainActivity;
import com.tencent.mmkv.MMKV;

public final class SelectedServerObserver implements Observer<Integer> {
    public final MainActivity activity;

    public SelectedServerObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Integer it) {
        MainActivity activity = this.activity;
        String server = null;
        MMKV mmkv = activity.getMmkv();
        if (mmkv != null) {
            server = mmkv.decodeString("SELECTED_SERVER");
        }
        // Forget the selection when it is not among the loaded servers.
        if (activity.getViewModel().serverKeys.size() == 0 || !activity.getViewModel().serverKeys.contains(server)) {
            activity.selectedServer = null;
            // With PREF_AUTO_SELECT removed, ConnectClickListener reads its default of true, so
            // the next connect picks a random server.
            activity.getPrefs().edit().remove("PREF_AUTO_SELECT").apply();
        }
    }
}
