/*
 * Reads the push-consent flag from the preference store on initialize, taking enabled when nothing
 * was stored, and serves the result as a Response.
 */
package app.tracker.profile;

import app.tracking.core.storage.preferences.store.PreferenceStore;

/**
 * What the app allows, as last stored: push is on unless it was turned off for the app.
 */
public final class ConsentData {
    public static final class Push {
        public final boolean enabled;

        public Push(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class Response {
        public final Push push;

        public Response(Push push) {
            this.push = push;
        }
    }

    public final PreferenceStore store;
    public final long startTimeMillis;
    /**
     * Null until initialize runs, so getResponse returns null before that.
     */
    public Response response;

    public ConsentData(PreferenceStore store, long startTimeMillis) {
        this.store = store;
        this.startTimeMillis = startTimeMillis;
    }

    public synchronized void initialize() {
        // Each call re-reads the store and replaces the whole response object.
        response = new Response(new Push(store.getBoolean("consent.push_enabled", true)));
    }

    public synchronized Response getResponse() {
        return response;
    }
}
