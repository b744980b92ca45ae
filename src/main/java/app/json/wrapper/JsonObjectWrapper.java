/*
 * Guards a shared JSONObject with the wrapper's monitor: every public accessor is synchronized on
 * the wrapper, while getValue and putRaw are the unsynchronized helpers those accessors call.
 * Reads turn raw entries into plain values with JsonValues.fromJsonValue and then into the
 * requested type through the JsonValues.as* helpers. Writes turn values back with
 * JsonValues.toJsonValue and report failure instead of throwing. equals and diff compare entries
 * through valueEquals, which wraps the stored side whenever the probe is a ValueWrapper.
 */
package app.json.wrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.util.json.value.helper.JsonValues;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Wraps a JSONObject with typed, synchronized accessors
 */
public final class JsonObjectWrapper implements JsonObjectLike {

    /**
     * The final field only fixes which JSONObject is wrapped; its contents stay mutable, and a
     * caller holding it directly bypasses the wrapper's lock.
     */
    public final JSONObject json;

    public JsonObjectWrapper(@NotNull JSONObject json) {
        this.json = json;
    }

    // Creates an empty json wrapper
    public static @NotNull JsonObjectLike empty() {
        return new JsonObjectWrapper(new JSONObject());
    }

    // Retrieves the keys associated with this object
    public synchronized List<String> keys() {
        List<String> keys = new ArrayList<>();
        Iterator<String> iter = json.keys();

        while (iter.hasNext()) {
            String key = iter.next();
            keys.add(key);
        }
        return keys;
    }

