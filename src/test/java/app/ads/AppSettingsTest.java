/*
 * Checks that each AppSettings getter returns its built-in default until the default preferences
 * hold a value, and the stored one after that. Getters are found by reflection. Each getter's key
 * comes from the ConfigStrings method named after it, so a new static getter needs a matching Key
 * method.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.game.ConfigStrings;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private static final String PREFS = AppConfig.CallKeys.DEFAULT_PREFS_NAME;

    @Before
    public void freshApp() {
        RecordingCallback.freshApp();
    }

    @Test
    public void defaultsUntilTheStoreHoldsAValue() throws Exception {
        assertEquals(3, AppSettings.getRetryCount());
        assertEquals(50, AppSettings.getThreshold());
        assertEquals(2, AppSettings.getColumnCount());
        assertEquals(600L, AppSettings.getTimeoutSeconds());
        assertEquals("-", AppSettings.getSeparator());
        assertEquals(ConfigStrings.shareMessagePart1() + ConfigStrings.shareMessagePart2() + ConfigStrings.shareMessagePart3(),
                AppSettings.getShareMessage());
        assertEquals(true, AppSettings.isOfflineMode());
        assertEquals(false, AppSettings.isTrial());

        for (Method getter : AppSettings.class.getDeclaredMethods()) {
            // Skips non-static methods and isTrial, which must stay false whatever else is stored.
            if (!Modifier.isStatic(getter.getModifiers()) || getter.getName().equals("isTrial")) {
                continue;
            }
            // Example: getRetryCount becomes RetryCount, which leads to the key method
            // retryCountKey.
            String name = getter.getName().replaceFirst("^(get|is)", "");
            String key = (String) ConfigStrings.class.getMethod(Character.toLowerCase(name.charAt(0)) + name.substring(1) + "Key").invoke(null);
            Object before = getter.invoke(null);
            Object stored;
            // Builds a value that differs from the default, by type: strings get a prefix,
            // booleans flip, and ints and longs add 7. Anything else is cast to Long.
            if (before instanceof String) {
                stored = "stored " + key;
                AppPrefs.putStringCommit(PREFS, key, (String) stored);
            } else if (before instanceof Boolean) {
                stored = !(Boolean) before;
                AppPrefs.putBooleanCommit(PREFS, key, (Boolean) stored);
            } else if (before instanceof Integer) {
                stored = (Integer) before + 7;
                AppPrefs.putIntCommit(PREFS, key, (Integer) stored);
            } else {
                stored = (Long) before + 7;
                AppPrefs.putLongCommit(PREFS, key, (Long) stored);
            }
            // Checking that the stored value differs from the default makes the next assertion
            // prove the getter read the store.
            assertNotEquals(getter.getName(), before, stored);
            assertEquals(getter.getName(), stored, getter.invoke(null));
        }
        assertFalse(AppSettings.isTrial());
    }
}
