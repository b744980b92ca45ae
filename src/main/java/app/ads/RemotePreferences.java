/*
 * Speaks the client side of the preference protocol. Each put or get packs its value or default
 * into a Bundle, adds the preference name and key, and calls the provider at AUTHORITY through the
 * ContentResolver. Gets return the caller's default when the reply is null or lacks the key. Since
 * the provider commits each put, a get from any process after a put returns the new value.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

/**
 * Named preferences that another process reaches through the app's preference provider.
 */
public class RemotePreferences {
    /**
     * Every call is routed through the content URI built from this authority.
     */
    public static final String AUTHORITY = "classic.sudokusic.number.logic.matchpuz.prefs";

    public final SharedPreferences prefs;
    public final String name;
    public final Context context;

    public RemotePreferences(Context context, String name) {
        this.context = context;
        this.name = name;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Uri getContentUri() {
        return Uri.parse("content://" + AUTHORITY);
    }

    /**
     * Calls the provider with this name and key; the reply, if any, is keyed by the key.
     */
    private Bundle call(String method, String key, Bundle extras) {
        // The name and key are added last, so they overwrite any entries of the same name that the
        // caller put in extras.
        extras.putString(AppConfig.CallKeys.KEY_NAME, name);
        extras.putString(AppConfig.CallKeys.KEY_KEY, key);
        // The provider ignores the arg parameter, so null is passed.
        return context.getContentResolver().call(getContentUri(), method, null, extras);
    }

    public void putInt(String key, int value) {
        Bundle extras = new Bundle();
        extras.putInt(AppConfig.CallKeys.KEY_VALUE, value);
        call(AppConfig.CallKeys.METHOD_PUT_INT, key, extras);
    }

    public int getInt(String key, int defaultValue) {
        Bundle extras = new Bundle();
        extras.putInt(AppConfig.CallKeys.KEY_DEFAULT, defaultValue);
        Bundle result = call(AppConfig.CallKeys.METHOD_GET_INT, key, extras);
        // The containsKey check tells a missing reply apart from a stored 0, since getInt would
        // also give 0 when the key is absent.
        return result != null && result.containsKey(key) ? result.getInt(key) : defaultValue;
    }

    public void putString(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(AppConfig.CallKeys.KEY_VALUE, value);
        call(AppConfig.CallKeys.METHOD_PUT_STRING, key, extras);
    }

    public String getString(String key, String defaultValue) {
        Bundle extras = new Bundle();
        extras.putString(AppConfig.CallKeys.KEY_DEFAULT, defaultValue);
        Bundle result = call(AppConfig.CallKeys.METHOD_GET_STRING, key, extras);
        // When both the stored value and the default are null, the reply holds the key with null,
        // so null is returned.
        return result != null && result.containsKey(key) ? result.getString(key) : defaultValue;
    }

    public void putLong(String key, long value) {
        Bundle extras = new Bundle();
        extras.putLong(AppConfig.CallKeys.KEY_VALUE, value);
        call(AppConfig.CallKeys.METHOD_PUT_LONG, key, extras);
    }

    public long getLong(String key, long defaultValue) {
        Bundle extras = new Bundle();
        extras.putLong(AppConfig.CallKeys.KEY_DEFAULT, defaultValue);
        Bundle result = call(AppConfig.CallKeys.METHOD_GET_LONG, key, extras);
        return result != null && result.containsKey(key) ? result.getLong(key) : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        Bundle extras = new Bundle();
        extras.putBoolean(AppConfig.CallKeys.KEY_VALUE, value);
        call(AppConfig.CallKeys.METHOD_PUT_BOOLEAN, key, extras);
    }
}
