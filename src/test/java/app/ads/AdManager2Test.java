package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.game.ConfigStrings;

@RunWith(RobolectricTestRunner.class)
public class AdManager2Test {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingCallback callback = new RecordingCallback();
    private AdManager2 manager;

    @Before
    public void fresh() {
        RecordingCallback.freshApp(ConfigStrings.firstRunKey(), true);
        manager = AdManager2.getInstance();
    }

    private long nextTaskIn() {
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void trialOffRefusesEveryAd() {
        assertFalse(AppSettings.isTrial());
        manager.loadInterstitial(activity, callback);
        assertFalse(manager.showInterstitial(activity, callback));
        manager.showRewardVideo(activity, callback, AdCallbacks.AdShowCallback.WAIT_FOR_LOAD);
        manager.loadRewardVideo(activity);
        assertEquals(List.of("loadFailed", "showFailed", "notReady"), callback.calls);
        assertNull(manager.interstitialAd);
        assertNull(manager.rewardVideoAd);
    }

    @Test
    public void loadFailuresRetry() {
        InterstitialListener interstitial = new InterstitialListener(manager, callback, activity);
        interstitial.onInterstitialAdLoadFail(new AdError());
        assertEquals(2000, nextTaskIn());
        interstitial.onInterstitialAdLoadFail(new AdError());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(List.of("loadFailed", "loadFailed"), callback.calls);
        assertEquals(0, nextTaskIn() + SystemClock.uptimeMillis());

        RewardListener reward = new RewardListener(manager, activity);
        reward.onRewardedVideoAdFailed(new AdError());
        reward.onRewardedVideoAdFailed(new AdError());
        assertEquals(2, manager.rewardRetryCount);
        assertEquals(2000, nextTaskIn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(2000, nextTaskIn());
        reward.onRewardedVideoAdLoaded();
        assertEquals(0, manager.rewardRetryCount);
    }

    @Test
    public void showsStoreRevenueAndTrackTheImpression() {
        manager.interstitialCallback = callback;
        InterstitialListener interstitial = new InterstitialListener(manager, null, activity);
        interstitial.onInterstitialAdShow(new ATAdInfo(7, "place", 0.0025, "exact"));
        interstitial.onInterstitialAdShow(new ATAdInfo(7, "place", 0.004, "exact"));
        assertEquals(4f, AppPrefs.getFloat(AppConfig.CallKeys.LAST_INTERSTITIAL_REVENUE, 0), 1e-6);
        assertEquals(2.5f, AppPrefs.getFloat(AppConfig.CallKeys.FIRST_INTERSTITIAL_REVENUE, 0), 1e-6);
        assertEquals(List.of("show", "impression", "show", "impression"), callback.calls);
        assertEquals("adShowEvent_zeroLabel {networkNameKey=7, placementKey=place, precisionKey=exact, revenueKey=0.0025, "
                + "summaryKey=networkNamePrefix7placementPrefixplacerevenuePrefix0.0025precisionPrefixexact}", RecordingCallback.events().get(0));

        manager.rewardCallback = callback;
        new RewardListener(manager, activity).onRewardedVideoAdPlayStart(new ATAdInfo(7, "place", 0.001, "exact"));
        assertEquals(1f, AppPrefs.getFloat(AppConfig.CallKeys.FIRST_REWARD_REVENUE, 0), 1e-6);
        assertEquals(3, RecordingCallback.events().size());
    }
}
