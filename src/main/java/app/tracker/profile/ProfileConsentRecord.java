/*
 * Caches four push values from the preference store, and each setter writes its value to both the
 * field and the store. initialize must run first; before it the fields hold Java defaults, a null
 * token, false and 0. All access is synchronized on the record.
 */
package app.tracker.profile;

import app.tracking.core.storage.preferences.store.PreferenceStore;

/**
 * The push token and its state: whether push is on, whether the device blocks it, and when the
 * token was last sent.
 */
public final class ProfileConsentRecord {
    public final PreferenceStore store;
    public String pushToken;
    public boolean pushEnabled;
    public boolean pushDeviceBlocked;
    public long pushTokenSentTimeMillis;

    public ProfileConsentRecord(PreferenceStore store) {
        this.store = store;
    }

    public synchronized void initialize() {
        pushToken = store.getString("push.token", null);
        pushEnabled = store.getBoolean("push.enabled", false);
        pushDeviceBlocked = store.getBoolean("push.device_blocked", false);
        // A missing entry reads as 0.
        pushTokenSentTimeMillis = store.getLong("push.token_sent_time_millis", 0L);
    }

    public synchronized String getPushToken() {
        return pushToken;
    }

    public synchronized void setPushToken(String token) {
        pushToken = token;
        // PreferenceStore saves with apply, so the field and in-memory preferences change at once
        // while the write to disk may come later.
        store.setString("push.token", token);
    }

    public synchronized boolean isPushEnabled() {
        return pushEnabled;
    }

    public synchronized void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
        store.setBoolean("push.enabled", enabled);
    }

    /**
     * No setter here changes the blocked flag; it only comes from the store at initialize.
     */
    public synchronized boolean isPushDeviceBlocked() {
        return pushDeviceBlocked;
    }

    public synchronized void setPushTokenSentTimeMillis(long timeMillis) {
        pushTokenSentTimeMillis = timeMillis;
        store.setLong("push.token_sent_time_millis", timeMillis);
    }
}
