// Stand-in for the AnyThink ad SDK: only the members this app calls. No network: a load makes the
// ad ready and reports it loaded; a show reports it shown and closed.
package com.anythink.core.api;

/** What the SDK tells about a shown ad. */
public class ATAdInfo {
    private final int networkFirmId;
    private final String networkPlacementId;
    private final double publisherRevenue;
    private final String ecpmPrecision;

    public ATAdInfo(int networkFirmId, String networkPlacementId, double publisherRevenue, String ecpmPrecision) {
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = networkPlacementId;
        this.publisherRevenue = publisherRevenue;
        this.ecpmPrecision = ecpmPrecision;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public double getPublisherRevenue() {
        return publisherRevenue;
    }

    public String getEcpmPrecision() {
        return ecpmPrecision;
    }
}
