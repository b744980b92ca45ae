// Stand-in for the AnyThink ad SDK: only the members this app calls. No network: a load makes the
// ad ready and reports it loaded; a show reports it shown and closed.
package com.anythink.core.api;

/** An ad object's status: the info of the ad it would show first. */
public class ATAdStatusInfo {
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    /**
     * The real status also offers isReady and isLoading.
     */
    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
