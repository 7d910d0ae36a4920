/*
 * Main-thread job that reports the legacy migration outcome with a short toast showing the success
 * or failure text; on success it also refreshes the view model so the migrated servers are listed.
 */
package app.ui.actions;

import android.widget.Toast;

import com.pvpn.mm.R;
import com.pvpn.mm.ui.MainActivity;

import me.drakeet.support.toast.ToastCompat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.pvpn.mm.ui.MainActivity$migrateLegacy$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowMigrationResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    // Boxed outcome from MigrateLegacyConfigJob, which launches this job only with a non-null
    // value.
    public final Boolean success;

    public ShowMigrationResult(Boolean success, MainActivity activity, Continuation<? super ShowMigrationResult> completion) {
        super(2, (Continuation) completion);
        this.success = success;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ShowMigrationResult(this.success, this.activity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body at once on the caller's thread and returns Unit.
        ShowMigrationResult job = new ShowMigrationResult(this.success, this.activity, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Unboxing would throw on null; the null check in MigrateLegacyConfigJob keeps null from
        // reaching this point.
        if (this.success) {
            String message = this.activity.getString(R.string.migration_success);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.migration_success)");
            // The wrapper's base Toast is the one that is shown.
            ToastCompat.makeText(this.activity, message, Toast.LENGTH_SHORT).getBaseToast().show();
            // Only a successful migration triggers a refresh; after a failure the list is not
            // reloaded.
            this.activity.getViewModel().refresh();
        } else {
            String message = this.activity.getString(R.string.migration_fail);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.migration_fail)");
            ToastCompat.makeText(this.activity, message, Toast.LENGTH_SHORT).getBaseToast().show();
        }
        return Unit.INSTANCE;
    }
}
