/*
 * Static helpers for named preference files that work from any process of the app. In the main
 * process each call goes straight to the SharedPreferences held in RemotePreferences.prefs. In
 * other processes it goes through RemotePreferences' own methods or, for float writes, float reads
 * and named boolean reads, through a ContentResolver.call to RemotePreferences.getContentUri().
 * getPrefs creates one RemotePreferences per name and caches it. Helpers without a prefsName use
 * the file named by AppConfig.CallKeys.DEFAULT_PREFS_NAME. Async variants use apply and return
 * nothing; Commit variants return the write result in the main process.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppPrefs {

    /**
     * A concurrent map, since getPrefs reads it outside its lock; entries are never removed.
     */
    public static final Map<String, RemotePreferences> prefsCache = new ConcurrentHashMap<>();

    /**
     * Writes to the default file and ignores an empty or null key. Requires AppContext.instance to
     * be set, because isMainProcess and the result of getDefaultPrefs() are used without a null
     * check.
     */
    public static void putInt(String key, int value) {
        if (TextUtils.isEmpty(key)) return;
        if (isMainProcess()) {
            getDefaultPrefs().prefs.edit().putInt(key, value).apply();
        } else {
            getDefaultPrefs().putInt(key, value);
        }
    }

    /**
     * Does nothing for an empty key or name, or when getPrefs returns null because the app context
     * is not yet available.
     */
    public static void putIntAsync(String prefsName, String key, int value) {
        if (TextUtils.isEmpty(key)) return;
        if (TextUtils.isEmpty(prefsName)) return;
        RemotePreferences prefs = getPrefs(prefsName);
        if (prefs != null) {
            if (isMainProcess()) {
                prefs.prefs.edit().putInt(key, value).apply();
            } else {
                prefs.putInt(key, value);
            }
        }
    }

    /**
     * Returns false for an empty key or name, or when there is no context. In the main process the
     * result comes from SharedPreferences.commit(), which writes synchronously. In other processes
     * it returns true without any result from RemotePreferences.putInt.
     */
    public static boolean putIntCommit(String prefsName, String key, int value) {
        if (TextUtils.isEmpty(key)) return false;
        if (TextUtils.isEmpty(prefsName)) return false;
        RemotePreferences prefs = getPrefs(prefsName);
        if (prefs != null) {
            if (isMainProcess()) {
                return prefs.prefs.edit().putInt(key, value).commit();
            } else {
                prefs.putInt(key, value);
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Any exception is printed and replaced by defaultValue. This includes a missing context and
     * the ClassCastException that SharedPreferences throws when the key holds another type.
     */
    public static int getInt(String key, int defaultValue) {
        try {
            if (isMainProcess()) {
                return getDefaultPrefs().prefs.getInt(key, defaultValue);
            }
            return getDefaultPrefs().getInt(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Uses the same fallback rules as getInt for a named file; an empty name or a missing context
     * also gives defaultValue.
     */
    public static int getIntFrom(String prefsName, String key, int defaultValue) {
        try {
            if (TextUtils.isEmpty(prefsName)) return defaultValue;
            RemotePreferences prefs = getPrefs(prefsName);
            if (prefs != null) {
                if (isMainProcess()) {
                    return prefs.prefs.getInt(key, defaultValue);
                } else {
                    return prefs.getInt(key, defaultValue);
                }
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static void putStringAsync(String prefsName, String key, String val) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(prefsName)) {
            RemotePreferences prefs = getPrefs(prefsName);
            if (prefs != null) {
                if (isMainProcess()) {
                    prefs.prefs.edit().putString(key, val).apply();
                } else {
                    prefs.putString(key, val);
                }

            }
        }
    }

    /**
     * Reaches the final false when the key or name is empty or no context exists; otherwise it
     * behaves like putIntCommit.
     */
    public static boolean putStringCommit(String prefsName, String key, String val) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(prefsName)) {
            RemotePreferences prefs = getPrefs(prefsName);
            if (prefs != null) {
                if (isMainProcess()) {
                    return prefs.prefs.edit().putString(key, val).commit();
                } else {
                    prefs.putString(key, val);
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Unlike getInt, this has no try/catch, so a missing context or a type mismatch throws to the
     * caller.
     */
    public static String getString(String key, String defaultVal) {
        if (isMainProcess()) {
            return getDefaultPrefs().prefs.getString(key, defaultVal);
        }
        return getDefaultPrefs().getString(key, defaultVal);

    }

    public static String getStringFrom(String prefsName, String key, String defaultVal) {
        if (TextUtils.isEmpty(prefsName)) return defaultVal;
        RemotePreferences prefs = getPrefs(prefsName);
        if (prefs != null) {
            if (isMainProcess()) {
                return prefs.prefs.getString(key, defaultVal);
            } else {
                return prefs.getString(key, defaultVal);
            }
        }
        return defaultVal;

    }

    /**
     * The fast path reads the concurrent map without locking; on a miss, it builds a
     * RemotePreferences under the class lock and stores it. It returns null only when
     * AppContext.instance is null. Nothing is cached in that case, so a later call tries again.
     */
    public static RemotePreferences getPrefs(String prefsName) {
        if (prefsCache == null || !prefsCache.keySet().contains(prefsName)) {
            synchronized (AppPrefs.class) {
                final AppContext appContext = AppContext.instance;
                if (appContext == null) return null;
                RemotePreferences prefs;
                synchronized (RemotePreferences.class) {
                    prefs = new RemotePreferences(appContext, prefsName);
                }
                prefsCache.put(prefsName, prefs);
            }
        }
        return prefsCache.get(prefsName);
    }

    /**
     * Returns null under the same condition as getPrefs.
     */
    public static RemotePreferences getDefaultPrefs() {
        return getPrefs(AppConfig.CallKeys.DEFAULT_PREFS_NAME);
    }

    public static void putString(String key, String val) {
        if (TextUtils.isEmpty(key)) return;
        if (isMainProcess()) {
            getDefaultPrefs().prefs.edit().putString(key, val).apply();
        } else {
            getDefaultPrefs().putString(key, val);
        }

    }

    public static long getLongFrom(String prefsName, String key, long defaultValue) {
        if (TextUtils.isEmpty(prefsName)) return defaultValue;
        RemotePreferences prefs = getPrefs(prefsName);
        if (prefs != null) {
            if (isMainProcess()) {
                return prefs.prefs.getLong(key, defaultValue);
            } else {
                return prefs.getLong(key, defaultValue);
            }
        }
        return defaultValue;
    }

    public static void putLongAsync(String prefsName, String key, long val) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(prefsName)) {
            RemotePreferences prefs = getPrefs(prefsName);
            if (prefs != null) {
                if (isMainProcess()) {
                    prefs.prefs.edit().putLong(key, val).apply();
                } else {
                    prefs.putLong(key, val);
                }

            }
        }
    }

    public static boolean putLongCommit(String prefsName, String key, long val) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(prefsName)) {
            RemotePreferences prefs = getPrefs(prefsName);
            if (prefs != null) {
                if (isMainProcess()) {
                    return prefs.prefs.edit().putLong(key, val).commit();
                } else {
                    prefs.putLong(key, val);
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Float writes use a direct provider call instead of a RemotePreferences method. The file
     * name, key and value travel in a Bundle, and a failed call is printed and the value is
     * dropped.
     */
    public static void putFloat(String key, float val) {
        if (TextUtils.isEmpty(key)) return;
        if (isMainProcess()) {
            getDefaultPrefs().prefs.edit().putFloat(key, val).apply();
        } else {
            // Other processes write through the content provider.
            RemotePreferences prefs = getDefaultPrefs();
            Bundle extras = new Bundle();
            extras.putString(AppConfig.CallKeys.KEY_NAME, prefs.name);
            extras.putString(AppConfig.CallKeys.KEY_KEY, key);
            extras.putFloat(AppConfig.CallKeys.KEY_VALUE, val);
            try {
                prefs.context.getContentResolver().call(RemotePreferences.getContentUri(), AppConfig.CallKeys.METHOD_PUT_FLOAT, null, extras);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Requires a non-empty prefsName and a set AppContext.instance, because the result of getPrefs
     * is used directly in both branches.
     */
    public static boolean putBooleanCommit(String prefsName, String key, boolean val) {
        if (TextUtils.isEmpty(key)) return false;
        if (isMainProcess()) {
            RemotePreferences prefs = getPrefs(prefsName);
            return prefs.prefs.edit().putBoolean(key, val).commit();
        } else {
            getPrefs(prefsName).putBoolean(key, val);
            return true;
        }

    }

    public static void putBooleanAsync(String prefsName, String key, boolean val) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(prefsName)) {
            RemotePreferences prefs = getPrefs(prefsName);
            if (prefs != null) {
                if (isMainProcess()) {
                    prefs.prefs.edit().putBoolean(key, val).apply();
                } else {
                    prefs.putBoolean(key, val);
                }

            }
        }
    }

    /**
     * In other processes the provider reply must hold the value under the same key that was asked
     * for. A null reply, a missing key or a failed call gives defaultValue.
     */
    public static boolean getBooleanFrom(String prefsName, String key, boolean defaultValue) {
        if (TextUtils.isEmpty(prefsName)) return defaultValue;
        RemotePreferences prefs = getPrefs(prefsName);
        if (prefs != null) {
            if (isMainProcess()) {
                return prefs.prefs.getBoolean(key, defaultValue);
            } else {
                // Other processes read through the content provider.
                Bundle extras = new Bundle();
                extras.putString(AppConfig.CallKeys.KEY_NAME, prefs.name);
                extras.putString(AppConfig.CallKeys.KEY_KEY, key);
                extras.putBoolean(AppConfig.CallKeys.KEY_DEFAULT, defaultValue);
                Bundle result;
                try {
                    result = prefs.context.getContentResolver().call(RemotePreferences.getContentUri(), AppConfig.CallKeys.METHOD_GET_BOOLEAN, null, extras);
                } catch (Exception e) {
                    e.printStackTrace();
                    return defaultValue;
                }
                return result != null && result.containsKey(key) ? result.getBoolean(key) : defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Follows the same provider path as getBooleanFrom, but for the default file: the result comes
     * from the reply's entry under key, otherwise defaultValue.
     */
    public static float getFloat(String key, float defaultValue) {
        if (isMainProcess()) {
            return getDefaultPrefs().prefs.getFloat(key, defaultValue);
        }
        // Other processes read through the content provider.
        RemotePreferences prefs = getDefaultPrefs();
        Bundle extras = new Bundle();
        extras.putString(AppConfig.CallKeys.KEY_NAME, prefs.name);
        extras.putString(AppConfig.CallKeys.KEY_KEY, key);
        extras.putFloat(AppConfig.CallKeys.KEY_DEFAULT, defaultValue);
        Bundle result;
        try {
            result = prefs.context.getContentResolver().call(RemotePreferences.getContentUri(), AppConfig.CallKeys.METHOD_GET_FLOAT, null, extras);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
        if (result != null && result.containsKey(key)) {
            defaultValue = result.getFloat(key);
        }
        return defaultValue;
    }

    /**
     * True when the current process name equals the package name, which is the name Android gives
     * the app's default process; processes declared with android:process have other names.
     * Requires AppContext.instance to be set.
     */
    public static boolean isMainProcess() {
        return TextUtils.equals(AppContext.currentProcessName(), AppContext.instance.getPackageName());
    }
}
