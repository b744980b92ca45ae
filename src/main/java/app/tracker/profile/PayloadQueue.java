package app.tracker.profile;

import app.tracking.core.storage.preferences.store.PreferenceStore;

/**
 * The profile's view of the payloads to send; it keeps no stored values of its own yet.
 */
public final class PayloadQueue {
    public final PreferenceStore store;
    public final long startTimeMillis;

    public PayloadQueue(PreferenceStore store, long startTimeMillis) {
        this.store = store;
        this.startTimeMillis = startTimeMillis;
    }

    /**
     * Does nothing, so calling it more than once, or never, changes no state.
     */
    public void initialize() {
        // Nothing stored to read yet.
    }
}
