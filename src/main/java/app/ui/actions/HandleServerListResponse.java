/*
 * Background job that turns the server-list response into stored servers and screen updates. It
 * decodes responseData using the package name, parses the JSON into its servers, update and notice
 * parts, and launches ShowUpdateDialog on the main dispatcher. Each server entry is imported into
 * ConfigStore under the SUBSCRIPTION_APP subscription. Stored configs of that subscription whose
 * guid is absent from the response are then removed, and RefreshServerList is launched on the main
 * dispatcher. Any exception along the way ends in an error snackbar instead.
 */
package app.ui.actions;

import android.text.TextUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.pvpn.mm.R;
import com.pvpn.mm.dto.ServerConfig;
import com.pvpn.mm.model.Notice;
import com.pvpn.mm.model.Server;
import com.pvpn.mm.model.ServerModel;
import com.pvpn.mm.model.Update;
import com.pvpn.mm.ui.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import app.core.ServerConfigLoader;
import app.ui.data.ConfigStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

@DebugMetadata(c = "com.pvpn.mm.ui.MainActivity$handleServerListResponse$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class HandleServerListResponse extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    // Raw response text; it is read only through the decoding call in invokeSuspend.
    public final String responseData;

    public HandleServerListResponse(String responseData, MainActivity activity, Continuation<? super HandleServerListResponse> completion) {
        super(2, (Continuation) completion);
        this.responseData = responseData;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh job for each start, carrying the same response and activity.
        return (Continuation) new HandleServerListResponse(this.responseData, this.activity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body at once on the caller's thread and returns Unit.
        HandleServerListResponse job = new HandleServerListResponse(this.responseData, this.activity, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // The decoding call takes the package name as its second argument; if it fails, the
            // catch below handles it like any other error.
            String decoded = c.c.a.a.a.a.b(this.responseData, this.activity.getPackageName());
            JSONObject response = new JSONObject(decoded);
            // getJSONObject throws when a key is missing, so servers, update and notice must all
            // be present or nothing is imported.
            JSONObject serversObject = response.getJSONObject("servers");
            JSONObject updateObject = response.getJSONObject("update");
            JSONObject noticeObject = response.getJSONObject("notice");
            Gson gson = new Gson();
            Update update = gson.fromJson(updateObject.toString(), Update.class);
            Notice notice = gson.fromJson(noticeObject.toString(), Notice.class);
            // The dialog job is launched before any server is imported, so the dialog can appear
            // while the loop below is still running.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowUpdateDialog(this.activity, update, notice, null));
            ArrayList<String> servers = new ArrayList<>();
            Iterator<String> keys = serversObject.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "serversObject.keys()");
            while (keys.hasNext()) {
                // Each key of the servers object is used as that server's guid, and the key is
                // also collected for the removal pass.
                String documentId = keys.next();
                servers.add(documentId);
                Server parsed = new Gson().fromJson(serversObject.getJSONObject(documentId).toString(), Server.class);
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n                        serversObject.getJSONObject(documentId).toString(),\n                        Server::class.java\n                    )");
                ServerModel server = new ServerModel(documentId, parsed);
                // Imported servers are tagged SUBSCRIPTION_APP; the removal pass below depends on
                // this tag.
                ConfigStore.importServer(server, "SUBSCRIPTION_APP");
            }
            // Drop app-provided servers that are no longer in the response
            Iterator<String> it = CollectionsKt.minus(CollectionsKt.toList(ServerConfigLoader.getAllGuids()), servers).iterator();
            // Example: with stored guids a, b and c and response keys a and c, only b is visited,
            // and b is removed only if its subscription id is SUBSCRIPTION_APP.
            while (it.hasNext()) {
                String guid = it.next();
                ServerConfig load = ServerConfigLoader.load(guid);
                // A listed guid with no loadable config throws here, which stops the removal pass
                // and skips the refresh.
                Intrinsics.checkNotNull(load);
                if (TextUtils.equals(load.getSubscriptionId(), "SUBSCRIPTION_APP")) {
                    ServerConfigLoader.remove(guid);
                }
            }
            // The refresh is launched after the removal pass, so the view model reloads the final
            // set of servers.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RefreshServerList(this.activity, null));
        } catch (Exception e) {
            // Shown for 1000 ms. Work already completed before the failure, such as servers
            // imported so far, is kept.
            Snackbar.make(this.activity.binding.drawerLayout, R.string.unexpected_error_occurred, 1000).show();
        }
        return Unit.INSTANCE;
    }
}
