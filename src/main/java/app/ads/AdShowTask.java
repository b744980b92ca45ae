/*
 * Runs one attempt to show the rewarded video of an AnyThinkAdManager, and reposts itself through
 * the manager's showHandler when a retry is due. When the video is ready, AdNetworkManager gets
 * the first chance to show. Only if it declines does this task show the manager's own video, count
 * the show for today, add its publisher revenue and report it. The callback hears onShowRequested
 * in either case. When no video is ready, WAIT_FOR_LOAD starts a load and schedules one more
 * attempt as LOAD_LATER, so a single request makes at most two attempts.
 */
package app.ads;

import android.app.Activity;

import app.analytics.AdEvents;
import app.ads.AdCallbacks.AdCallback;
import app.ads.AdCallbacks.AdShowCallback;

/**
 * Shows a rewarded video from AnyThinkAdManager on the main thread, as ShowAdTask does for MaxAdManager.
 */
public final class AdShowTask implements Runnable {
    public final AnyThinkAdManager adManager;
    public final AdCallback callback;
    public final Activity activity;
    public final AdShowCallback rewardType;

    public AdShowTask(AnyThinkAdManager adManager, AdCallback callback, Activity activity, AdShowCallback rewardType) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
        this.rewardType = rewardType;
    }

    @Override
    public void run() {
        // The callback is stored on the manager before any branch, so it is in place whichever
        // path the run takes.
        adManager.rewardCallback = callback;

        if (adManager.isRewardReady()) {
            // A true result means AdNetworkManager showed its own ad, and then the manager's
            // video, the daily count and the revenue steps are all skipped.
            if (!AdNetworkManager.getInstance().showRewarded(activity, callback)) {
                adManager.rewardVideoAd.show(activity);
                RuleChecker.trackDailyCount();
                // Revenue is added only when load info exists, but the report below runs even with
                // a null info.
                if (adManager.rewardAdInfo != null) {
                    SdkBootstrap.onAdRevenueAdded(adManager.rewardAdInfo.getPublisherRevenue());
                }
                AdEvents.reportAdShowRevenue(1, null, adManager.rewardAdInfo, "", "", -1);
            }
            if (callback != null) {
                callback.onShowRequested();
            }
        } else if (rewardType == AdShowCallback.WAIT_FOR_LOAD) {
            adManager.loadRewardVideo(activity);
            // Tried once more after five seconds; a video still missing then is reported.
            adManager.showHandler.postDelayed(new AdShowTask(adManager, callback, activity, AdShowCallback.LOAD_LATER), 5000);
        } else if (rewardType == AdShowCallback.LOAD_LATER) {
            if (callback != null) {
                callback.onNotReady();
            }
            // The load starts after the callback has heard onNotReady, so the video can be ready
            // for the next request.
            adManager.loadRewardVideo(activity);
        } else {
            // Reached only when rewardType is null: the callback hears onNotReady and no load is
            // started.
            if (callback != null) {
                callback.onNotReady();
            }
        }
    }
}
