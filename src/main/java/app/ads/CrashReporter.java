package app.ads;

import android.util.Log;

/**
 * Writes a caught throwable to the app's log, under the class of what caught it.
 */
public final class CrashReporter {

    private CrashReporter() {
    }

    public static void report(Throwable throwable, Object source) {
        // The tag is the source's simple class name, so a null source throws.
        Log.e(source.getClass().getSimpleName(), "Reported: " + throwable, throwable);
    }
}
