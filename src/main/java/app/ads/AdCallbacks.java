package app.ads;

/**
 * The callbacks the ad managers report to.
 */
public final class AdCallbacks {

    private AdCallbacks() {
    }

    /**
     * What happens to an ad that was asked to show.
     */
    public interface AdCallback {
        /**
         * Called after a show was attempted, whichever ad took it; AdNetworkManager may have shown
         * in place of the local ad.
         */
        void onShowRequested();

        void onShowFailed();

        void onNotReady();

        void onShow();

        void onImpression();

        void onClick();

        void onClose();

        void onReward();
    }

    /**
     * loadInterstitial may call neither method, when a load is pending or no placement id is set.
     */
    public interface AdLoadCallback {
        void onLoaded();

        void onLoadFailed();
    }

    /**
     * What a rewarded show does when no ad is ready: load and try again five seconds later, or
     * report not ready and load for the next time.
     */
    public enum AdShowCallback {
        WAIT_FOR_LOAD,
        LOAD_LATER
    }
}
