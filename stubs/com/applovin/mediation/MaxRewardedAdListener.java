// Stand-in for the AppLovin MAX ad SDK: only the members this app calls. No network: a load makes
// the ad ready and reports it loaded; a show reports it shown, its revenue paid, and closed.
package com.applovin.mediation;

/** A rewarded ad's listener also hears when its user has earned the reward. */
public interface MaxRewardedAdListener extends MaxAdListener {
    /**
     * The real callback also takes a MaxReward.
     */
    void onUserRewarded(MaxAd ad);
}
