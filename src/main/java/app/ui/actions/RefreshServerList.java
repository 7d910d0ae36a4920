package app.ui.actions;

import com.pvpn.mm.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Refreshes the view model after the server import finishes.
 */
@DebugMetadata(c = "com.pvpn.mm.ui.MainActivity$handleServerListResponse$1$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class RefreshServerList extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public RefreshServerList(MainActivity mainActivity, Continuation<? super RefreshServerList> dVar) {
        super(2, (Continuation) dVar);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        return (Continuation) new RefreshServerList(this.activity, (Continuation) dVar);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke refreshes directly on this instance's activity; the instance it constructs is
        // discarded and its invokeSuspend never runs. Both paths do the same refresh.
        MainActivity mainActivity = this.activity;
        new RefreshServerList(mainActivity, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        mainActivity.getViewModel().refresh();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.activity.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
