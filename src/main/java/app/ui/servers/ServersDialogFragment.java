package app.ui.servers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.server.dialog.ServerListAdapter;
import app.ui.actions.ServerSelectionListener;
import app.ui.binding.ListBinding;
import app.ui.decoration.SpacingItemDecoration;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pvpn.mm.R;
import com.pvpn.mm.ui.MainActivity;

/**
 * A dialog fragment that presents the user with the list of servers.
 */
public final class ServersDialogFragment extends BaseDialogFragment {

  public ListBinding binding;
  public ServerListAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_servers, container, false);
    // id always names the next view being looked up, so the exception below reports the first
    // missing one.
    int id = R.id.btnRefresh;
    final MaterialButton btnRefresh = view.findViewById(R.id.btnRefresh);

    if (btnRefresh != null) {
      id = R.id.progress;
      final LinearProgressIndicator progress = view.findViewById(R.id.progress);
      if (progress != null) {
        id = R.id.recycler;
        final RecyclerView recycler = view.findViewById(R.id.recycler);
        if (recycler != null) {
          final LinearLayoutCompat root = (LinearLayoutCompat) view;
          this.binding = new ListBinding(root, btnRefresh, progress, recycler);

          return root;
        }
      }
    }

    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    final Context context = requireContext();
    // 10dp converted to pixels.
    final int spacing = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
    // A span count of 1 matches the single-column list.
    final SpacingItemDecoration itemDecoration = new SpacingItemDecoration(1, spacing, true);

    binding.recycler.addItemDecoration(itemDecoration);
    binding.recycler.setHasFixedSize(true);

    ((MainActivity) requireActivity()).getViewModel().loadServers();

    adapter = new ServerListAdapter((MainActivity) requireActivity());
    binding.recycler.setAdapter(adapter);

    // Set click listener for the refresh button.
    binding.btnRefresh.setOnClickListener(new ServersRetryClickListener(ServersDialogFragment.this));

    adapter.listener = new ServerListAdapter.ServerSelectListener() {
      @Override
      public void onServerSelected(final boolean isAuto, final String guid) {
        // The outer listener is called before dismiss(). A dialog that the fragment manager
        // re-created has none, and tells the activity that it now belongs to.
        ServerListAdapter.ServerSelectListener outer = ServersDialogFragment.this.onServerSelectedListener;
        if (outer == null) {
          outer = new ServerSelectionListener((MainActivity) requireActivity());
        }
        outer.onServerSelected(isAuto, guid);
        ServersDialogFragment.this.dismiss();
      }
    };

    ((MainActivity) requireActivity()).getViewModel().getUpdatedPosition().observe(this, new ServersObserver(this));
  }

  /**
   * @param onServerSelectedListener the callback to be invoked when the user selects a server
   * from the list
   */
  public ServersDialogFragment(final ServerListAdapter.ServerSelectListener onServerSelectedListener) {
    this.onServerSelectedListener = onServerSelectedListener;
  }

  /** The form that the fragment manager re-creates the dialog with after a rotation or a restore. */
  public ServersDialogFragment() {
    this(null);
  }

  public final ServerListAdapter.ServerSelectListener onServerSelectedListener;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so no view is held after destruction. Callbacks that touch binding must not run
    // after this.
    binding = null;
  }
}
