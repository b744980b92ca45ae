// Stand-in for the AppLovin MAX ad SDK: only the members this app calls. No network: a load makes
// the ad ready and reports it loaded; a show reports it shown, its revenue paid, and closed.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
