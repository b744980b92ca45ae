package app.ads;

import android.app.Activity;

/**
 * The task defers showing a rewarded ad, then reports a still-missing ad as not ready.
 */
public final class LoadAdTask implements Runnable {
    public final AdManager3 interstitial;
    public final Activity activity;
    public final AdCallbacks.AdCallback listener;

    public LoadAdTask(AdManager3 interstitial, Activity activity, AdCallbacks.AdCallback listener) {
        this.interstitial = interstitial;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AdManager3 interstitial = this.interstitial;
        Activity activity = this.activity;
        AdCallbacks.AdCallback listener = this.listener;
        interstitial.showRewardedAd(activity, listener, AdCallbacks.AdShowCallback.LOAD_LATER);
    }

}
