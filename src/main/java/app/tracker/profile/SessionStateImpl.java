/*
 * On initialize, compares this start time with the last stored one; a differing time counts as a
 * new session, raises the stored start count by one and stores the new time.
 */
package app.tracker.profile;

import app.tracking.core.storage.preferences.store.PreferenceStore;

/**
 * Counts the app's starts: a start time not seen before begins a new session.
 */
public final class SessionStateImpl implements SessionState {
    public final PreferenceStore store;
    public final long startTimeMillis;
    public boolean newSession;
    public int startCount;

    public SessionStateImpl(PreferenceStore store, long startTimeMillis) {
        this.store = store;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public synchronized void initialize() {
        startCount = store.getInt("session.start_count", 0);
        // Example: with stored time 0 and start time 5000, this is a new session and the count
        // goes from 0 to 1; a second initialize with 5000 finds equal times and leaves the count
        // at 1.
        newSession = store.getLong("session.start_time_millis", 0L) != startTimeMillis;
        if (newSession) {
            startCount++;
            store.setInt("session.start_count", startCount);
            store.setLong("session.start_time_millis", startTimeMillis);
        }
    }

    @Override
    public synchronized boolean isNewSession() {
        return newSession;
    }

    @Override
    public synchronized int getStartCount() {
        return startCount;
    }
}
