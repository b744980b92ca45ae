package app.ads;

/**
 * What the app's launch allows for ads.
 */
public final class LaunchHelper {
    /**
     * Set when this class is first loaded, not at process start, so the interval counts from first
     * use.
     */
    public static final long launchTimeMillis = System.currentTimeMillis();

    private LaunchHelper() {
    }

    public static boolean isAdEnabled() {
        return AppSettings.isAdsEnabled();
    }

    /** Whether the timeout has passed since the app was launched. */
    public static boolean isIntervalElapsed() {
        // For example, a 30-second timeout needs 30000 ms since launchTimeMillis.
        return System.currentTimeMillis() - launchTimeMillis >= AppSettings.getTimeoutSeconds() * 1000;
    }

    /**
     * Closes the app's activities when leaving was asked for after an ad; nothing asks for it yet,
     * so nothing matches.
     */
    public static void finishAffinityIfMatched() {
    }
}
