/*
 * Job that asks the activity's view model to refresh; HandleServerListResponse launches it on the
 * main dispatcher once the stored servers have been updated.
 */
package app.ui.actions;

import com.pvpn.mm.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pvpn.mm.ui.MainActivity$handleServerListResponse$1$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class RefreshServerList extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public RefreshServerList(MainActivity activity, Continuation<? super RefreshServerList> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Creates a new job for each start, with the same activity.
        return (Continuation) new RefreshServerList(this.activity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // invoke calls the view model's refresh directly on the caller's thread and returns Unit,
        // doing the same work as invokeSuspend.
        MainActivity mainActivity = this.activity;
        new RefreshServerList(mainActivity, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Passing Unit never throws, because only a failure result does.
        ResultKt.throwOnFailure(unit);
        mainActivity.getViewModel().refresh();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.activity.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
