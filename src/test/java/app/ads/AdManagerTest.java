/*
 * Checks how the AdManager singleton picks between MaxAdManager and AnyThinkAdManager from stored
 * settings, chiefly the column count. Each case resets the app through RecordingCallback.freshApp,
 * then loads and shows once. It then reads which manager singleton was created.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.ConfigStrings;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Loads both kinds through AdManager and tells whether MaxAdManager served them. */
    private boolean servedByMaxAdManager(Object... settings) {
        RecordingCallback.freshApp(settings);
        AdManager ads = AdManager.getInstance();
        ads.load(activity);
        ads.show(activity);
        // A non-null MaxAdManager singleton after the calls means AdManager routed to it, and
        // isReady and isLoaded must agree with that answer in every case.
        boolean served = MaxAdManager.instance != null;
        assertTrue(served == ads.isReady());
        assertTrue(served == ads.isLoaded());
        return served;
    }

    @Test
    public void routesByColumnCount() {
        String columns = ConfigStrings.columnCountKey();
        assertTrue(servedByMaxAdManager(columns, 1));
        assertFalse(servedByMaxAdManager(columns, 2));
        assertNotNull(AnyThinkAdManager.instance);
        assertTrue(servedByMaxAdManager(columns, 3));
        // Bumps the daily counter before the next case, so that with a threshold of 1 the
        // three-column case is expected to stop going to MaxAdManager.
        RuleChecker.trackDailyCount();
        assertFalse(servedByMaxAdManager(columns, 3, ConfigStrings.thresholdKey(), 1));
        assertTrue(servedByMaxAdManager(columns, 4));
        assertFalse(servedByMaxAdManager(columns, 4, ConfigStrings.notifyEnabledKey(), false));
        // With notifications off, four columns no longer go to MaxAdManager, and AnyThinkAdManager
        // takes them instead.
        assertNull(MaxAdManager.instance);
        assertNotNull(AnyThinkAdManager.instance);
        // Zero columns with both notify and rating off create neither manager.
        assertFalse(servedByMaxAdManager(columns, 0, ConfigStrings.notifyEnabledKey(), false, ConfigStrings.ratingEnabledKey(), false));
        assertNull(AnyThinkAdManager.instance);
    }
}
