/*
 * Keeps one lazily built rewarded ad and one interstitial ad from the MAX SDK for the process,
 * reached through a singleton. Each load call builds its ad and listener only once, reading the ad
 * unit id from SettingsStore, and requests a load only when no ad is ready. The rewarded listener
 * caches the loaded ad's info and forwards display, reward and hide events to whatever
 * rewardedListener holds at that moment. The interstitial listener forwards its events to the
 * listener from the latest load call. A rewarded show is posted to the main thread as a
 * ShowAdTask.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import app.ads.AdCallbacks.AdCallback;
import app.ads.AdCallbacks.AdShowCallback;

/**
 * Serves rewarded and interstitial ads from the MAX SDK; the ad unit ids come from SettingsStore.
 */
public class MaxAdManager {
    /**
     * Made on the first getInstance call and returned from then on.
     */
    public static MaxAdManager instance;

    /**
     * Main-looper handler that rewarded shows are posted to.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MaxRewardedAd rewardedAd;
    /**
     * Replaced by the listener each time a rewarded ad finishes loading.
     */
    public MaxAd rewardedAdInfo;
    /**
     * The listener reads this field when each event arrives, so assigning a new callback redirects
     * every later event.
     */
    public AdCallback rewardedListener;
    public MaxInterstitialAd interstitialAd;
    public AdManager.AdEventListener interstitialListener;

    public static MaxAdManager getInstance() {
        if (instance == null) {
            instance = new MaxAdManager();
        }
        return instance;
    }

    public void loadRewardedAd(Activity activity) {
        if (rewardedAd == null) {
            // The unit id is read only here, when the ad is first built, so a later change to the
            // setting does not reach the existing ad.
            rewardedAd = new MaxRewardedAd(SettingsStore.getInstance().getString(AppConfig.CallKeys.MAX_REWARDED_AD_UNIT, ""));
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    rewardedAdInfo = ad;
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    if (rewardedListener != null) {
                        rewardedListener.onShow();
                    }
                }

                @Override
                public void onUserRewarded(MaxAd ad) {
                    if (rewardedListener != null) {
                        rewardedListener.onReward();
                    }
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    if (rewardedListener != null) {
                        rewardedListener.onClose();
                    }
                }
            });
        }
        // A load is requested only while nothing is ready, so repeated load calls do not replace
        // an ad that is waiting to be shown.
        if (!rewardedAd.isReady()) {
            rewardedAd.loadAd();
        }
    }

    /**
     * Each paid revenue of the interstitial reaches AdRevenueListener.
     */
    public void loadInterstitialAd(Activity activity, AdManager.AdEventListener listener) {
        // This is stored on every call, even when the ad already exists, so the most recent
        // caller's listener gets all later events.
        interstitialListener = listener;
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(SettingsStore.getInstance().getString(AppConfig.CallKeys.MAX_INTERSTITIAL_AD_UNIT, ""));
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    if (interstitialListener != null) {
                        interstitialListener.onAdLoaded();
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    if (interstitialListener != null) {
                        interstitialListener.onAdDisplayed();
                    }
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    if (interstitialListener != null) {
                        interstitialListener.onAdHidden();
                    }
                }
            });
            // The revenue listener is built once, with the activity of the first load call only.
            interstitialAd.setRevenueListener(new AdRevenueListener(this, activity));
        }
        if (!interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
    }

    public boolean isInterstitialReady() {
        // Returns false before the first load call, because the ad object is built there.
        return interstitialAd != null && interstitialAd.isReady();
    }

    public boolean isRewardedReady() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    /**
     * The show runs on the main thread through ShowAdTask.
     */
    public void showRewardedAd(Activity activity, AdCallback callback, AdShowCallback showMode) {
        // Handler.post queues the task even when called on the main thread, so the show always
        // runs after the current message.
        handler.post(new ShowAdTask(this, callback, activity, showMode));
    }
}
