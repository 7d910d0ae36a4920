package app.ui.servers;

import android.view.View;

import androidx.lifecycle.Observer;

public final class ServersObserver implements Observer<Integer> {
    public final ServersDialogFragment fragment;

    public ServersObserver(ServersDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer it) {
        ServersDialogFragment fragment = this.fragment;
        // A null value is ignored, and the progress bar stays as it was.
        if (it != null) {
            int position = it.intValue();
            // A non-negative value is the position of a single changed server; otherwise refresh all.
            if (position >= 0) {
                fragment.adapter.notifyItemChanged(position);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
            // The bar is hidden only after the adapter has been told about the
            // change.
            fragment.binding.progress.setVisibility(View.GONE);
            // Replays the list's layout animation for the updated data.
            fragment.binding.recycler.scheduleLayoutAnimation();
        }
    }
}
