package app.ui.actions;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.ui.servers.ServersDialogFragment;

import com.pvpn.mm.ui.MainActivity;

/** Shows the dialog with the list of servers. */
public final class ServersDialogClickListener implements View.OnClickListener {

  public ServersDialogClickListener(final MainActivity activity) {
    this.activity = activity;
  }

  public final MainActivity activity;

  @Override
  public final void onClick(final View v) {
    final MainActivity activity = this.activity;
    // Each click builds a new dialog, so repeated clicks add more than one.
    final ServersDialogFragment dialog = new ServersDialogFragment(new ServerSelectionListener(activity));
    final FragmentManager fragmentManager = activity.getSupportFragmentManager();
    final BackStackRecord tx = new BackStackRecord(fragmentManager);
    // Add the dialog without a container view, tagged with its class name, then commit.
    tx.e(0, dialog, ServersDialogFragment.class.toString(), 1);
    tx.i();
  }
}
