package app.ui.actions;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.pvpn.mm.dto.AngConfig;
import com.pvpn.mm.ui.MainActivity;

import app.ui.data.ConfigStore;

/**
 * Moves the legacy "ang_config" preference into ConfigStore. Result: null when there is nothing to
 * migrate (no message), TRUE after success, FALSE on any exception.
 */
@i.k.j.a.e_2(c = "com.pvpn.mm.ui.MainActivity$migrateLegacy$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MigrateLegacyConfigJob extends i.k.j.a.i_2 implements i.n.b.p {
    public final MainActivity activity;
    public Object p$;

    public MigrateLegacyConfigJob(MainActivity mainActivity, i.k.d<? super MigrateLegacyConfigJob> dVar) {
        super(2, (i.k.d) dVar);
        this.activity = mainActivity;
    }

    @Override
    public final i.k.d<i.i_2> create(Object obj, i.k.d<?> dVar) {
        MigrateLegacyConfigJob migrateLegacyConfigJob = new MigrateLegacyConfigJob(this.activity, (i.k.d) dVar);
        migrateLegacyConfigJob.p$ = obj;
        return (i.k.d<i.i_2>) (i.k.d) migrateLegacyConfigJob;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        MigrateLegacyConfigJob migrateLegacyConfigJob = new MigrateLegacyConfigJob(this.activity, (i.k.d) obj2);
        migrateLegacyConfigJob.p$ = (e.a.w) obj;
        i.i_2 unit = i.i_2.a;
        migrateLegacyConfigJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool;
        c.d.b.b.b.b.P0(obj);
        e.a.w wVar = (e.a.w) this.p$;
        ConfigStore configStore = ConfigStore.INSTANCE;
        MainActivity mainActivity = this.activity;
        i.n.c.h_2.d(mainActivity, "c");
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mainActivity);
            int index = 0;
            String string = preferences.getString("ang_config", "");
            // No stored legacy config leaves bool null, so no result message is launched.
            if (string == null || i.s.g_2.j(string)) {
                bool = null;
            } else {
                AngConfig angConfig = new Gson().fromJson(string, AngConfig.class);
                // size is the last index: 3 entries give 2 and indexes 0..2; an empty list gives
                // -1 and skips the loop.
                int size = angConfig.getVmess().size() - 1;
                if (size >= 0) {
                    while (true) {
                        int next = index + 1;
                        AngConfig.VmessBean vmessBean = (AngConfig.VmessBean) angConfig.getVmess().get(index);
                        i.n.c.h_2.c(vmessBean, "angConfig.vmess[i]");
                        ConfigStore.migrateVmess(vmessBean);
                        if (next > size) {
                            break;
                        }
                        index = next;
                    }
                }
                i.n.c.h_2.c(preferences, "defaultSharedPreferences");
                // The legacy key is removed only after backup, save and removeLegacy all return.
                // If any step throws, "ang_config" stays for a later attempt, and entries migrated
                // before the failure are not rolled back.
                ConfigStore.backupPreferences(preferences);
                i.n.c.h_2.c(angConfig, "angConfig");
                ConfigStore.saveConfig(angConfig, preferences);
                ConfigStore.removeLegacy(angConfig);
                preferences.edit().remove("ang_config").apply();
                bool = Boolean.TRUE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bool = Boolean.FALSE;
        }
        if (bool != null) {
            // Launched with wVar, the scope stored in p$ by invoke or create.
            c.d.b.b.b.b.g0(wVar, e.a.a.o.b_3, 0, new ShowMigrationResult(bool, this.activity, null), 2, null);
        }
        return i.i_2.a;
    }
}
