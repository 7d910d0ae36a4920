package app.ui.actions;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
    final FragmentTransaction tx = fragmentManager.beginTransaction();
    // Add the dialog without a container view, tagged with its class name, then commit.
    tx.add(dialog, ServersDialogFragment.class.toString());
    tx.commit();
  }
}
