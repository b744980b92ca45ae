package app.tracking.core.storage.preferences.store;

import android.content.SharedPreferences;

import app.task.crash.TaskHost;

/**
 * The key-value store the profile parts keep their values in; writes are saved in the background
 * by SharedPreferences itself, so the task host is not kept.
 */
public final class PreferenceStore {
    public final SharedPreferences prefs;

    /**
     * taskHost is accepted but dropped.
     */
    public PreferenceStore(SharedPreferences prefs, TaskHost taskHost) {
        this.prefs = prefs;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        // apply updates the in-memory values at once, so a get right after sees them. The disk
        // write comes later, and its failure is not reported.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        // Like every getter here, it throws ClassCastException if the key holds another type.
        return prefs.getLong(key, defaultValue);
    }

    public void setLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
