package app.tracker.profile;

import app.tracking.core.storage.preferences.store.PreferenceStore;

/**
 * The session's activity tracking; it keeps no stored values of its own yet.
 */
public final class SessionTracker {
    public final PreferenceStore store;

    public SessionTracker(PreferenceStore store) {
        this.store = store;
    }

    /**
     * Does nothing; the store is held but not read.
     */
    public void initialize() {
        // Nothing stored to read yet.
    }
}
