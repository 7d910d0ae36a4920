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

/**
 * Shows the update dialog or the notice at most once per activity instance, guarded by
 * updateChecked.
 */
@DebugMetadata(c = "com.pvpn.mm.ui.MainActivity$handleServerListResponse$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowUpdateDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Notice notice;
    public final Update update;

    public ShowUpdateDialog(MainActivity mainActivity, Update update2, Notice notice2, Continuation<? super ShowUpdateDialog> dVar) {
        super(2, (Continuation) dVar);
        this.activity = mainActivity;
        this.update = update2;
        this.notice = notice2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        return (Continuation) new ShowUpdateDialog(this.activity, this.update, this.notice, (Continuation) dVar);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ShowUpdateDialog job = new ShowUpdateDialog(this.activity, this.update, this.notice, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.activity.updateChecked) {
            Update update2 = this.update;
            Intrinsics.checkNotNullExpressionValue(update2, "update");
            Notice notice2 = this.notice;
            Intrinsics.checkNotNullExpressionValue(notice2, "notice");
            // Set before anything is shown, so later server-list responses in this activity never
            // reopen the dialog or notice.
            this.activity.updateChecked = true;
            // A version code of 40 or less counts as no update; then only the notice can appear.
            if (update2.getVersionCode() > 40) {
                // When the update cannot be dismissed, the notice is not shown at all.
                if (update2.getCancelable() && notice2.getEnabled()) {
                    this.activity.showNotice(notice2);
                }
                // Dialog parameters: title, message, cancelable and the three buttons
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this.activity);
                builder.setTitle(update2.getTitle());
                builder.setMessage(update2.getMessage());
                builder.setCancelable(update2.getCancelable());
                builder.setNegativeButton(R.string.btn_update,
                        new UpdateDialogClickListener(update2, this.activity));
                builder.setPositiveButton(R.string.btn_play_store,
                        new PlayStoreUpdateClickListener(update2, this.activity));
                // Cancel finishes the activity when the update is not cancelable (see
                // UpdateCancelClickListener).
                builder.setNeutralButton(R.string.btn_cancel,
                        new UpdateCancelClickListener(update2, this.activity));
                builder.show();
            } else if (notice2.getEnabled()) {
                this.activity.showNotice(notice2);
            }
        }
        return Unit.INSTANCE;
    }
}
