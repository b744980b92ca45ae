/*
 * Binds a logger to a fixed tag and category so that callers pass only a message. The tag fills
 * the class-name slot, which gives the log tag "KVA/<tag>", and the category prefixes each line in
 * the way a method name would.
 */
package app.logging;

import android.util.Log;

public final class TaggedLogger {
    public final Logger logger;
    public final String tag;
    public final String category;

    public TaggedLogger(Logger logger, String tag, String category) {
        this.logger = logger;
        this.tag = tag;
        this.category = category;
    }

    public void debug(Object message) {
        logger.log(Log.DEBUG, tag, category, message);
    }

    public void error(Object message) {
        logger.log(Log.ERROR, tag, category, message);
    }

    public void verbose(Object message) {
        logger.log(Log.VERBOSE, tag, category, message);
    }

    public void warn(Object message) {
        logger.log(Log.WARN, tag, category, message);
    }
}
