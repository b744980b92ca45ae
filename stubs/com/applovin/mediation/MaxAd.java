// Stand-in for the AppLovin MAX ad SDK: only the members this app calls. No network: a load makes
// the ad ready and reports it loaded; a show reports it shown, its revenue paid, and closed.
package com.applovin.mediation;

/** What the SDK tells about a loaded ad. */
public class MaxAd {
    private final String networkName;
    private final String networkPlacement;
    private final double revenue;
    private final String revenuePrecision;

    /**
     * Constructed here, but in the real SDK MaxAd is an interface.
     */
    public MaxAd(String networkName, String networkPlacement, double revenue, String revenuePrecision) {
        this.networkName = networkName;
        this.networkPlacement = networkPlacement;
        this.revenue = revenue;
        this.revenuePrecision = revenuePrecision;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkPlacement() {
        return networkPlacement;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getRevenuePrecision() {
        return revenuePrecision;
    }
}
