package app.ads;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the revenue rates of the last shows, today's show count and the attribution match code,
 * in the app's preferences.
 */
public final class RuleChecker {
    public static final String LAST_RATE = "rule_last_rate";
    public static final String ALT_RATE = "rule_alt_rate";
    public static final String DAILY_COUNT = "rule_daily_count";
    public static final String DAILY_COUNT_DAY = "rule_daily_count_day";
    public static final String MATCH_CODE = "rule_match_code";

    private RuleChecker() {
    }

    /** The last interstitial rate, or -1 while none was recorded. */
    public static float getLastRate() {
        return AppPrefs.getFloat(LAST_RATE, -1);
    }

    public static void recordValue(float value) {
        AppPrefs.putFloat(LAST_RATE, value);
    }

    /** The last rewarded rate, or -1 while none was recorded. */
    public static float getAltRate() {
        return AppPrefs.getFloat(ALT_RATE, -1);
    }

    public static void recordMetric(float value) {
        AppPrefs.putFloat(ALT_RATE, value);
    }

    public static String today() {
        // Locale.US keeps the digits ASCII, so stored days compare equal across locale changes.
        // The day follows the device's time zone.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Today's shows; a new day starts from 0. */
    public static synchronized int getDailyCount() {
        return today().equals(AppPrefs.getString(DAILY_COUNT_DAY, "")) ? AppPrefs.getInt(DAILY_COUNT, 0) : 0;
    }

    public static synchronized void trackDailyCount() {
        // Both methods lock the class, so two shows cannot read the same count and both store
        // count plus one.
        int count = getDailyCount() + 1;
        // Rewriting the day with the count restarts a stale count: yesterday's 7 becomes 1.
        AppPrefs.putString(DAILY_COUNT_DAY, today());
        AppPrefs.putInt(DAILY_COUNT, count);
    }

    /** Records whether the user's install was matched to a referrer. */
    public static void sendReport(String userId, boolean matched) {
        // userId is not stored. Only 1 for matched or 0 otherwise is kept.
        AppPrefs.putInt(MATCH_CODE, matched ? 1 : 0);
    }

    public static int getMatchCode() {
        return AppPrefs.getInt(MATCH_CODE, 0);
    }
}
