/*
 * Background job that moves a legacy config, stored as JSON under the ang_config preference key,
 * into ConfigStore. It migrates each vmess entry, backs up the preferences, saves the config and
 * removes its legacy form, and only then deletes the ang_config key. The outcome is true on
 * success, false on any exception and null when nothing was stored. Only a non-null outcome
 * launches ShowMigrationResult on the main dispatcher.
 */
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

@DebugMetadata(c = "com.pvpn.mm.ui.MainActivity$migrateLegacy$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MigrateLegacyConfigJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    // The coroutine scope given to create or invoke; invokeSuspend casts it back to
    // CoroutineScope.
    public Object scope;

    public MigrateLegacyConfigJob(MainActivity activity, Continuation<? super MigrateLegacyConfigJob> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MigrateLegacyConfigJob job = new MigrateLegacyConfigJob(this.activity, (Continuation) completion);
        job.scope = value;
        return (Continuation) job;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body at once on the caller's thread and returns Unit.
        MigrateLegacyConfigJob job = new MigrateLegacyConfigJob(this.activity, (Continuation) completion);
        job.scope = scope;
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Boolean migrated;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "c");
        try {
            // The activity's default shared preferences; they hold the legacy key and are also
            // handed to ConfigStore for the backup and the save.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mainActivity);
            int index = 0;
            String legacyJson = preferences.getString("ang_config", "");
            // No stored legacy config leaves migrated null, so no result message is launched.
            if (legacyJson == null || StringsKt.isBlank(legacyJson)) {
                migrated = null;
            } else {
                AngConfig angConfig = new Gson().fromJson(legacyJson, AngConfig.class);
                // size is the last valid index. An empty vmess list gives -1 and the loop is
                // skipped. With three entries, size is 2, so indices 0, 1 and 2 are migrated
                // before next reaches 3 and the loop breaks.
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
                ConfigStore.backupPreferences(preferences);
                Intrinsics.checkNotNullExpressionValue(angConfig, "angConfig");
                ConfigStore.saveConfig(angConfig, preferences);
                ConfigStore.removeLegacy(angConfig);
                // The key is removed last, so a failure in any earlier step leaves the legacy JSON
                // in place and the migration can run again.
                preferences.edit().remove("ang_config").apply();
                migrated = Boolean.TRUE;
            }
        } catch (Exception e) {
            // Any failure, including JSON that Gson cannot parse, sets the outcome to false.
            e.printStackTrace();
            migrated = Boolean.FALSE;
        }
        if (migrated != null) {
            // Launched in the scope that invoke or create stored.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowMigrationResult(migrated, this.activity, null));
        }
        return Unit.INSTANCE;
    }
}
