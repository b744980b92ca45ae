/*
 * Serves the ad tests as one object implementing the ad, load and event-listener callbacks. Each
 * method appends its fixed name to calls, so a test can compare the order with List.of. Its static
 * helpers reset shared singletons before a test and read back the lines the event task logged.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

/** Records what the ad managers report, in order. */
public class RecordingCallback implements AdCallbacks.AdCallback, AdCallbacks.AdLoadCallback, AdManager.AdEventListener {
    /**
     * Entries are appended in the order the callbacks arrive, in an ArrayList without locking.
     */
    public final List<String> calls = new ArrayList<>();

    @Override public void onShowRequested() { calls.add("showRequested"); }
    @Override public void onShowFailed() { calls.add("showFailed"); }
    @Override public void onNotReady() { calls.add("notReady"); }
    @Override public void onShow() { calls.add("show"); }
    @Override public void onImpression() { calls.add("impression"); }
    @Override public void onClick() { calls.add("click"); }
    @Override public void onClose() { calls.add("close"); }
    @Override public void onReward() { calls.add("reward"); }
    @Override public void onLoaded() { calls.add("loaded"); }
    @Override public void onLoadFailed() { calls.add("loadFailed"); }
    @Override public void onAdLoaded() { calls.add("adLoaded"); }
    @Override public void onAdDismissed() { calls.add("adDismissed"); }
    @Override public void onAdDisplayed() { calls.add("adDisplayed"); }
    @Override public void onAdHidden() { calls.add("adHidden"); }
    @Override public void onAdClicked() { calls.add("adClicked"); }
    @Override public void onAdRewarded() { calls.add("adRewarded"); }
    @Override public void onAdLoadFailed() { calls.add("adLoadFailed"); }
    @Override public void onAdRevenuePaid() { calls.add("adRevenuePaid"); }

    /** Forgets the cached preferences and managers of earlier tests, and sets the settings given as key, value pairs. */
    public static void freshApp(Object... settings) {
        // Clears the AppPrefs cache and the three manager singletons, so the next getInstance and
        // the next read start over.
        AppPrefs.prefsCache.clear();
        AdManager.instance = null;
        AnyThinkAdManager.instance = null;
        MaxAdManager.instance = null;
        // Settings come as key, value pairs, so freshApp(key, 1) commits int 1. A Boolean goes
        // through putBooleanCommit and anything else is cast to Integer, so an odd count or
        // another type throws.
        for (int i = 0; i < settings.length; i += 2) {
            String key = (String) settings[i];
            Object value = settings[i + 1];
            if (value instanceof Boolean) {
                AppPrefs.putBooleanCommit(AppConfig.CallKeys.DEFAULT_PREFS_NAME, key, (Boolean) value);
            } else {
                AppPrefs.putIntCommit(AppConfig.CallKeys.DEFAULT_PREFS_NAME, key, (Integer) value);
            }
        }
    }

    /** The lines the event log holds, as "event {arguments}". */
    public static List<String> events() {
        // Idles the main looper first, so events posted to it are logged before the log is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> events = new ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag(EventTrackTask.TAG)) {
            events.add(item.msg);
        }
        return events;
    }
}
