package app.ads;

import android.app.Activity;

import app.ads.AdCallbacks.AdCallback;

/**
 * Another chance to show an ad before the managers use their own. It is handed no ad of its own,
 * so it declines every show and is never ready; it keeps the counts the listeners reset.
 */
public final class AdNetworkManager {
    public static final AdNetworkManager instance = new AdNetworkManager();

    /**
     * These are written through the synchronized methods below; the fields themselves are public.
     */
    public int interstitialCount;
    public int rewardCount;
    public int interstitialShown;
    public int rewardShown;

    public static AdNetworkManager getInstance() {
        return instance;
    }

    public boolean isInterstitialReady() {
        return false;
    }

    public boolean isRewardReady() {
        return false;
    }

    /**
     * True when it showed an ad of its own in place of the caller's.
     */
    public boolean showInterstitial(Activity activity, AdCallback callback) {
        // Always false here, because isInterstitialReady is always false, so callers go on to show
        // their own ad.
        return isInterstitialReady();
    }

    public boolean showRewarded(Activity activity, AdCallback callback) {
        return isRewardReady();
    }

    /**
     * Synchronized so that increments from different threads are not lost to a race.
     */
    public synchronized void onInterstitialShown() {
        interstitialShown++;
    }

    public synchronized void onRewardShown() {
        rewardShown++;
    }

    public synchronized void setInterstitialCount(int count) {
        interstitialCount = count;
    }

    public synchronized void setRewardCount(int count) {
        rewardCount = count;
    }
}
