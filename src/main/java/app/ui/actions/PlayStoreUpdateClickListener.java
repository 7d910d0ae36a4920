/*
 * Dialog button handler for an update. It opens the store details page built from the update's
 * package name with ACTION_VIEW. It then finishes the main activity when the update is not
 * cancelable, which leaves the user outside the app.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pvpn.mm.model.Update;
import com.pvpn.mm.ui.MainActivity;

public final class PlayStoreUpdateClickListener implements DialogInterface.OnClickListener {
    public final Update update;
    public final MainActivity activity;

    public PlayStoreUpdateClickListener(Update update, MainActivity activity) {
        this.update = update;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Update update = this.update;
        Activity activity = this.activity;
        // The package name is appended as is after id=, so it must already be a valid package name
        // for the page to resolve.
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + update.getPackageName())));
        if (!update.getCancelable()) {
            activity.finish();
        }
    }
}
