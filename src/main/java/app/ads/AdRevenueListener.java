/*
 * Receives AppLovin MAX revenue callbacks for a MaxAdManager. Each paid impression is passed to
 * the manager's interstitialListener as onAdRewarded, and then a new interstitial load starts for
 * the same activity.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class AdRevenueListener implements MaxAdRevenueListener {
    public final MaxAdManager adManager;
    public final Activity activity;

    public AdRevenueListener(MaxAdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        AdManager.AdEventListener interstitialListener = adManager.interstitialListener;
        if (interstitialListener != null) {
            interstitialListener.onAdRewarded();
        }

        adManager.loadInterstitialAd(activity, null);
    }
}
