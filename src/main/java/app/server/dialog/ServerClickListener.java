/*
 * Handles a tap on a server dialog row: it maps the row to a server key, saves that key as
 * SELECTED_SERVER in the adapter's MMKV store when it differs from the stored one, refreshes the
 * old and new rows, and reconnects the VPN if a connection is up. The adapter's listener is then
 * told of the choice on every tap, whether the key changed or not.
 */
package app.server.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.VpnController;

import com.tencent.mmkv.MMKV;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class ServerClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final ServerListAdapter adapter;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        ServerListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // getAdapterPosition returns -1 while the row is being removed; then position - 1 is -2,
        // getOrNull gives null, and the key falls back to empty.
        int position = holder.getAdapterPosition();
        boolean isFirst = position == 0;
        String key;
        // The first row is the auto-select entry, which picks a random server. With no servers
        // there is none to pick, and the key is empty, as for a row without one.
        if (isFirst) {
            List<String> keys = adapter.mainActivity.getViewModel().serverKeys;
            key = keys.isEmpty() ? "" : CollectionsKt.random(keys, Random.Default).toString();
        } else {
            key = CollectionsKt.getOrNull(adapter.mainActivity.getViewModel().serverKeys, position - 1);
            if (key == null) {
                key = "";
            }
        }
        MMKV value = adapter.storeLazy.getValue();
        String selectedKey;
        if (value == null) {
            selectedKey = null;
        } else {
            selectedKey = value.decodeString("SELECTED_SERVER");
        }
        // An unchanged key skips the write, both refreshes and the reconnect; auto-select may pick
        // a different random key on each tap, and each such change reconnects.
        if (!Intrinsics.areEqual(key, selectedKey)) {
            MMKV store = adapter.storeLazy.getValue();
            if (store != null) {
                store.encode("SELECTED_SERVER", key);
            }
            List<String> servers = adapter.mainActivity.getViewModel().serverKeys;
            Intrinsics.checkNotNullParameter(servers, "$this$indexOf");
            // Rows are offset by one from the list; a key not in it refreshes the auto-select row.
            adapter.notifyItemChanged(servers.indexOf(selectedKey) + 1);
            adapter.notifyItemChanged(adapter.mainActivity.getViewModel().serverKeys.indexOf(key) + 1);
            // Comparing with true treats a null connection state as not connected.
            if (Intrinsics.areEqual(adapter.hostActivity.getViewModel().getConnectionState().getValue(), true)) {
                VpnController.INSTANCE.reconnect(adapter.mainActivity);
            }
        }
        ServerListAdapter.ServerSelectListener listener = adapter.listener;
        if (listener != null) {
            listener.onServerSelected(isFirst, key);
        }
    }

    public ServerClickListener(RecyclerView.ViewHolder holder, ServerListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
