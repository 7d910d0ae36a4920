/*
 * Waits for the ads SDK to finish initializing, then builds a banner ad view, adds it to the main
 * activity's content layout and starts loading an ad into it. The activity is kept from
 * construction and is the context for the view.
 */
package app.ui.actions;

import app.core.AppConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pvpn.mm.ui.MainActivity;

/** Adds and loads the banner ad once the ads SDK is initialized. */
public final class AdLoadedListener implements OnInitializationCompleteListener {

    public AdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        MainActivity activity = this.activity;
        BaseAdView adView = new AdView(activity);
        // The size and ad unit id are set before loadAd, which needs both to request a banner.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppConstants.BANNER_AD_UNIT_ID);
        // The view is in the layout before the load request starts.
        activity.binding.contentLayout.addView(adView);
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }
}
