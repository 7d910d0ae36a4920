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
        ServersDialogFragment fragment = this.fragment;
        // 0 is View.VISIBLE. ServersObserver hides the bar again when the next update arrives.
        fragment.binding.progress.setVisibility(0);
        ((MainActivity) fragment.requireActivity()).reloadServers();
    }
}
