package app.ui.actions;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.pvpn.mm.dto.AngConfig;
import com.pvpn.mm.ui.MainActivity;

import app.ui.data.ConfigStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Moves the legacy "ang_config" preference into ConfigStore. Result: null when there is nothing to
 * migrate (no message), TRUE after success, FALSE on any exception.
 */
@DebugMetadata(c = "com.pvpn.mm.ui.MainActivity$migrateLegacy$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MigrateLegacyConfigJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public Object p$;

    public MigrateLegacyConfigJob(MainActivity mainActivity, Continuation<? super MigrateLegacyConfigJob> dVar) {
        super(2, (Continuation) dVar);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        MigrateLegacyConfigJob migrateLegacyConfigJob = new MigrateLegacyConfigJob(this.activity, (Continuation) dVar);
        migrateLegacyConfigJob.p$ = obj;
        return (Continuation) migrateLegacyConfigJob;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        MigrateLegacyConfigJob migrateLegacyConfigJob = new MigrateLegacyConfigJob(this.activity, (Continuation) obj2);
        migrateLegacyConfigJob.p$ = obj;
        Unit unit = Unit.INSTANCE;
        migrateLegacyConfigJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool;
        ResultKt.throwOnFailure(obj);
        CoroutineScope wVar = (CoroutineScope) this.p$;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "c");
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mainActivity);
            int index = 0;
            String string = preferences.getString("ang_config", "");
            // No stored legacy config leaves bool null, so no result message is launched.
            if (string == null || StringsKt.isBlank(string)) {
                bool = null;
            } else {
                AngConfig angConfig = new Gson().fromJson(string, AngConfig.class);
                // size is the last index: 3 entries give 2 and indexes 0..2; an empty list gives
                // -1 and skips the loop.
                int size = angConfig.getVmess().size() - 1;
                if (size >= 0) {
                    while (true) {
                        int next = index + 1;
                        AngConfig.VmessBean vmessBean = angConfig.getVmess().get(index);
                        Intrinsics.checkNotNullExpressionValue(vmessBean, "angConfig.vmess[i]");
                        ConfigStore.migrateVmess(vmessBean);
                        if (next > size) {
                            break;
                        }
                        index = next;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(preferences, "defaultSharedPreferences");
                // The legacy key is removed only after backup, save and removeLegacy all return.
                // If any step throws, "ang_config" stays for a later attempt, and entries migrated
                // before the failure are not rolled back.
                ConfigStore.backupPreferences(preferences);
                Intrinsics.checkNotNullExpressionValue(angConfig, "angConfig");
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
            BuildersKt.launch(wVar, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowMigrationResult(bool, this.activity, null));
        }
        return Unit.INSTANCE;
    }
}
