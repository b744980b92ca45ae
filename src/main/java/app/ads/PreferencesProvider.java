/*
 * Serves the other end of the preference protocol used by RemotePreferences. call() opens the
 * SharedPreferences named in the extras, then writes or reads one typed value under the given key.
 * A put commits synchronously and replies with an empty Bundle. A get replies with the stored
 * value, or the caller's default, keyed by the preference key. The ContentProvider table methods
 * do nothing, so call() is the only working entry point.
 */
package app.ads;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Serves the app's named preferences to its other processes through call(): each call names the
 * preferences and the key, a put writes the value, and a get replies keyed by the key.
 */
public class PreferencesProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Nothing is set up here; the preferences are opened on each call.
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Mode 0 is private. Extras must not be null, since they are read before the method name
        // is checked.
        SharedPreferences prefs = getContext().getSharedPreferences(extras.getString(AppConfig.CallKeys.KEY_NAME), 0);
        String key = extras.getString(AppConfig.CallKeys.KEY_KEY);
        // These hold Bundle key names, not values: value is the key a put carries its value under,
        // and defaultValue is the key a get carries its fallback under.
        String value = AppConfig.CallKeys.KEY_VALUE;
        String defaultValue = AppConfig.CallKeys.KEY_DEFAULT;
        Bundle reply = new Bundle();
        switch (method) {
            case AppConfig.CallKeys.METHOD_PUT_INT:
                // commit() writes before returning, so a get that follows sees the value. A
                // missing value entry writes the type's default: 0, false or null.
                prefs.edit().putInt(key, extras.getInt(value)).commit();
                break;
            case AppConfig.CallKeys.METHOD_PUT_STRING:
                prefs.edit().putString(key, extras.getString(value)).commit();
                break;
            case AppConfig.CallKeys.METHOD_PUT_LONG:
                prefs.edit().putLong(key, extras.getLong(value)).commit();
                break;
            case AppConfig.CallKeys.METHOD_PUT_BOOLEAN:
                prefs.edit().putBoolean(key, extras.getBoolean(value)).commit();
                break;
            case AppConfig.CallKeys.METHOD_PUT_FLOAT:
                prefs.edit().putFloat(key, extras.getFloat(value)).commit();
                break;
            case AppConfig.CallKeys.METHOD_GET_INT:
                // A missing default entry reads as 0, so a get of an unset key that was sent no
                // default replies 0.
                reply.putInt(key, prefs.getInt(key, extras.getInt(defaultValue)));
                break;
            case AppConfig.CallKeys.METHOD_GET_STRING:
                reply.putString(key, prefs.getString(key, extras.getString(defaultValue)));
                break;
            case AppConfig.CallKeys.METHOD_GET_LONG:
                reply.putLong(key, prefs.getLong(key, extras.getLong(defaultValue)));
                break;
            case AppConfig.CallKeys.METHOD_GET_BOOLEAN:
                reply.putBoolean(key, prefs.getBoolean(key, extras.getBoolean(defaultValue)));
                break;
            case AppConfig.CallKeys.METHOD_GET_FLOAT:
                reply.putFloat(key, prefs.getFloat(key, extras.getFloat(defaultValue)));
                break;
            default:
                // An unknown method changes nothing and replies null, which RemotePreferences
                // treats as a missing key.
                return null;
        }
        return reply;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
