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

/**
 * Reports the migration outcome. Only success refreshes the view model so that migrated servers
 * are listed.
 */
@DebugMetadata(c = "com.pvpn.mm.ui.MainActivity$migrateLegacy$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowMigrationResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Boolean success;

    public ShowMigrationResult(Boolean bool, MainActivity mainActivity, Continuation<? super ShowMigrationResult> dVar) {
        super(2, (Continuation) dVar);
        this.success = bool;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        return (Continuation) new ShowMigrationResult(this.success, this.activity, (Continuation) dVar);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ShowMigrationResult job = new ShowMigrationResult(this.success, this.activity, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Unboxing would throw on null; MigrateLegacyConfigJob only launches this with TRUE or
        // FALSE.
        if (this.success) {
            String string = this.activity.getString(R.string.migration_success);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.migration_success)");
            ToastCompat.makeText(this.activity, string, Toast.LENGTH_SHORT).getBaseToast().show();
            this.activity.getViewModel().refresh();
        } else {
            String string2 = this.activity.getString(R.string.migration_fail);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.migration_fail)");
            ToastCompat.makeText(this.activity, string2, Toast.LENGTH_SHORT).getBaseToast().show();
        }
        return Unit.INSTANCE;
    }
}
