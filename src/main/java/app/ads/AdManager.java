package app.ads;

import android.app.Activity;

/**
 * Column count picks the ad provider: 1 uses AdManager3, 2 uses AdManager2, 3 splits by AdStats
 * count against the threshold, and any other value uses the notify and rating flags.
 */
public class AdManager {

    public static AdManager instance;

    /**
     * The constructor value is discarded, so only the ordinal distinguishes the sources.
     */
    public enum AdSource {
        PRIMARY(0),
        SECONDARY(1),
        TERTIARY(2);

        AdSource(int value) {}
    }

    public interface AdEventListener {
        void onAdLoaded();
        void onAdDismissed();
        void onAdDisplayed();
        void onAdHidden();
        void onAdClicked();
        void onAdRewarded();
        void onAdLoadFailed();
        void onAdRevenuePaid();
    }

    public interface SimpleAdListener {
        void onShown();
        void onHidden();
    }

    /**
     * This lazy singleton has no locking, so concurrent first calls can create two instances.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void show(Activity activity) {
        if (AppSettings.getColumnCount() == 1) {
            AdManager3.getInstance().loadRewardedAd(activity);
        } else if (AppSettings.getColumnCount() == 2) {
            AdManager2.getInstance().loadRewardVideo(activity);
        } else if (AppSettings.getColumnCount() == 3) {

            // Below the threshold AdManager3 serves the ads; at or above it AdManager2 does. For
            // example, with a threshold of 5, counts 0 through 4 use AdManager3.
            if (AdStats.getCount() < AppSettings.getThreshold()) {
                AdManager3.getInstance().loadRewardedAd(activity);
            } else {
                AdManager2.getInstance().loadRewardVideo(activity);
            }

        } else {
            // In the fallback mode both providers can load at once when both flags are set.
            if (AppSettings.isNotifyEnabled()) {
                AdManager3.getInstance().loadRewardedAd(activity);
            }

            if (AppSettings.isRatingEnabled()) {
                AdManager2.getInstance().loadRewardVideo(activity);
            }
        }
    }

    public boolean isReady() {
        if (AppSettings.getColumnCount() == 1) {
            return AdManager3.getInstance().isInterstitialReady();
        } else if (AppSettings.getColumnCount() == 2) {
            return AdManager2.getInstance().isInterstitialReady();
        } else if (AppSettings.getColumnCount() == 3) {

            if (AdStats.getCount() < AppSettings.getThreshold()) {
                return AdManager3.getInstance().isInterstitialReady();
            } else {
                return AdManager2.getInstance().isInterstitialReady();
            }

        } else {

            boolean isReady = false;

            if (AppSettings.isNotifyEnabled()) {
                isReady = AdManager3.getInstance().isInterstitialReady();
            }

            // AdManager2 is checked only when AdManager3 is not ready, so either ready provider
            // makes this return true.
            if (AppSettings.isRatingEnabled() && !isReady) {
                isReady = AdManager2.getInstance().isInterstitialReady();
            }

            return isReady;

        }
    }


    public void load(Activity activity) {
        if (AppSettings.getColumnCount() == 1) {
            AdManager3.getInstance().loadInterstitialAd(activity, null);
        } else if (AppSettings.getColumnCount() == 2) {
            AdManager2.getInstance().loadInterstitial(activity, null);
        } else if (AppSettings.getColumnCount() == 3) {

            if (AdStats.getCount() < AppSettings.getThreshold()) {
                AdManager3.getInstance().loadInterstitialAd(activity, null);
            } else {
                AdManager2.getInstance().loadInterstitial(activity, null);
            }

        } else {
            if (AppSettings.isNotifyEnabled()) {
                AdManager3.getInstance().loadInterstitialAd(activity, null);
            }
            if (AppSettings.isRatingEnabled()) {
                AdManager2.getInstance().loadInterstitial(activity, null);
            }
        }
    }


    /**
     * This reports rewarded readiness, while isReady reports interstitial readiness, using the
     * same column-count routing.
     */
    public boolean isLoaded() {
        if (AppSettings.getColumnCount() == 1) {
            return AdManager3.getInstance().isRewardedReady();
        } else if (AppSettings.getColumnCount() == 2) {
            return AdManager2.getInstance().isRewardReady();
        } else if (AppSettings.getColumnCount() == 3) {

            if (AdStats.getCount() < AppSettings.getThreshold()) {
                return AdManager3.getInstance().isRewardedReady();
            } else {
                return AdManager2.getInstance().isRewardReady();
            }

        } else {

            boolean isReady = false;

            if (AppSettings.isNotifyEnabled()) {
                isReady = AdManager3.getInstance().isRewardedReady();
            }

            if (AppSettings.isRatingEnabled() && !isReady) {
                isReady = AdManager2.getInstance().isRewardReady();
            }

            return isReady;
        }
    }


}
