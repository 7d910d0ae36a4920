/*
 * Handles server selection from the server list. It stores the guid on the activity, updates the
 * title and status text, and saves whether the choice was automatic under PREF_AUTO_SELECT. A
 * manual pick also starts loading an interstitial ad, which InterstitialAdCallback shows once it
 * has loaded.
 */
package app.ui.actions;

import android.view.View;

import com.pvpn.mm.R;
import com.pvpn.mm.dto.ServerConfig;
import com.pvpn.mm.ui.MainActivity;

import app.core.AppConstants;
import app.core.ServerConfigLoader;
import app.server.dialog.ServerListAdapter.ServerSelectListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class ServerSelectionListener implements ServerSelectListener {
    public final MainActivity activity;

    public ServerSelectionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * isAuto true is auto-select: the status text is hidden. A manual pick starts an
     * interstitial ad load and shows the chosen server.
     */
    @Override
    public void onServerSelected(boolean isAuto, String guid) {
        Intrinsics.checkNotNullParameter(guid, "guid");
        // The guid is stored first, so it is kept even when no config is found below.
        this.activity.selectedServer = guid;
        if (isAuto) {
            this.activity.binding.titleText.setText(R.string.title_auto_select_server);
            this.activity.binding.statusText.setVisibility(View.GONE);
        } else {
            MainActivity mainActivity = this.activity;
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(mainActivity, AppConstants.INTERSTITIAL_AD_UNIT_ID, adRequest, new InterstitialAdCallback(mainActivity));
            // The view model's map is checked first, and ServerConfigLoader is the fallback.
            ServerConfig serverConfig = this.activity.getViewModel().serverConfigs.get(guid);
            if (serverConfig == null) {
                serverConfig = ServerConfigLoader.load(guid);
            }
            if (serverConfig == null) {
                // When no config is found the method returns here: the title keeps its old text
                // and PREF_AUTO_SELECT is not written for this pick, although the ad load has
                // already started.
                return;
            }
            this.activity.binding.titleText.setText(serverConfig.getKeyName());
            this.activity.binding.statusText.setText(serverConfig.getServerName());
            this.activity.binding.statusText.setVisibility(View.VISIBLE);
        }
        // This saves true for every auto pick, and false for every manual pick that found a
        // config.
        this.activity.getPrefs().edit().putBoolean("PREF_AUTO_SELECT", isAuto).apply();
    }
}
