package app.ads;

import android.app.Activity;

/**
 * The task defers showing a rewarded ad, then reports a still-missing ad as not ready.
 */
public final class LoadAdTask implements Runnable {
    public final MaxAdManager adManager;
    public final Activity activity;
    public final AdCallbacks.AdCallback callback;

    public LoadAdTask(MaxAdManager adManager, Activity activity, AdCallbacks.AdCallback callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        adManager.showRewardedAd(activity, callback, AdCallbacks.AdShowCallback.LOAD_LATER);
    }

}
