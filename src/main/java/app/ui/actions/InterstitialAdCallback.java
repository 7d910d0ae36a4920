package app.ui.actions;

import com.pvpn.mm.ui.MainActivity;

public final class InterstitialAdCallback extends c.d.b.a.a.x.b {
    public final MainActivity activity;

    public InterstitialAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void b(Object obj) {
        c.d.b.a.a.x.a aVar = (c.d.b.a.a.x.a) obj;
        i.n.c.h_2.d(aVar, "interstitialAd");
        aVar.d(this.activity);
    }

    /**
     * Load failures are ignored: no retry and nothing shown.
     */
    @Override
    public void a(c.d.b.a.a.k_2 adError) {
        i.n.c.h_2.d(adError, "adError");
    }
}
