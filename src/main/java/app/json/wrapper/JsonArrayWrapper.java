/*
 * Wraps a mutable JSONArray so that element reads, appends, membership tests and removals run
 * while holding the wrapper's own lock. Reads go through getValue, which converts each raw element
 * with JsonValues.fromJsonValue. Writes go through addValue, which can reject a value that is
 * already present before JsonValues.toJsonValue converts and appends it. contains and equals wrap
 * the stored element in a ValueWrapper whenever the probe is a WrappedValue, so that a wrapper is
 * compared with a wrapper.
 */
package app.json.wrapper;

import app.core.util.json.value.helper.JsonValues;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public final class JsonArrayWrapper implements JsonArrayLike {

    /**
     * Public and mutable, so code that reads this field directly or calls getArray works on the
     * same array without taking the wrapper's lock.
     */
    public JSONArray array;

    public JsonArrayWrapper(@NotNull JSONArray array) {
        this.array = array;
    }

    public static @NotNull JsonArrayLike empty() {
        return new JsonArrayWrapper(new JSONArray());
    }

    @Override
    public synchronized int length() {
        return array.length();
    }

    // The default value is not used: a missing or unconvertible value yields null
    @Override
    public synchronized @Nullable String getString(int index, @Nullable String defaultValue) {
        return JsonValues.asString(getValue(index), null);
    }

    // The default value is not used: a missing or unconvertible value yields null
    @Override
    public synchronized @Nullable Double getDouble(int index, @Nullable Double defaultValue) {
        return JsonValues.asDouble(getValue(index), null);
    }

    @Override
    public synchronized @Nullable JsonObjectLike getObject(int index, boolean defaultValue) {
        // The boolean is passed straight to JsonValues.asJsonObject, which decides what a missing
        // or non-object element yields.
        return JsonValues.asJsonObject(getValue(index), defaultValue);
    }

    @Override
    public synchronized boolean addString(@NotNull String value, boolean allowDuplicates) {
        return addValue(value, allowDuplicates);
    }

    public synchronized boolean addObject(@NotNull JsonObjectLike value, boolean allowDuplicates) {
        return addValue(value, allowDuplicates);
    }

    @Override
    public synchronized boolean contains(@Nullable Object value) {
        // The search is linear and stops at the first match, so each call costs up to one
        // conversion per element.
        for (int index = 0; index < this.length(); index++) {
            Object storedValue = this.getValue(index);
            if (value instanceof WrappedValue) {
                storedValue = ValueWrapper.wrap(storedValue);
            }
            if (JsonValues.isEqual(value, storedValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized boolean remove(int index) {
        // An index at or past the end reports false and leaves the array untouched; for example,
        // remove(3) on a three-element array returns false.
        if (array.length() <= index) {
            return false;
        }
        array.remove(index);
        return true;
    }

    @Override
    public synchronized JSONArray getArray() {
        return array;
    }

    @Override
    public synchronized String toString() {
        // Any null from the library falls back to the text of an empty array.
        String result = array.toString();
        return result == null ? "[]" : result;
    }

    @Override
    public synchronized String toPrettyString() {
        try {
            // Uses an indent of two spaces; a failure while rendering gives "[]" instead of an
            // exception.
            return array.toString(2);
        } catch (Exception ignore) {
            return "[]";
        }
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != this.getClass()) return false;
        JsonArrayWrapper other = (JsonArrayWrapper) obj;
        // Arrays of different lengths are unequal at once, and two empty arrays are equal without
        // reading any element.
        if (this.length() != other.length()) {
            return false;
        } else if (this.length() == 0) {
            return true;
        }

        for (int index = 0; index < this.length(); index++) {
            Object value;
            synchronized (this) {
                value = getValue(index);
            }
            // A null read counts as unequal even when the other array would also give null at that
            // index.
            if (value == null) {
                return false;
            }

            // Each wrapper is locked only for its own element read, so two threads comparing a
            // with b and b with a at once never hold one lock while waiting on the other.
            synchronized (other) {
                Object otherValue = other.getValue(index);
                if (value instanceof WrappedValue) {
                    otherValue = ValueWrapper.wrap(otherValue);
                }
                if (!JsonValues.isEqual(value, otherValue)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public synchronized int hashCode() {
        // The hash comes from the compact JSON text, so it changes whenever the array's contents
        // change.
        return this.toString().hashCode();
    }

    public final Object getValue(int index) {
        // opt gives null for an index outside the array, so an out-of-range read returns null
        // rather than throwing.
        Object value = array.opt(index);
        if (value == null) {
            return null;
        }
        return JsonValues.fromJsonValue(value);
    }

    public final boolean addValue(@NotNull Object value, boolean allowDuplicates) {
        // addString and addObject call this method while holding the lock, so for them the
        // duplicate check and the append cannot interleave with another synchronized call.
        if (!allowDuplicates && this.contains(value)) {
            return false;
        }
        array.put(JsonValues.toJsonValue(value));
        return true;
    }
}
