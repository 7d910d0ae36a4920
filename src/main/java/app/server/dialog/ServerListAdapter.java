/*
 * Feeds the server selection dialog's RecyclerView: row 0 is a fixed auto-select entry and each
 * later row shows one server from the view model's key list, so the item count is the key count
 * plus one. Rows are inflated by view type and bound from the view model's cached configs, with a
 * load by key as fallback. Each bound row gets a ServerClickListener that reads and writes the
 * selected key in an MMKV store opened lazily on first use. The constructor sets both activity
 * fields to the same activity.
 */
package app.server.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ServerConfigLoader;
import app.ui.binding.ServerItemBinding;
import app.ui.binding.TitleBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.pvpn.mm.R;
import com.pvpn.mm.dto.ServerConfig;
import com.pvpn.mm.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by the owner after construction; while null, taps only update the stored selection.
     */
    public ServerSelectListener listener;
    public final MainActivity hostActivity;
    public MainActivity mainActivity;
    /**
     * Opens the multi-process MMKV store named MAIN on the first getValue call; later calls return
     * that same instance.
     */
    public final Lazy<MMKV> storeLazy;

    public interface ServerSelectListener {
        void onServerSelected(boolean isAuto, String key);
    }

    /**
     * Holds the auto-select row, whose layout must contain a text view with id tvKeyName; binding
     * fails fast with a NullPointerException naming the missing id.
     */
    public static final class AutoSelectHolder extends RecyclerView.ViewHolder {
        public final TitleBinding binding;

        public AutoSelectHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");

            View titleView = view.findViewById(R.id.tvKeyName);
            if (titleView == null) {
                String resourceName = view.getResources().getResourceName(R.id.tvKeyName);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            // The root must be a MaterialCardView and the title view a MaterialTextView, or the
            // casts throw ClassCastException.
            TitleBinding binding = new TitleBinding((MaterialCardView) view, (MaterialTextView) titleView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
            this.binding = binding;
        }
    }

    /**
     * Holds a server row; tvKeyName and tvServerName are both required and checked in that order,
     * so a layout missing both reports tvKeyName.
     */
    public static final class ServerViewHolder extends RecyclerView.ViewHolder {
        public final ServerItemBinding binding;

        public ServerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");

            View keyView = view.findViewById(R.id.tvKeyName);
            if (keyView != null) {
                View serverView = view.findViewById(R.id.tvServerName);
                if (serverView != null) {
                    ServerItemBinding binding = new ServerItemBinding((MaterialCardView) view,
                            (MaterialTextView) keyView, (MaterialTextView) serverView);
                    Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
                    this.binding = binding;
                    return;
                }
                throw new NullPointerException(
                        "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvServerName));
            }
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvKeyName));
        }
    }

    public ServerListAdapter(MainActivity mainActivity) {
        super();
        Intrinsics.checkNotNullParameter(mainActivity, "activity");
        this.hostActivity = mainActivity;
        this.mainActivity = mainActivity;
        this.storeLazy = LazyKt.lazy(MainStoreFactory.INSTANCE);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the auto-select row and type 1 every server row; onCreateViewHolder maps these
        // back to layouts.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return this.mainActivity.getViewModel().serverKeys.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;

        if (viewType == 0) {
            View view = LayoutInflater.from(this.hostActivity).inflate(R.layout.item_dialog_server_auto_select, parent,
                    false);
            Intrinsics.checkNotNullExpressionValue(view, "from(activity)\n                        .inflate(R.layout.item_dialog_server_auto_select, parent, false)");
            holder = new AutoSelectHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(this.hostActivity).inflate(R.layout.item_dialog_server, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(activity)\n                        .inflate(R.layout.item_dialog_server, parent, false)");
            holder = new ServerViewHolder(view);
        } else {
            // Reached only for a view type that getItemViewType never returns.
            throw new IllegalArgumentException("unknown view type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        if (holder instanceof AutoSelectHolder) {
            AutoSelectHolder autoHolder = (AutoSelectHolder) holder;
            autoHolder.binding.titleText.setText(this.hostActivity.getString(R.string.title_auto_select_server));

        } else if (holder instanceof ServerViewHolder) {
            ServerViewHolder serverHolder = (ServerViewHolder) holder;
            // Row 3 shows serverKeys[2]; a position past the list's end gives null, and the method
            // returns before the click listener below is attached.
            String key = CollectionsKt.getOrNull(this.mainActivity.getViewModel().serverKeys, position - 1);
            if (key == null)
                return;

            // The cached config comes first, with ServerConfigLoader.load as the fallback on a
            // miss; if both give null, the row keeps its old texts and gets no new listener.
            ServerConfig config = this.mainActivity.getViewModel().serverConfigs.get(key);
            if (config == null) {
                config = ServerConfigLoader.load(key);
            }

            if (config == null)
                return;

            serverHolder.binding.keyNameText.setText(config.getKeyName());
            serverHolder.binding.serverNameText.setText(config.getServerName());
        }

        // A new listener is made on every bind; it reads the holder's adapter position at tap
        // time, so it still maps to the right row if rows move.
        View itemView = holder.itemView;
        itemView.setOnClickListener(new ServerClickListener(holder, this));
    }

    public static final class MainStoreFactory extends Lambda<MMKV> implements Function0<MMKV> {
        public static final MainStoreFactory INSTANCE = new MainStoreFactory();

        public MainStoreFactory() {
            super(0);
        }

        @Override
        public final MMKV invoke() {
            // MULTI_PROCESS_MODE lets other processes of the app share the MAIN store with this
            // one.
            return MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE);
        }
    }
}
