// Stand-in for the AppLovin MAX ad SDK: only the members this app calls. No network: a load makes
// the ad ready and reports it loaded; a show reports it shown, its revenue paid, and closed.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/** What the rewarded and interstitial ads share. */
public class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    public MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Reports loaded inside loadAd(); the real SDK reports it later.
     */
    public void loadAd() {
        ad = new MaxAd("", adUnitId, 0, "");
        listener.onAdLoaded(ad);
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        listener.onAdDisplayed(shown);
        reward(shown);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(shown);
        }
        listener.onAdHidden(shown);
    }

    /** A rewarded ad rewards its user here, while it is shown; other ads give nothing. */
    protected void reward(MaxAd shown) {
    }
}
