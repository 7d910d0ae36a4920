/*
 * Handles the main connect button. With no servers loaded, it only shows a wait message. Otherwise
 * it makes sure a server is chosen and then either disconnects or starts connecting. Connecting
 * loads an interstitial ad, updates the subtitle and button, and asks for VPN permission before
 * the activity starts the VPN.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.VpnService;
import android.view.View;

import app.core.AppConstants;
import app.core.VpnController;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.pvpn.mm.R;
import com.pvpn.mm.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/** Connects to or disconnects from the selected server. */
public final class ConnectClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public ConnectClickListener(final MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    MainActivity activity = this.activity;
    // An empty serverKeys list means the servers have not arrived yet. 2000 is the snackbar
    // duration in milliseconds.
    if (activity.getViewModel().serverKeys.size() == 0) {
      Snackbar.make(activity.binding.drawerLayout, R.string.please_wait_while_loading_servers, 2000).show();
    } else {
      // With auto-select on and nothing selected yet, pick a random server.
      if (activity.getPrefs().getBoolean("PREF_AUTO_SELECT", true) && activity.selectedServer == null) {
        // The random key is also written to MMKV under SELECTED_SERVER, which is the key that
        // SelectedServerObserver reads back.
        activity.selectedServer = CollectionsKt.random(activity.getViewModel().serverKeys, Random.Default).toString();
        MMKV mmkv = activity.getMmkv();
        if (mmkv != null) {
          mmkv.encode("SELECTED_SERVER", activity.selectedServer);
        }
      }
      // Boolean.TRUE.equals treats a null connection state as not connected.
      if (Boolean.TRUE.equals(activity.getViewModel().getConnectionState().getValue())) {
        VpnController.INSTANCE.disconnect(activity);
      } else {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(activity, AppConstants.INTERSTITIAL_AD_UNIT_ID, adRequest, new InterstitialAdCallback(activity));

        activity.binding.subtitleText.setText(R.string.msg_connecting);
        activity.animateConnectButton(activity.binding.btnConnectBorder);
        // prepare returns null when the app already holds VPN permission. Otherwise its intent
        // opens the system consent screen, and the result comes back with request code 0.
        Intent prepare = VpnService.prepare(activity);
        if (prepare == null) {
          activity.startVpn();
        } else {
          activity.startActivityForResult(prepare, 0);
        }
      }
    }
  }
}
