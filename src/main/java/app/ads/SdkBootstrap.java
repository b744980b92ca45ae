/*
 * Adds ad revenue to a single float preference, and reads publisher revenue from AnyThink ad info,
 * giving 0 when the info is null.
 */
package app.ads;

import com.anythink.core.api.ATAdInfo;

/**
 * Revenue bookkeeping for the ad SDKs.
 */
public final class SdkBootstrap {
    public static final String TOTAL_REVENUE = "total_ad_revenue";

    private SdkBootstrap() {
    }

    /**
     * Synchronized so two adds in this process cannot read the same old total. The sum is stored
     * as a float: 0.5 then 0.25 leaves 0.75.
     */
    public static synchronized void onAdRevenueAdded(double revenue) {
        AppPrefs.putFloat(TOTAL_REVENUE, AppPrefs.getFloat(TOTAL_REVENUE, 0) + (float) revenue);
    }

    public static double getAdMobRevenue(ATAdInfo info) {
        return info == null ? 0 : info.getPublisherRevenue();
    }
}
