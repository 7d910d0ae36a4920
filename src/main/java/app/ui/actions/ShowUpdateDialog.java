/*
 * Main-thread job that shows at most one update prompt or notice per activity, guarded by
 * updateChecked. When the update's version code is above 40, it builds an update dialog from the
 * update's title, message and cancelable flag, with three buttons. Otherwise it shows the notice
 * if the notice is enabled.
 */
package app.ui.actions;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pvpn.mm.R;
import com.pvpn.mm.model.Notice;
import com.pvpn.mm.model.Update;
import com.pvpn.mm.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.pvpn.mm.ui.MainActivity$handleServerListResponse$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowUpdateDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Notice notice;
    public final Update update;

    public ShowUpdateDialog(MainActivity activity, Update update, Notice notice, Continuation<? super ShowUpdateDialog> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.update = update;
        this.notice = notice;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ShowUpdateDialog(this.activity, this.update, this.notice, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        ShowUpdateDialog job = new ShowUpdateDialog(this.activity, this.update, this.notice, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // updateChecked is set before any dialog shows, so later responses in the same activity
        // skip this block even after the dialog is dismissed.
        if (!this.activity.updateChecked) {
            Update update = this.update;
            Intrinsics.checkNotNullExpressionValue(update, "update");
            Notice notice = this.notice;
            Intrinsics.checkNotNullExpressionValue(notice, "notice");
            this.activity.updateChecked = true;
            // Example: an update with version code 41 shows the dialog, while one with 40 falls
            // through to the notice branch.
            if (update.getVersionCode() > 40) {
                // The notice appears along with the update dialog only when the update is
                // cancelable and the notice is enabled; a non-cancelable update shows no notice.
                if (update.getCancelable() && notice.getEnabled()) {
                    this.activity.showNotice(notice);
                }
                // Dialog parameters: title, message, cancelable and the three buttons
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this.activity);
                builder.setTitle(update.getTitle());
                builder.setMessage(update.getMessage());
                // A non-cancelable dialog cannot be dismissed with back or an outside tap, and its
                // cancel button finishes the activity through UpdateCancelClickListener.
                builder.setCancelable(update.getCancelable());
                // Each button gets its own listener, built from the update and the activity.
                builder.setNegativeButton(R.string.btn_update,
                        new UpdateDialogClickListener(update, this.activity));
                builder.setPositiveButton(R.string.btn_play_store,
                        new PlayStoreUpdateClickListener(update, this.activity));
                builder.setNeutralButton(R.string.btn_cancel,
                        new UpdateCancelClickListener(update, this.activity));
                builder.show();
            } else if (notice.getEnabled()) {
                this.activity.showNotice(notice);
            }
        }
        return Unit.INSTANCE;
    }
}
