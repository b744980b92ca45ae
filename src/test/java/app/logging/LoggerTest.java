/*
 * Checks Logger's level filter, its pretty-printing of JSON messages and its bounded record of
 * recent lines. It also checks the line format that TaggedLogger and Diagnostics share. All output
 * is read back through Robolectric's ShadowLog, which is cleared before each test so only that
 * test's lines are seen.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.logging.diagnostic.Diagnostics;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    private static List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            lines.add(item.type + " " + item.tag + " " + item.msg);
        }
        return lines;
    }

    @Test
    public void filtersPrettyPrintsAndKeepsTheLatestFive() {
        Logger logger = new Logger();
        // At the default minimum level neither the DEBUG line nor the level-7 line is written.
        logger.log(Log.DEBUG, "C", "m", "hidden");
        logger.log(7, "C", "m", "none");
        assertTrue(lines().isEmpty());

        logger.log(Log.INFO, "C", "m", "{\"a\":1}");
        // JSON text is re-indented and written as one log line per output line, and only the first
        // line carries the method name.
        assertEquals(List.of(Log.INFO + " KVA/C m: {", Log.INFO + " KVA/C   \"a\": 1", Log.INFO + " KVA/C }"), lines());

        for (int i = 0; i < 6; i++) {
            logger.log(Log.WARN, "C", "m", "w" + i);
        }
        logger.minLevel = Log.VERBOSE;
        logger.log(Log.DEBUG, "C", "m", "debug");
        // Six WARN lines were logged, then a DEBUG line after lowering the level. Five records
        // remain and the oldest is w1, so w0 has been dropped.
        assertEquals(5, logger.recentRecords.queue.size());
        assertEquals("W/KVA/C: m: w1", logger.recentRecords.queue.peek().toString());
    }

    @Test
    public void taggedAndDiagnosticLinesShareClassAndMethod() {
        // Diagnostics uses one shared logger, so the level is lowered on that instance, and the
        // tagged logger writes through it too.
        Diagnostics.getLogger().minLevel = Log.VERBOSE;
        TaggedLogger tagged = new TaggedLogger(Diagnostics.getLogger(), "Tracker", "Job");
        Diagnostics.log(tagged, "one");
        Diagnostics.logInfo(tagged, "two");
        // A null error message is logged as the text "null" at ERROR level.
        tagged.error(null);
        assertEquals(List.of(
                Log.DEBUG + " KVA/Tracker Job: Kochava Diagnostic - one",
                Log.INFO + " KVA/Tracker Job: Kochava Diagnostic - two",
                Log.ERROR + " KVA/Tracker Job: null"), lines());
    }

    @Test
    public void levelNames() {
        assertEquals("Trace", LogLevel.TRACE.toString());
        assertEquals("None", LogLevel.NONE.toString());
        assertEquals("Warn", LogLevel.WARN.toString());
        // A level number outside the known ones, here 42, is named "I" when the second argument is
        // false.
        assertEquals("I", Logger.levelName(42, false));
    }
}
