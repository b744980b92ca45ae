// Stand-in for the AppLovin MAX ad SDK: only the members this app calls. No network: a load makes
// the ad ready and reports it loaded; a show reports it shown, its revenue paid, and closed.
package com.applovin.mediation.ads;

public class MaxRewardedAd extends MaxFullscreenAd {
    public MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }
}
