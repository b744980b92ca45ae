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

    /** Loads both kinds through AdManager and tells whether AdManager3 served them. */
    private boolean servedByAdManager3(Object... settings) {
        RecordingCallback.freshApp(settings);
        AdManager ads = AdManager.getInstance();
        ads.load(activity);
        ads.show(activity);
        boolean served = AdManager3.instance != null;
        assertTrue(served == ads.isReady());
        assertTrue(served == ads.isLoaded());
        return served;
    }

    @Test
    public void routesByColumnCount() {
        String columns = ConfigStrings.columnCountKey();
        assertTrue(servedByAdManager3(columns, 1));
        assertFalse(servedByAdManager3(columns, 2));
        assertNotNull(AdManager2.instance);
        assertTrue(servedByAdManager3(columns, 3));
        RuleChecker.trackDailyCount();
        assertFalse(servedByAdManager3(columns, 3, ConfigStrings.thresholdKey(), 1));
        assertTrue(servedByAdManager3(columns, 4));
        assertFalse(servedByAdManager3(columns, 4, ConfigStrings.notifyEnabledKey(), false));
        assertNull(AdManager3.instance);
        assertNotNull(AdManager2.instance);
        assertFalse(servedByAdManager3(columns, 0, ConfigStrings.notifyEnabledKey(), false, ConfigStrings.ratingEnabledKey(), false));
        assertNull(AdManager2.instance);
    }
}
