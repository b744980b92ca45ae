// Stand-in for the AppLovin MAX ad SDK: only the members this app calls. No network: a load makes
// the ad ready and reports it loaded; a show reports it shown, its revenue paid, and closed.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxFullscreenAd {
    private MaxRewardedAdListener rewardedListener;

    /**
     * Real instances come from MaxRewardedAd.getInstance instead.
     */
    public MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        super.setListener(listener);
        rewardedListener = listener;
    }

    @Override
    protected void reward(MaxAd shown) {
        if (rewardedListener != null) {
            rewardedListener.onUserRewarded(shown);
        }
    }
}