    // Combines this object with the other object
    public synchronized void putAll(@NotNull JsonObjectLike other) {
        // Only this wrapper's lock is held; the other object's JSONObject is read directly. A key
        // present in both objects takes the other's value, and an entry that converts to null is
        // skipped.
        JSONObject otherJson = other.getJsonObject();
        Iterator<String> iter = otherJson.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            Object rawValue = otherJson.opt(key);
            Object value = rawValue == null ? null : JsonValues.fromJsonValue(rawValue);
            if (value == null) {
                continue;
            }

            this.putRaw(key, value);
        }
    }

    // Creates a copy of the json wrapper
    public synchronized JsonObjectLike copy() {
        // Round-trips through JSON text, so the copy shares no nested objects with this one; if
        // the text cannot be parsed again, fromJson gives an empty object.
        return JsonObjectWrapper.fromJson(json.toString());
    }

    // Determines how many keys are associated with this json object
    public synchronized int length() {
        return json.length();
    }

    // Clears all of the keys from this object
    public synchronized void clear() {
        // Removes each key through the iterator itself rather than calling remove(key) while
        // iterating.
        Iterator<String> iter = json.keys();
        while (iter.hasNext()) {
            iter.next();
            iter.remove();
        }
    }

    public synchronized boolean has(@NotNull String key) {
        return json.has(key);
    }

    // Tries to parse the input json string, falling back to an empty object
    public static @Nullable JsonObjectLike fromJson(@NotNull String json) {
        return JsonObjectWrapper.tryParse(json, true);
    }

    // Tries to parse a string which is assumed to be json into an instance
    public static  @Nullable JsonObjectLike tryParse(@Nullable String json, boolean defaultEmpty) {
        try {
            // Any exception, including one from null or non-object text such as "[1,2]", ends up
            // in the fallback below.
            return new JsonObjectWrapper(new JSONObject(json));
        } catch (Exception ex) {
            return defaultEmpty ? new JsonObjectWrapper(new JSONObject()) : null;
        }
    }

    public synchronized @Nullable Boolean getBoolean(@NotNull String key, @Nullable Boolean defaultValue) {
        return JsonValues.asBoolean(getValue(key), defaultValue);
    }

    public synchronized @Nullable Integer getInt(@NotNull String key, @Nullable Integer defaultValue) {
        return JsonValues.asInt(getValue(key), defaultValue);
    }

    public synchronized @Nullable Long getLong(@NotNull String key, @Nullable Long defaultValue) {
        return JsonValues.asLong(getValue(key), defaultValue);
    }

    public synchronized @Nullable Double getDouble(@NotNull String key, @Nullable Double defaultValue) {
        return JsonValues.asDouble(getValue(key), defaultValue);
    }

    public synchronized @Nullable String getString(@NotNull String key, @Nullable String defaultValue) {
        return JsonValues.asString(getValue(key), defaultValue);
    }

    public synchronized @Nullable JsonArrayLike getArray(@NotNull String key, boolean defaultEmpty) {
        return JsonValues.asJsonArray(getValue(key), defaultEmpty);
    }

    public synchronized @Nullable JsonObjectLike getObject(@NotNull String key, boolean defaultEmpty) {
        return JsonValues.asJsonObject(getValue(key), defaultEmpty);
    }

    public synchronized  @Nullable WrappedValue getValue(@NotNull String key, boolean defaultNull) {
        // With defaultNull false, a missing key yields null; with it true, wrap(null) gives a
        // ValueWrapper holding nullValue.
        Object value = getValue(key);
        if (value == null && !defaultNull) {
            return null;
        }
        return ValueWrapper.wrap(value);
    }



    public synchronized boolean putBoolean(@NotNull String key, boolean value) {
        return putRaw(key, value);
    }

    public synchronized boolean putInt(@NotNull String key, int value) {
        return putRaw(key, value);
    }

    public synchronized boolean putLong(@NotNull String key, long value) {
        return putRaw(key, value);
    }

    public synchronized boolean putDouble(@NotNull String key, double value) {
        return putRaw(key, value);
    }

    public synchronized boolean putString(@NotNull String key, @NotNull String value) {
        return putRaw(key, value);
    }

    public synchronized boolean putObject(@NotNull String key, @NotNull JsonObjectLike value) {
        return putRaw(key, value);
    }

    public synchronized boolean putArray(@NotNull String key, @NotNull JsonArrayLike value) {
        return putRaw(key, value);
    }

    public synchronized boolean putValue(@NotNull String key, @NotNull WrappedValue value) {
        // The cast means a WrappedValue that is not a ValueWrapper throws ClassCastException;
        // otherwise the inner value is stored, not the wrapper.
        return putRaw(key, ((ValueWrapper) value).value);
    }

    // Attempts to remove the key from this json object instance
    public synchronized boolean remove(@NotNull String key) {
        return json.remove(key) != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != this.getClass()) return false;

        JsonObjectWrapper other = (JsonObjectWrapper) obj;
        // Objects with different key counts are unequal at once, and two empty objects are equal
        // without comparing any entry.
        if (this.length() != other.length()) {
            return false;
        } else if (this.length() == 0) {
            return true;
        }

        // This wrapper is locked only while reading its own keys and values, and the other only
        // in valueEquals, so comparing a with b and b with a at once cannot deadlock.
        Iterator<String> iter = keys().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            Object value;
            synchronized (this) {
                value = getValue(key);
            }
            // A null read counts as unequal, so equality stops at the first missing or differing
            // value.
            if (value == null || !other.valueEquals(key, value)) {
                return false;
            }
        }

        return true;
    }

    // Checks whether the value stored under the key equals the given value
    public synchronized boolean valueEquals(@NotNull String key, @Nullable Object value) {
        Object localValue = getValue(key);
        // When the probe is a WrappedValue, the stored value is wrapped too, so that a
        // ValueWrapper is compared with a ValueWrapper.
        if (value instanceof WrappedValue) {
            localValue = ValueWrapper.wrap(localValue);
        }
        return JsonValues.isEqual(value, localValue);
    }

    @Override
    public synchronized int hashCode() {
        // The hash comes from the compact JSON text, so it changes whenever any entry changes.
        return this.toString().hashCode();
    }

    @Override
    public synchronized String toString() {
        String result = json.toString();
        return result == null ? "{}" : result;
    }

    @Override
    public synchronized String toPrettyString() {
        try {
            // Uses an indent of two spaces; a failure while rendering gives "{}" instead of an
            // exception.
            return json.toString(2);
        } catch (Exception ignore) {
            return "{}";
        }
    }

    // Obtains the converted value stored under the key, or null if there is none
    public final Object getValue(@NotNull String name) {
        // opt gives null for a missing key, which this method passes on without conversion.
        Object value = json.opt(name);
        if (value == null) {
            return null;
        }
        return JsonValues.fromJsonValue(value);
    }

    /**
     * Not synchronized itself; the put methods and putAll call it while holding the lock. Any
     * exception from conversion or from the library, such as one caused by a null key, turns into
     * a false result.
     */
    public final boolean putRaw(String key, Object value) {
        try {
            json.put(key, JsonValues.toJsonValue(value));
            return true;
        } catch (Exception ignore) {
            return false;
        }
    }

    @Override
    public synchronized @Nullable JsonObjectLike diff(@NotNull JsonObjectLike modified) {
        // Holds only entries of modified whose values differ from this object's, including keys
        // that this object lacks; entries of modified that convert to null are skipped. Only this
        // wrapper is locked while it is built.
        JsonObjectWrapper result = new JsonObjectWrapper(new JSONObject());
        JSONObject modifiedJson = modified.getJsonObject();
        Iterator<String> iter = modifiedJson.keys();

        while (iter.hasNext()) {
            String key = iter.next();
            Object rawValue = modifiedJson.opt(key);
            Object value = rawValue == null ? null : JsonValues.fromJsonValue(rawValue);
            if (value == null) {
                continue;
            }

            if (!this.valueEquals(key, value)) {
                result.putRaw(key, value);
            }
        }

        return result;
    }

    @Override
    public synchronized @NotNull WrappedValue wrap() {
        // Wraps this live instance rather than a copy, so later changes show through the wrapper.
        return new ValueWrapper(this);
    }

    @Override
    public synchronized JSONObject getJsonObject() {
        return json;
    }
}
