package app.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class AdRevenueListener implements MaxAdRevenueListener {
    public final AdManager3 interstitial;
    public final Activity activity;

    public AdRevenueListener(AdManager3 interstitial, Activity activity) {
        this.interstitial = interstitial;
        this.activity = activity;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        AdManager3 interstitial = this.interstitial;
        Activity activity = this.activity;
        // Every paid revenue event is reported to the interstitial listener as a reward, when one
        // is set.
        AdManager.AdEventListener interstitialListener = interstitial.interstitialListener;
        if (interstitialListener != null) {
            interstitialListener.onAdRewarded();
        }

        // Each revenue event starts a new interstitial load for the same activity, with no
        // listener passed.
        interstitial.loadInterstitialAd(activity, null);
    }
}
