/*
 * Loads the stored session start time on initialize, 0 when none was stored, and keeps the field
 * and the store in step whenever it is set.
 */
package app.tracker.profile;

import app.tracking.core.storage.preferences.store.PreferenceStore;

/**
 * Keeps when the current session was announced.
 */
public final class ProfileNotifier {
    public final PreferenceStore store;
    public long sessionStartTimeMillis;

    public ProfileNotifier(PreferenceStore store) {
        this.store = store;
    }

    public synchronized void initialize() {
        sessionStartTimeMillis = store.getLong("notifier.session_start_time_millis", 0L);
    }

    /**
     * Writes the field and the store together under the lock.
     */
    public synchronized void setSessionStartTimeMillis(long timeMillis) {
        sessionStartTimeMillis = timeMillis;
        store.setLong("notifier.session_start_time_millis", timeMillis);
    }
}
