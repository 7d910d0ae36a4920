/*
 * Listener for the update dialog's cancel button. For a cancelable update it adds nothing to the
 * dialog's own dismissal. For a non-cancelable update it finishes the activity, leaving no way
 * back to the main screen.
 */
package app.ui.actions;

import android.content.DialogInterface;

import com.pvpn.mm.model.Update;
import com.pvpn.mm.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCancelClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Update update;

    public UpdateCancelClickListener(Update update, MainActivity mainActivity) {
        this.update = update;
        this.activity = mainActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        Update update = this.update;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(update, "$update");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "$noName_0");
        // The button index in which is not read; only the update's cancelable flag decides what
        // happens.
        if (!update.getCancelable()) {
            mainActivity.finish();
        }
    }
}
