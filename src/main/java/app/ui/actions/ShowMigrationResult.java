package app.ui.actions;

import com.pvpn.mm.R;
import com.pvpn.mm.ui.MainActivity;

import me.drakeet.support.toast.ToastCompat;

/**
 * Reports the migration outcome. Only success refreshes the view model so that migrated servers
 * are listed.
 */
@i.k.j.a.e_2(c = "com.pvpn.mm.ui.MainActivity$migrateLegacy$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowMigrationResult extends i.k.j.a.i_2 implements i.n.b.p {
    public final MainActivity activity;
    public final Boolean success;

    public ShowMigrationResult(Boolean bool, MainActivity mainActivity, i.k.d<? super ShowMigrationResult> dVar) {
        super(2, (i.k.d) dVar);
        this.success = bool;
        this.activity = mainActivity;
    }

    @Override
    public final i.k.d<i.i_2> create(Object obj, i.k.d<?> dVar) {
        return (i.k.d<i.i_2>) (i.k.d) new ShowMigrationResult(this.success, this.activity, (i.k.d) dVar);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ShowMigrationResult job = new ShowMigrationResult(this.success, this.activity, (i.k.d) obj2);
        i.i_2 unit = i.i_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c.d.b.b.b.b.P0(obj);
        // Unboxing would throw on null; MigrateLegacyConfigJob only launches this with TRUE or
        // FALSE.
        if (this.success) {
            String string = this.activity.getString(R.string.migration_success);
            i.n.c.h_2.c(string, "getString(R.string.migration_success)");
            ToastCompat.makeText(this.activity, string, 0).getBaseToast().show();
            this.activity.getViewModel().refresh();
        } else {
            String string2 = this.activity.getString(R.string.migration_fail);
            i.n.c.h_2.c(string2, "getString(R.string.migration_fail)");
            ToastCompat.makeText(this.activity, string2, 0).getBaseToast().show();
        }
        return i.i_2.a;
    }
}
