/*
 * Handles AnyThink rewarded-video events for AnyThinkAdManager. It forwards events to
 * adManager.rewardCallback, records revenue and counters when play starts, and reloads after a
 * click, a play start or a close. Failed loads are retried with a growing delay through
 * RewardRetry, and a successful load resets that delay. The activity captured at construction is
 * used for every reload.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import chhfwioojil.yatwqeixojq.nciiojqjcoma.FqnTributary4poxjtErZqaD;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import app.analytics.AdEvents;

import java.util.concurrent.TimeUnit;

/**
 * Mirrors rewarded-video events into AnyThinkAdManager. Most events clear the loading flag so the next
 * loadRewardVideo is not held back by the five-second guard.
 */
public class RewardListener implements ATRewardVideoExListener {
    public final AnyThinkAdManager adManager;
    public final Activity activity;

    public RewardListener(AnyThinkAdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        if (adManager.rewardCallback != null) {
            adManager.rewardCallback.onReward();
        }
        adManager.rewardLoading = false;

    }

    @Override
    public void onAgainReward(ATAdInfo atAdInfo) {

    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        adManager.rewardLoading = false;

        // Exponential backoff, capped at 2^6 seconds
        adManager.rewardRetryCount += 1;
        // With rewardRetryCount at 1, 2, 3, 4, 5, 6 the delays are 2, 4, 8, 16, 32 and 64 seconds,
        // and from the seventh failure on the delay stays at 64 seconds.
        adManager.rewardRetryHandler.postDelayed(new RewardRetry(this), TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, adManager.rewardRetryCount))));
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        // A play failure reaches the caller as onShowFailed but starts no reload.
        adManager.rewardLoading = false;
        if (adManager.rewardCallback != null) {
            adManager.rewardCallback.onShowFailed();
        }

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        adManager.rewardLoading = false;
        // Resetting the count makes the next failure wait 2 seconds again.
        adManager.rewardRetryCount = 0;

    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        if (adManager.rewardCallback != null) {
            adManager.rewardCallback.onClick();
        }
        adManager.rewardLoading = false;
        // The flag is cleared before reloading so the five-second guard in loadRewardVideo does
        // not turn the reload away.
        adManager.loadRewardVideo(activity);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        adManager.rewardLoading = false;
        adManager.rewardAdInfo = atAdInfo;
        adManager.rewardRevenue = SdkBootstrap.getAdMobRevenue(atAdInfo);

        // As with interstitials, values are revenue times 1000, and FIRST_REWARD_REVENUE is
        // written only while RuleChecker.getAltRate() is -1.
        AppPrefs.putFloat(AppConfig.CallKeys.LAST_REWARD_REVENUE, (float) adManager.rewardRevenue * 1000);
        if (RuleChecker.getAltRate() == -1) {
            AppPrefs.putFloat(AppConfig.CallKeys.FIRST_REWARD_REVENUE, (float) adManager.rewardRevenue * 1000);
        }

        RuleChecker.recordMetric((float) adManager.rewardRevenue * 1000);
        AppPrefs.putInt(AppConfig.CallKeys.REWARD_COUNT, 0);
        AdNetworkManager.getInstance().onRewardShown();
        AdNetworkManager.getInstance().setRewardCount(0);

        if (adManager.rewardCallback != null) {
            adManager.rewardCallback.onShow();
        }

        if (adManager.rewardCallback != null) {
            adManager.rewardCallback.onImpression();
        }

        // A zero publisher revenue with the SettingsStore flag on makes the report use the top ad
        // info from rewardVideoAd.checkAdStatus().
        if (SettingsStore.getInstance().getBoolean(FqnTributary4poxjtErZqaD.pT30141b26(), true) && adManager.rewardAdInfo != null && adManager.rewardAdInfo.getPublisherRevenue() == 0) {
            ATAdInfo topRealOfferInfo = adManager.rewardVideoAd.checkAdStatus().getATTopAdInfo();
            AdEvents.reportAdImpression(1, topRealOfferInfo);
        } else {
            AdEvents.reportAdImpression(1, adManager.rewardAdInfo);
        }

        // Reloading starts as soon as play begins, so the next ad can load while this one plays.
        adManager.loadRewardVideo(activity);
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        adManager.rewardLoading = false;

    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        if (adManager.rewardCallback != null) {
            adManager.rewardCallback.onClose();
        }
        adManager.rewardLoading = false;
        adManager.loadRewardVideo(activity);

    }

    @Override
    public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {

    }

    @Override
    public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

    }

    @Override
    public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {

    }

    @Override
    public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

    }
}
