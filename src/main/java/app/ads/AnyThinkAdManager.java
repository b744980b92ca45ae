/*
 * Keeps one AnyThink interstitial and one AnyThink rewarded video loaded, behind one instance that
 * getInstance creates on first use. The two load methods read a placement id from SettingsStore,
 * build a new ad object, attach InterstitialListener or RewardListener, and post a delayed
 * re-check that loads again if nothing is ready. The listeners write back into the public fields
 * here (loading flags, ad info, revenue, retry count), so these fields are state shared between
 * manager and listeners. The show methods try AdNetworkManager first, and each load and show
 * method returns early unless AppSettings.isTrial() is true.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import chhfwioojil.yatwqeixojq.nciiojqjcoma.FqnTributary4poxjtErZqaD;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import app.analytics.AdEvents;
import app.ads.AdCallbacks.AdCallback;
import app.ads.AdCallbacks.AdLoadCallback;
import app.ads.AdCallbacks.AdShowCallback;

public class AnyThinkAdManager {
    /**
     * Set by getInstance; there is no locking around its null check.
     */
    public static AnyThinkAdManager instance;
    public ATInterstitial interstitialAd;
    /**
     * Together with interstitialLoadTime this forms the five-second guard in loadInterstitial;
     * InterstitialListener clears it when a load succeeds or fails.
     */
    public boolean interstitialLoading;
    public long interstitialLoadTime;
    public AdCallback interstitialCallback;
    /**
     * Both are written by InterstitialListener when an ad is shown; the revenue is read back
     * through getInterstitialRevenue.
     */
    public ATAdInfo interstitialAdInfo;
    public double interstitialRevenue;

    public Handler loadHandler;

    public ATRewardVideoAd rewardVideoAd;
    public boolean rewardLoading;
    /**
     * Count of reward load failures since the last successful load; RewardListener raises it to
     * lengthen the backoff and resets it to zero on a load.
     */
    public int rewardRetryCount;
    public Handler rewardRetryHandler;
    public Handler rewardLoadHandler;
    public long rewardLoadTime;
    public ATAdInfo rewardAdInfo;
    public double rewardRevenue;
    /**
     * Read by RewardListener to forward events; nothing in this class assigns it.
     */
    public AdCallback rewardCallback;


    public Handler showHandler;
    /**
     * Allows a single quick 2-second interstitial retry: InterstitialListener sets it to false
     * after the first load failure and nothing here sets it back, so later failures depend on the
     * re-check posted by loadInterstitial.
     */
    public boolean interstitialRetryEnabled;
    public Handler retryHandler;


    /**
     * Every handler is bound to the main looper, so each delayed retry and re-check runs on the
     * main thread, whatever thread built the manager.
     */
    public AnyThinkAdManager() {
        showHandler = new Handler(Looper.getMainLooper());
        retryHandler = new Handler(Looper.getMainLooper());

        loadHandler = new Handler(Looper.getMainLooper());
        interstitialRetryEnabled = true;

        rewardRetryHandler = new Handler(Looper.getMainLooper());
        rewardLoadHandler = new Handler(Looper.getMainLooper());
    }

    public static AnyThinkAdManager getInstance() {
        if (instance == null) {
            instance = new AnyThinkAdManager();
        }
        return instance;
    }

    /**
     * Returns without loading outside trial mode, when an ad is already ready, when a load began
     * under five seconds ago, or when no placement id is stored. Otherwise it replaces
     * rewardVideoAd, starts a load and posts a re-check after AppSettings.getRetryCount() seconds;
     * for example a value of 30 gives a 30,000 ms delay.
     */
    public void loadRewardVideo(final Activity activity) {
        if (!AppSettings.isTrial()) {
            return;
        }

        if (isRewardReady()) {
            return;
        }

        // A load started less than five seconds ago is still pending
        if (rewardLoading && System.currentTimeMillis() - rewardLoadTime < 5 * 1000) {
            return;
        }

        // The placement id is read once here to reject an empty value and again when the ad object
        // is built.
        if (TextUtils.isEmpty(SettingsStore.getInstance().getString(FqnTributary4poxjtErZqaD.hJ154bc3443(), ""))) {
            return;
        }

        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }

        rewardVideoAd = new ATRewardVideoAd(activity, SettingsStore.getInstance().getString(FqnTributary4poxjtErZqaD.hJ154bc3443(), ""));
        rewardVideoAd.setAdListener(new RewardListener(AnyThinkAdManager.this, activity));
        rewardVideoAd.load();
        // The flag and time are set after load() so that calls in the next five seconds are turned
        // away until RewardListener clears the flag.
        rewardLoading = true;
        rewardLoadTime = System.currentTimeMillis();
        // Each run that finds no ad calls this method again, which can post another re-check, so
        // reloading repeats until an ad is ready or one of the guards returns early.
        rewardLoadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isRewardReady()) {
                    loadRewardVideo(activity);
                }
            }
        }, AppSettings.getRetryCount() * 1000);
    }

    /**
     * Returns true only when an ad was ready and a show was requested. Outside trial mode, or in
     * debug mode before LaunchHelper.isIntervalElapsed() allows it, the callback gets
     * onShowFailed. When no ad is ready it gets onNotReady and a load starts with no load
     * callback.
     */
    public boolean showInterstitial(Activity activity, AdCallback callback) {
        if (!AppSettings.isTrial()) {
            if (callback != null) {
                callback.onShowFailed();
            }
            return false;
        }

        if (AppSettings.isDebugMode()) {
            if (!LaunchHelper.isIntervalElapsed()) {
                if (callback != null) {
                    callback.onShowFailed();
                }
                return false;
            }
        }

        // Stored before the ready check so that InterstitialListener forwards later click, close
        // and show events to this caller.
        interstitialCallback = callback;
        if (isInterstitialReady()) {
            // AdNetworkManager gets the first chance to show; revenue, the show event and the
            // daily count are recorded here only when it returns false and the AnyThink ad is
            // shown.
            if (!AdNetworkManager.getInstance().showInterstitial(activity, callback)) {
                interstitialAd.show(activity);

                if (interstitialAdInfo != null) {
                    SdkBootstrap.onAdRevenueAdded(interstitialAdInfo.getPublisherRevenue());
                }
                // The first argument 0 marks the interstitial; the rewarded paths pass 1.
                AdEvents.reportAdShowRevenue(0, null, interstitialAdInfo, "", "", -1);
                RuleChecker.trackDailyCount();
            }
            if (callback != null) {
                callback.onShowRequested();
            }
            return true;
        } else {
            if (callback != null) {
                callback.onNotReady();
            }

            loadInterstitial(activity, null);
        }
        return false;
    }

    /**
     * Only the trial check runs on the caller's thread, and its failure is reported as onNotReady;
     * the show itself is handed to AdShowTask on the main thread.
     */
    public void showRewardVideo(final Activity activity, final AdCallback callback, final AdShowCallback rewardType) {
        if (!AppSettings.isTrial()) {
            if (callback != null) {
                callback.onNotReady();
            }
            return;
        }

        ThreadUtils.runOnMainThread(new AdShowTask(this, callback, activity, rewardType));
    }

    /**
     * Gives the revenue recorded at the last show while an ad is ready, otherwise 0.
     */
    public double getInterstitialRevenue() {
        if (isInterstitialReady()) {
            return interstitialRevenue;
        }
        return 0;
    }

    public double getRewardRevenue() {
        if (isRewardReady()) {
            return rewardRevenue;
        }
        return 0;
    }

    /**
     * Ready if either the AnyThink ad is loaded or AdNetworkManager reports an interstitial ready.
     */
    public boolean isInterstitialReady() {
        boolean adLoaded = interstitialAd != null && interstitialAd.isAdReady();
        boolean adShow = AdNetworkManager.getInstance().isInterstitialReady();
        return adLoaded || adShow;
    }

    public boolean isRewardReady() {
        boolean adLoaded = rewardVideoAd != null && rewardVideoAd.isAdReady();
        boolean adShow = AdNetworkManager.getInstance().isRewardReady();
        return adLoaded || adShow;
    }

    /**
     * Same flow as loadRewardVideo, but with a load callback. The callback gets onLoaded at once
     * when an ad is already ready and onLoadFailed outside trial mode or inside the debug
     * interval. It gets no call when the five-second guard or an empty placement id returns early.
     */
    public void loadInterstitial(final Activity activity, final AdLoadCallback callback) {
        if (!AppSettings.isTrial()) {
            if (callback != null) {
                callback.onLoadFailed();
            }
            return;
        }

        if (AppSettings.isDebugMode()) {
            if (!LaunchHelper.isIntervalElapsed()) {
                if (callback != null) {
                    callback.onLoadFailed();
                }
                return;
            }
        }

        if (isInterstitialReady()) {
            if (callback != null) {
                callback.onLoaded();
            }
            return;
        }

        // A load started less than five seconds ago is still pending
        if (interstitialLoading && System.currentTimeMillis() - interstitialLoadTime < 5 * 1000) {
            return;
        }

        String placementId = SettingsStore.getInstance().getString(FqnTributary4poxjtErZqaD.xIaf9cc793(), "");
        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        if (interstitialAd != null) {
            interstitialAd = null;
        }

        interstitialAd = new ATInterstitial(activity, placementId);
        // Only this load reports to the callback; the re-check below and every reload from the
        // listener pass null.
        interstitialAd.setAdListener(new InterstitialListener(AnyThinkAdManager.this, callback, activity));
        interstitialAd.load();
        interstitialLoading = true;
        interstitialLoadTime = System.currentTimeMillis();
        loadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isInterstitialReady()) {
                    loadInterstitial(activity, null);
                }
            }
        }, AppSettings.getRetryCount() * 1000);
    }
}
