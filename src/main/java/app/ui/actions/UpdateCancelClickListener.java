package app.ui.actions;

import android.content.DialogInterface;

import com.pvpn.mm.model.Update;
import com.pvpn.mm.ui.MainActivity;

/**
 * Cancel button of the update dialog.
 */
public final class UpdateCancelClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Update update;

    public UpdateCancelClickListener(Update update2, MainActivity mainActivity) {
        this.update = update2;
        this.activity = mainActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogInterface dialogInterface2 = dialogInterface;
        Update update2 = this.update;
        MainActivity mainActivity = this.activity;
        int marker = MainActivity.clinitMarker;
        i.n.c.h_2.d(update2, "$update");
        i.n.c.h_2.d(mainActivity, "this$0");
        i.n.c.h_2.d(dialogInterface2, "$noName_0");
        // For a non-cancelable update, cancelling closes the activity; a cancelable one gets no
        // extra action here.
        if (!update2.getCancelable()) {
            mainActivity.finish();
        }
    }
}
