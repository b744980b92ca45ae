package app.logging2;

import app.logging.Logger;

/**
 * Constants are declared from least to most verbose, but toString maps each one onto a separate
 * numeric level passed to the logger, so ordinals are not those levels.
 */
public enum LogLevel {
    NONE,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE;

    @Override
    public final String toString() {
        int level;
        switch (this) {
            case ERROR:
                level = 6;
                break;
            case WARN:
                level = 5;
                break;
            case INFO:
                level = 4;
                break;
            case DEBUG:
                level = 3;
                break;
            case NONE:
                level = 7;
                break;
            case TRACE:
            default:
                level = 2;
                break;
        }

        // Returns the logger's name for the mapped level; reordering the enum does not change this
        // text.
        return Logger.levelName(level, true);
    }
}
