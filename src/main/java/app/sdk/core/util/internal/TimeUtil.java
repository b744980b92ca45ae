/*
 * Converts milliseconds to seconds as a double, e.g. 1500 gives 1.5.
 */
package app.sdk.core.util.internal;

public final class TimeUtil {

    private TimeUtil() {
    }

    public static double millisToSeconds(long millis) {
        return millis / 1000.0;
    }
}
