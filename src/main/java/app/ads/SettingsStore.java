/*
 * Gives one shared accessor for settings. Strings and ints go through AppPrefs' own default
 * lookup, while booleans and longs name the DEFAULT_PREFS_NAME file explicitly.
 */
package app.ads;

/**
 * The app's settings, kept in its default preferences through AppPrefs.
 */
public final class SettingsStore {
    public static final SettingsStore instance = new SettingsStore();

    public static SettingsStore getInstance() {
        return instance;
    }

    /**
     * MaxAdManager reads its ad unit ids through this method.
     */
    public String getString(String key, String defaultValue) {
        return AppPrefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return AppPrefs.getBooleanFrom(AppConfig.CallKeys.DEFAULT_PREFS_NAME, key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return AppPrefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return AppPrefs.getLongFrom(AppConfig.CallKeys.DEFAULT_PREFS_NAME, key, defaultValue);
    }
}
