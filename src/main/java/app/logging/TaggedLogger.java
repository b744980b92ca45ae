package app.logging;

/**
 * Fixes a tag and category for each call. They are passed as the logger's class name and method
 * name.
 */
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
        // The numbers 2, 3, 5 and 6 used here are Android's VERBOSE, DEBUG, WARN and ERROR levels.
        logger.log(3, tag, category, message);
    }

    public void error(Object message) {
        logger.log(6, tag, category, message);
    }

    public void verbose(Object message) {
        logger.log(2, tag, category, message);
    }

    public void warn(Object message) {
        logger.log(5, tag, category, message);
    }
}
