/*
 * Makes one rewarded show attempt against MaxAdManager, using its rewardedListener, rewardedAd,
 * rewardedAdInfo and handler. When an ad is ready, AdNetworkManager gets the first chance to show,
 * and only if it declines is the MAX ad shown and its revenue recorded. When no ad is ready,
 * rewardType chooses between waiting for a load, loading in the background, or only reporting not
 * ready.
 */
package app.ads;

import android.app.Activity;

import app.analytics.AdEvents;
import app.ads.AdCallbacks.AdCallback;
import app.ads.AdCallbacks.AdShowCallback;

/**
 * Shows a rewarded ad from MaxAdManager on the main thread. The rewardType value decides what
 * happens when no ad is ready.
 */
public final class ShowAdTask implements Runnable {
    public final MaxAdManager adManager;
    public final AdCallback callback;
    public final Activity activity;
    public final AdShowCallback rewardType;

    public ShowAdTask(MaxAdManager adManager, AdCallback callback, Activity activity, AdShowCallback rewardType) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
        this.rewardType = rewardType;
    }

    @Override
    public void run() {
        // Set first so MaxAdManager's listener events for this attempt reach this caller.
        adManager.rewardedListener = callback;

        if (adManager.isRewardedReady()) {
            if (!AdNetworkManager.getInstance().showRewarded(activity, callback)) {
                adManager.rewardedAd.showAd();
                RuleChecker.trackDailyCount();

                if (adManager.rewardedAdInfo != null) {
                    SdkBootstrap.onAdRevenueAdded(adManager.rewardedAdInfo.getRevenue());
                }
                AdEvents.reportAdShowRevenue(1, adManager.rewardedAdInfo, null, "", "", -1);
            }

            if (callback != null) {
                callback.onShowRequested();
            }
        } else if (rewardType == AdShowCallback.WAIT_FOR_LOAD) {
            // Start loading and try to show again after five seconds
            adManager.loadRewardedAd(activity);
            // LoadAdTask receives the same manager, activity and callback; the caller hears
            // nothing until it runs.
            adManager.handler.postDelayed(new LoadAdTask(adManager, activity, callback), 5000);
        } else if (rewardType == AdShowCallback.LOAD_LATER) {
            // rewardedListener holds the callback assigned above, so the caller gets onNotReady
            // before the background load starts.
            if (adManager.rewardedListener != null) {
                adManager.rewardedListener.onNotReady();
            }
            adManager.loadRewardedAd(activity);
        } else {
            // Any other rewardType, including null, only reports onNotReady and starts no load.
            if (callback != null) {
                callback.onNotReady();
            }
        }
    }
}
