package app.logging.diagnostic;

import android.util.Log;

import app.logging.Logger;
import app.logging.TaggedLogger;

public final class Diagnostics {
    public static final Object lock = new Object();
    public static Logger logger = null;

    /**
     * Writes a message with the diagnostic prefix through the given tagged logger.
     *
     * @param message - The message to write to the debug log
     */
    public static void log(TaggedLogger taggedLogger, String message) {
        // Every diagnostic message carries the same prefix and goes out at the tagged logger's
        // debug level.
        taggedLogger.debug("Kochava Diagnostic - " + message);
    }

    /**
     * Returns the shared diagnostic logger, creating it on first use.
     *
     * @return Logger - Always returns a non null logger pointer.
     */
    public static Logger getLogger() {
        // Double-checked creation: the unsynchronized read skips locking once set, and the second
        // check under the lock keeps two threads from each creating a logger.
        if (Diagnostics.logger == null) {
            synchronized (Diagnostics.lock) {
                if (Diagnostics.logger == null) {
                    Diagnostics.logger = new Logger();
                }
            }
        }

        return Diagnostics.logger;
    }

    // Writes a message with the diagnostic prefix at info level.
    public static void logInfo(TaggedLogger taggedLogger, String message) {
        // Bypasses the tagged logger's helpers and passes its tag and category directly,
        // so output matches other messages from that tag.
        taggedLogger.logger.log(Log.INFO, taggedLogger.tag, taggedLogger.category, "Kochava Diagnostic - " + message);
    }
}
