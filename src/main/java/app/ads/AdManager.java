/*
 * Routes rewarded and interstitial ad loads and readiness checks to one of two provider
 * singletons, MaxAdManager or AnyThinkAdManager, according to AppSettings.getColumnCount(). Each
 * of the four public methods repeats the same four-way branch. In mode 3, AdStats.getCount() is
 * read again on every call, so later calls can switch providers once the count crosses the
 * threshold. In the fallback mode both providers can be used at once: loads go to every provider
 * whose flag is on, while readiness checks stop at the first ready one. Ad state lives in the
 * provider singletons and AppSettings; this class keeps only its own instance.
 */
package app.ads;

import android.app.Activity;

/**
 * Column count picks the ad provider: 1 uses MaxAdManager, 2 uses AnyThinkAdManager, 3 splits by AdStats
 * count against the threshold, and any other value uses the notify and rating flags.
 */
public class AdManager {

    /**
     * Set by getInstance on first use; this is the only state the class holds.
     */
    public static AdManager instance;

    public enum AdSource {
        PRIMARY(0),
        SECONDARY(1),
        TERTIARY(2);

        AdSource(int value) {}
    }

    /**
     * AdRevenueListener calls onAdRewarded on an instance of this interface held in
     * MaxAdManager.interstitialListener.
     */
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
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Starts a rewarded-ad load rather than displaying anything: MaxAdManager.loadRewardedAd or
     * AnyThinkAdManager.loadRewardVideo, depending on the mode. In the fallback mode with both
     * flags on, both loads start; with both flags off, nothing happens.
     */
    public void show(Activity activity) {
        if (AppSettings.getColumnCount() == 1) {
            MaxAdManager.getInstance().loadRewardedAd(activity);
        } else if (AppSettings.getColumnCount() == 2) {
            AnyThinkAdManager.getInstance().loadRewardVideo(activity);
        } else if (AppSettings.getColumnCount() == 3) {

            // Below the threshold MaxAdManager serves the ads; at or above it AnyThinkAdManager does. For
            // example, with a threshold of 5, counts 0 through 4 use MaxAdManager.
            if (AdStats.getCount() < AppSettings.getThreshold()) {
                MaxAdManager.getInstance().loadRewardedAd(activity);
            } else {
                AnyThinkAdManager.getInstance().loadRewardVideo(activity);
            }

        } else {
            // Fallback mode covers any count other than 1 to 3, such as 0 or 4. The two flags are
            // checked independently, so zero, one or both providers load.
            if (AppSettings.isNotifyEnabled()) {
                MaxAdManager.getInstance().loadRewardedAd(activity);
            }

            if (AppSettings.isRatingEnabled()) {
                AnyThinkAdManager.getInstance().loadRewardVideo(activity);
            }
        }
    }

    /**
     * Reports interstitial readiness, not rewarded readiness, from the provider that the current
     * mode selects.
     */
    public boolean isReady() {
        if (AppSettings.getColumnCount() == 1) {
            return MaxAdManager.getInstance().isInterstitialReady();
        } else if (AppSettings.getColumnCount() == 2) {
            return AnyThinkAdManager.getInstance().isInterstitialReady();
        } else if (AppSettings.getColumnCount() == 3) {

            if (AdStats.getCount() < AppSettings.getThreshold()) {
                return MaxAdManager.getInstance().isInterstitialReady();
            } else {
                return AnyThinkAdManager.getInstance().isInterstitialReady();
            }

        } else {

            // Stays false when both flags are off, so in that case the fallback mode reports that
            // nothing is ready.
            boolean isReady = false;

            if (AppSettings.isNotifyEnabled()) {
                isReady = MaxAdManager.getInstance().isInterstitialReady();
            }

            // AnyThinkAdManager is checked only when MaxAdManager is not ready, so either ready provider
            // makes this return true.
            if (AppSettings.isRatingEnabled() && !isReady) {
                isReady = AnyThinkAdManager.getInstance().isInterstitialReady();
            }

            return isReady;

        }
    }


    /**
     * Starts an interstitial load with a null listener on the provider that the mode selects; in
     * the fallback mode both providers may load.
     */
    public void load(Activity activity) {
        if (AppSettings.getColumnCount() == 1) {
            MaxAdManager.getInstance().loadInterstitialAd(activity, null);
        } else if (AppSettings.getColumnCount() == 2) {
            AnyThinkAdManager.getInstance().loadInterstitial(activity, null);
        } else if (AppSettings.getColumnCount() == 3) {

            if (AdStats.getCount() < AppSettings.getThreshold()) {
                MaxAdManager.getInstance().loadInterstitialAd(activity, null);
            } else {
                AnyThinkAdManager.getInstance().loadInterstitial(activity, null);
            }

        } else {
            if (AppSettings.isNotifyEnabled()) {
                MaxAdManager.getInstance().loadInterstitialAd(activity, null);
            }
            if (AppSettings.isRatingEnabled()) {
                AnyThinkAdManager.getInstance().loadInterstitial(activity, null);
            }
        }
    }


    /**
     * Reports rewarded readiness, which pairs with show(). Mode 3 reads the count again here, so
     * the answer can come from the other provider. For example, with a threshold of 5, a show() at
     * count 4 loads on MaxAdManager, but an isLoaded() at count 5 checks AnyThinkAdManager.
     */
    public boolean isLoaded() {
        if (AppSettings.getColumnCount() == 1) {
            return MaxAdManager.getInstance().isRewardedReady();
        } else if (AppSettings.getColumnCount() == 2) {
            return AnyThinkAdManager.getInstance().isRewardReady();
        } else if (AppSettings.getColumnCount() == 3) {

            if (AdStats.getCount() < AppSettings.getThreshold()) {
                return MaxAdManager.getInstance().isRewardedReady();
            } else {
                return AnyThinkAdManager.getInstance().isRewardReady();
            }

        } else {

            boolean isReady = false;

            if (AppSettings.isNotifyEnabled()) {
                isReady = MaxAdManager.getInstance().isRewardedReady();
            }

            if (AppSettings.isRatingEnabled() && !isReady) {
                isReady = AnyThinkAdManager.getInstance().isRewardReady();
            }

            return isReady;
        }
    }


}
