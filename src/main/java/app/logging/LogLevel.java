/*
 * Gives each level an android.util.Log priority and renders that priority as text through
 * Logger.levelName. NONE is the one level given a literal number instead of a Log constant.
 */
package app.logging;

import android.util.Log;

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
                level = Log.ERROR;
                break;
            case WARN:
                level = Log.WARN;
                break;
            case INFO:
                level = Log.INFO;
                break;
            case DEBUG:
                level = Log.DEBUG;
                break;
            case NONE:
                level = 7;
                break;
            case TRACE:
            // TRACE and any level no case matches both fall through to VERBOSE.
            default:
                level = Log.VERBOSE;
                break;
        }

        return Logger.levelName(level, true);
    }
}
