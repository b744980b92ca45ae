/*
 * Exercises AppPrefs reads and writes for int, long, string, boolean and float values, both in a
 * named preferences file and in the default one. The same round trip runs once as the main process
 * and once under another process name. In that second run the test also reads the app's
 * SharedPreferences directly to see that the values landed there. A third test shows that empty
 * names and keys are turned away.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    private static final String NAME = "named_prefs";

    @Before
    public void freshApp() {
        RecordingCallback.freshApp();
    }

    /** Writes and reads back every type, in named and default preferences. */
    private void roundTrip() {
        // Async writes are read back at once, so they must already be visible to the getters.
        AppPrefs.putIntAsync(NAME, "int", 7);
        assertTrue(AppPrefs.putIntCommit(NAME, "int2", 8));
        AppPrefs.putStringAsync(NAME, "string", "text");
        AppPrefs.putLongAsync(NAME, "long", 1L << 40);
        assertTrue(AppPrefs.putBooleanCommit(NAME, "boolean", true));
        assertEquals(7, AppPrefs.getIntFrom(NAME, "int", 0));
        assertEquals(8, AppPrefs.getIntFrom(NAME, "int2", 0));
        assertEquals("text", AppPrefs.getStringFrom(NAME, "string", null));
        assertEquals(1L << 40, AppPrefs.getLongFrom(NAME, "long", 0L));
        assertTrue(AppPrefs.getBooleanFrom(NAME, "boolean", false));
        assertEquals(-1, AppPrefs.getIntFrom(NAME, "missing", -1));

        // These overloads take no file name and use AppConfig.CallKeys.DEFAULT_PREFS_NAME, as the
        // other-process test confirms for the float.
        AppPrefs.putInt("int", 3);
        AppPrefs.putString("string", "default text");
        AppPrefs.putFloat("float", 2.5f);
        assertEquals(3, AppPrefs.getInt("int", 0));
        assertEquals("default text", AppPrefs.getString("string", null));
        assertEquals(2.5f, AppPrefs.getFloat("float", 0f), 0f);
        assertEquals(1.5f, AppPrefs.getFloat("missing", 1.5f), 0f);
    }

    private SharedPreferences stored(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    @Test
    public void mainProcessRoundTrips() {
        assertTrue(AppPrefs.isMainProcess());
        roundTrip();
    }

    @Test
    public void otherProcessGoesThroughTheProvider() {
        // Under this process name isMainProcess reports false, so AppPrefs takes its non-main
        // path.
        ShadowApplication.setProcessName("classic.sudokusic.number.logic.matchpuz:other");
        assertFalse(AppPrefs.isMainProcess());
        roundTrip();
        // Reads the stored file directly, without going through AppPrefs, to prove the writes
        // reached it.
        assertEquals(7, stored(NAME).getInt("int", 0));
        assertEquals("text", stored(NAME).getString("string", null));
        assertEquals(2.5f, stored(AppConfig.CallKeys.DEFAULT_PREFS_NAME).getFloat("float", 0f), 0f);
    }

    @Test
    public void emptyKeyOrNameIsRefused() {
        // Every write here uses an empty key or name. Commits return false, getters fall back to
        // the default, and neither file ends up holding the refused entries.
        AppPrefs.putIntAsync(NAME, "", 1);
        AppPrefs.putString("", "x");
        assertFalse(AppPrefs.putIntCommit("", "int", 1));
        assertFalse(AppPrefs.putStringCommit(NAME, "", "x"));
        assertFalse(AppPrefs.putLongCommit("", "long", 1L));
        assertFalse(AppPrefs.putBooleanCommit(NAME, "", true));
        assertEquals(5, AppPrefs.getIntFrom("", "int", 5));
        assertEquals("d", AppPrefs.getStringFrom("", "string", "d"));
        assertTrue(stored(NAME).getAll().isEmpty());
        assertNull(stored(AppConfig.CallKeys.DEFAULT_PREFS_NAME).getString("", null));
    }
}
