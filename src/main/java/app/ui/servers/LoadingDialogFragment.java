/*
 * Bottom sheet shown while the servers load. It inflates the loading layout, wraps its root in a
 * ContainerBinding, and makes both the fragment and its dialog non-cancelable. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package app.ui.servers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.ContainerBinding;

import com.pvpn.mm.R;

/**
 * A non-cancelable dialog fragment that is shown while the servers are loading.
 */
public final class LoadingDialogFragment extends BaseDialogFragment {
  public ContainerBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Do not allow the dialog to be cancelled.
    setCancelable(false);

    final Dialog dialog = getDialog();
    if (dialog != null) dialog.setCancelable(false);

    final View view = inflater.inflate(R.layout.dialog_loading_servers, container, false);
    if (view == null) throw new NullPointerException("rootView");
    // The layout's root must be a LinearLayoutCompat, or this cast throws ClassCastException.
    final LinearLayoutCompat root = (LinearLayoutCompat) view;
    this.binding = new ContainerBinding(root);

    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the binding stops it from holding views that have been destroyed, since the
    // fragment object can outlive its view.
    binding = null;
  }
}
