/*
 * Receives AnyThink interstitial events for one load and turns them into AnyThinkAdManager state,
 * caller callbacks and analytics. The load callback given at construction hears only load success
 * or failure. Click, close, show and video-error events go to adManager.interstitialCallback,
 * which is whichever caller last called showInterstitial. A failed load schedules at most one
 * 2-second retry through InterstitialRetry.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import chhfwioojil.yatwqeixojq.nciiojqjcoma.FqnTributary4poxjtErZqaD;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialExListener;

import app.analytics.AdEvents;
import app.ads.AdCallbacks.AdLoadCallback;

/**
 * Mirrors interstitial events into AnyThinkAdManager state. It also reloads after a show, a close or a
 * video error, so an ad stays queued.
 */
public class InterstitialListener implements ATInterstitialExListener {

    public final AnyThinkAdManager adManager;
    public final AdLoadCallback callback;
    public final Activity activity;

    public InterstitialListener(AnyThinkAdManager adManager, AdLoadCallback callback, Activity activity) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdLoadFail(AdError error) {
        // The flag is cleared first so the retry and any later loadInterstitial call get past the
        // five-second guard.
        adManager.interstitialLoading = false;
        if (callback != null) {
            callback.onLoadFailed();
        }

        // Only the first failure schedules a quick retry
        if (adManager.interstitialRetryEnabled) {
            adManager.retryHandler.postDelayed(new InterstitialRetry(this), 2000);
            adManager.interstitialRetryEnabled = false;
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        adManager.interstitialLoading = false;
        if (callback != null) {
            callback.onLoaded();
        }

    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        if (adManager.interstitialCallback != null) {
            adManager.interstitialCallback.onClick();
        }
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        if (adManager.interstitialCallback != null) {
            adManager.interstitialCallback.onClose();
        }

        // The reload uses the activity captured when this load began, not the one that showed the
        // ad.
        LaunchHelper.finishAffinityIfMatched();
        adManager.loadInterstitial(activity, null);
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        adManager.interstitialAdInfo = atAdInfo;
        // Stored revenue values are scaled by 1000; for example a revenue of 0.002 is stored and
        // recorded as 2.0.
        adManager.interstitialRevenue = SdkBootstrap.getAdMobRevenue(atAdInfo);

        AppPrefs.putFloat(AppConfig.CallKeys.LAST_INTERSTITIAL_REVENUE, (float) adManager.interstitialRevenue * 1000);

        // FIRST_INTERSTITIAL_REVENUE is written only while RuleChecker.getLastRate() is -1;
        // recordValue runs after this check.
        if (RuleChecker.getLastRate() == -1) {
            AppPrefs.putFloat(AppConfig.CallKeys.FIRST_INTERSTITIAL_REVENUE, (float) adManager.interstitialRevenue * 1000);
        }

        RuleChecker.recordValue((float) adManager.interstitialRevenue * 1000);
        // The interstitial counters in AppPrefs and in AdNetworkManager are both reset to zero on
        // each show.
        AppPrefs.putInt(AppConfig.CallKeys.INTERSTITIAL_COUNT, 0);
        AdNetworkManager.getInstance().onInterstitialShown();
        AdNetworkManager.getInstance().setInterstitialCount(0);
        if (adManager.interstitialCallback != null) {
            adManager.interstitialCallback.onShow();
        }

        if (adManager.interstitialCallback != null) {
            adManager.interstitialCallback.onImpression();
        }

        // When the SettingsStore flag (default true) is on and the shown ad reports zero publisher
        // revenue, the impression is reported with the top ad info from
        // interstitialAd.checkAdStatus() instead.
        if (SettingsStore.getInstance().getBoolean(FqnTributary4poxjtErZqaD.pT30141b26(), true) && adManager.interstitialAdInfo != null && adManager.interstitialAdInfo.getPublisherRevenue() == 0) {
            ATAdInfo topRealOfferInfo = adManager.interstitialAd.checkAdStatus().getATTopAdInfo();
            AdEvents.reportAdImpression(0, topRealOfferInfo);
        } else {
            AdEvents.reportAdImpression(0, adManager.interstitialAdInfo);
        }


        // A new load begins as soon as the ad is shown, so the next one can be ready when this one
        // closes.
        adManager.loadInterstitial(activity, null);
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        // A video error reaches the show caller as onShowFailed; the load callback is not told.
        if (adManager.interstitialCallback != null) {
            adManager.interstitialCallback.onShowFailed();
        }
        adManager.loadInterstitial(activity, null);
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

    }
}
