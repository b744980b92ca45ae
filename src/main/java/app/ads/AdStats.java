package app.ads;

/**
 * What the ad reports say about this install.
 */
public final class AdStats {

    private AdStats() {
    }

    /** Today's ad shows. */
    public static int getCount() {
        // Falls back to 0 on a new calendar day, as RuleChecker stores it.
        return RuleChecker.getDailyCount();
    }

    public static String getReferrer() {
        // Empty while no referrer is stored under PREFS_NAME.
        return AppPrefs.getStringFrom(AppConfig.CallKeys.PREFS_NAME, AppConfig.CallKeys.REFERRER, "");
    }

    public static String getUserId() {
        return AppPrefs.getStringFrom(AppConfig.CallKeys.PREFS_NAME, AppConfig.CallKeys.USER_ID, "");
    }
}
