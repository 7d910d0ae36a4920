/*
 * Dialog button handler for a notice. It opens the notice's button action as a URI with
 * ACTION_VIEW. It then finishes the main activity when the notice is not cancelable.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pvpn.mm.model.Notice;
import com.pvpn.mm.ui.MainActivity;

import kotlin.text.StringsKt;

public final class NoticeDialogClickListener implements DialogInterface.OnClickListener {
    public final Notice notice;
    public final MainActivity activity;

    public NoticeDialogClickListener(Notice notice, MainActivity activity) {
        this.notice = notice;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Notice notice = this.notice;
        Activity activity = this.activity;
        // Only open the button action when it is not blank.
        if (!StringsKt.isBlank(notice.getButtonAction())) {
            // startActivity throws ActivityNotFoundException if no installed app handles the
            // parsed URI.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(notice.getButtonAction())));
            if (!notice.getCancelable()) {
                activity.finish();
            }
        }
    }
}
