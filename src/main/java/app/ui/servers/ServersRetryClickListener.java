/*
 * Refresh button handler for the servers dialog. It shows the progress bar and asks the main
 * activity to reload the server list.
 */
package app.ui.servers;

import android.view.View;

import com.pvpn.mm.ui.MainActivity;

public final class ServersRetryClickListener implements View.OnClickListener {
    public final ServersDialogFragment fragment;

    public ServersRetryClickListener(ServersDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // requireActivity below throws IllegalStateException if the fragment is no longer attached
        // to an activity.
        ServersDialogFragment fragment = this.fragment;
        // ServersObserver hides the bar again when the next update arrives.
        fragment.binding.progress.setVisibility(View.VISIBLE);
        ((MainActivity) fragment.requireActivity()).reloadServers();
    }
}
