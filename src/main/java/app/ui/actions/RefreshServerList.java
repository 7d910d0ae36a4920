package app.ui.actions;

import com.pvpn.mm.ui.MainActivity;

/**
 * Refreshes the view model after the server import finishes.
 */
@i.k.j.a.e_2(c = "com.pvpn.mm.ui.MainActivity$handleServerListResponse$1$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class RefreshServerList extends i.k.j.a.i_2 implements i.n.b.p {
    public final MainActivity activity;

    public RefreshServerList(MainActivity mainActivity, i.k.d<? super RefreshServerList> dVar) {
        super(2, (i.k.d) dVar);
        this.activity = mainActivity;
    }

    @Override
    public final i.k.d<i.i_2> create(Object obj, i.k.d<?> dVar) {
        return (i.k.d<i.i_2>) (i.k.d) new RefreshServerList(this.activity, (i.k.d) dVar);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke refreshes directly on this instance's activity; the instance it constructs is
        // discarded and its invokeSuspend never runs. Both paths do the same refresh.
        MainActivity mainActivity = this.activity;
        new RefreshServerList(mainActivity, (i.k.d) obj2);
        i.i_2 unit = i.i_2.a;
        c.d.b.b.b.b.P0(unit);
        mainActivity.getViewModel().refresh();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c.d.b.b.b.b.P0(obj);
        this.activity.getViewModel().refresh();
        return i.i_2.a;
    }
}
