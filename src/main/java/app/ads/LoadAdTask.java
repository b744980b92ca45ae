package app.ads;

import android.app.Activity;

/**
 * The task defers showing a rewarded ad, always tagged with the PRIMARY source.
 */
public final class LoadAdTask implements Runnable {
    public final AdManager3 interstitial;
    public final Activity activity;
    public final AdManager.AdEventListener listener;

    public LoadAdTask(AdManager3 interstitial, Activity activity, AdManager.AdEventListener listener) {
        this.interstitial = interstitial;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AdManager3 interstitial = this.interstitial;
        Activity activity = this.activity;
        AdManager.AdEventListener listener = this.listener;
        interstitial.showRewardedAd(activity, listener, AdManager.AdSource.PRIMARY);
    }

}
