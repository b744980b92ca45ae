/*
 * Drives MaxAdManager's rewarded and interstitial flows with the first-run flag stored as true,
 * recording callbacks in order. Rewarded callbacks arrive through the main looper, so those checks
 * idle the looper, or advance its clock, before reading them.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.game.ConfigStrings;

@RunWith(RobolectricTestRunner.class)
public class MaxAdManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingCallback callback = new RecordingCallback();
    private MaxAdManager manager;

    @Before
    public void fresh() {
        RecordingCallback.freshApp(ConfigStrings.firstRunKey(), true);
        manager = MaxAdManager.getInstance();
    }

    @Test
    public void readyRewardedAdIsShownCountedAndReported() {
        manager.loadRewardedAd(activity);
        manager.showRewardedAd(activity, callback, null);
        // Nothing is reported before the main looper runs.
        assertEquals(List.of(), callback.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show", "reward", "close", "showRequested"), callback.calls);
        // One show counts once in AdStats, and the event log gains a show-revenue event labelled
        // oneLabel.
        assertEquals(1, AdStats.getCount());
        assertTrue(RecordingCallback.events().get(0).startsWith("adShowEvent_oneLabel {"));
    }

    @Test
    public void waitForLoadShowsOnTheDeferredRetry() {
        manager.showRewardedAd(activity, callback, AdCallbacks.AdShowCallback.WAIT_FOR_LOAD);
        shadowOf(Looper.getMainLooper()).idle();
        // With WAIT_FOR_LOAD the ad loads at once but is not shown, and the show comes only after
        // five seconds of looper time pass.
        assertTrue(manager.isRewardedReady());
        assertEquals(List.of(), callback.calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("show", "reward", "close", "showRequested"), callback.calls);
    }

    @Test
    public void loadLaterReportsNotReadyAndLoads() {
        manager.showRewardedAd(activity, callback, AdCallbacks.AdShowCallback.LOAD_LATER);
        shadowOf(Looper.getMainLooper()).idle();
        // LOAD_LATER reports notReady to the caller yet still leaves a loaded rewarded ad behind.
        assertEquals(List.of("notReady"), callback.calls);
        assertTrue(manager.isRewardedReady());
    }

    @Test
    public void paidRevenueRewardsAndLoadsANewInterstitial() {
        manager.loadInterstitialAd(activity, callback);
        // Showing the loaded interstitial directly reports displayed and rewarded, and afterwards
        // a new interstitial is ready.
        manager.interstitialAd.showAd();
        assertEquals(List.of("adLoaded", "adDisplayed", "adRewarded"), callback.calls);
        assertTrue(manager.isInterstitialReady());
    }
}
