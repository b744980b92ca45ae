/*
 * Checks that AnyThinkAdManager turns down every request while the trial setting is off, even with
 * the first-run flag stored as true.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.game.ConfigStrings;

@RunWith(RobolectricTestRunner.class)
public class AnyThinkAdManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingCallback callback = new RecordingCallback();
    private AnyThinkAdManager manager;

    @Before
    public void fresh() {
        RecordingCallback.freshApp(ConfigStrings.firstRunKey(), true);
        manager = AnyThinkAdManager.getInstance();
    }

    @Test
    public void trialOffRefusesEveryAd() {
        assertFalse(AppSettings.isTrial());
        manager.loadInterstitial(activity, callback);
        assertFalse(manager.showInterstitial(activity, callback));
        manager.showRewardVideo(activity, callback, AdCallbacks.AdShowCallback.WAIT_FOR_LOAD);
        manager.loadRewardVideo(activity);
        // Each refused call reports once, in call order: the interstitial load fails, its show
        // fails and returns false, and the waiting reward show is not ready. loadRewardVideo is
        // given no callback, so it adds nothing.
        assertEquals(List.of("loadFailed", "showFailed", "notReady"), callback.calls);
        // No ad object is created for either kind.
        assertNull(manager.interstitialAd);
        assertNull(manager.rewardVideoAd);
    }
}
