/*
 * Dialog button handler for an update. It opens the update's URL with ACTION_VIEW. It then
 * finishes the main activity when the update is not cancelable.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pvpn.mm.model.Update;
import com.pvpn.mm.ui.MainActivity;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final Update update;
    public final MainActivity activity;

    public UpdateDialogClickListener(Update update, MainActivity activity) {
        this.update = update;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Update update = this.update;
        Activity activity = this.activity;
        // Uri.parse does not validate the URL. If no app can handle it, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(update.getUrl())));
        if (!update.getCancelable()) {
            activity.finish();
        }
    }
}
