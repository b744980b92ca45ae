/*
 * Holds one non-null value for reading or writing JSON: a real null becomes the JSONObject.NULL
 * marker, and a value that ValueKind cannot classify becomes a private invalid marker. The kind is
 * recomputed from the held value each time, and equals, hashCode and toString all rely on it.
 */
package app.json.wrapper;

import app.core.util.json.value.helper.JsonValues;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps a single value read from or written to JSON structures
 */
public final class ValueWrapper implements WrappedValue {

    public static final Object nullValue = JSONObject.NULL;
    /**
     * A unique object compared by identity, so no parsed or caller value can ever equal it.
     */
    public static final Object invalidMarker = new Object();
    public final Object value;

    public ValueWrapper(@Nullable Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Argument cannot be null");
        }
        this.value = value;
    }

    /**
     * The original value is discarded when its kind is Invalid; wrapping a java.util.List, for
     * example, keeps only invalidMarker.
     */
    public static @NotNull WrappedValue wrap(@Nullable Object value) {
        ValueKind type = ValueKind.typeOf(value);

        if (value == null || type == ValueKind.Null) {
            return new ValueWrapper(nullValue);
        } else if (type == ValueKind.Invalid) {
            return new ValueWrapper(invalidMarker);
        } else {
            return new ValueWrapper(value);
        }
    }

    public static @NotNull WrappedValue parse(@Nullable String string) {

        // Tries an object first, then an array, then keeps the raw text; "[1]" becomes a
        // JsonArrayWrapper and "abc" stays a String. A null input fails both parses and then makes
        // the constructor throw IllegalArgumentException.
        JsonObjectLike object = JsonObjectWrapper.tryParse(string, false);
        if (object != null) {
            return new ValueWrapper(object);
        }
        JsonArrayWrapper array = null;
        try {
            array = new JsonArrayWrapper(new JSONArray(string));
        } catch (Exception ex) {
        }
        if (array != null) {
            return new ValueWrapper(array);
        }

        return new ValueWrapper(string);
    }

    public static @NotNull WrappedValue ofNull() {
        return new ValueWrapper(nullValue);
    }

    public static @NotNull WrappedValue ofInt(int value) {
        return new ValueWrapper(value);
    }

    public static @NotNull WrappedValue ofBoolean(boolean value) {
        return new ValueWrapper(value);
    }

    public static @NotNull WrappedValue ofLong(long value) {
        return new ValueWrapper(value);
    }

    public static @NotNull WrappedValue ofDouble(double value) {
        return new ValueWrapper(value);
    }

    public JsonObjectLike asObject() {
        // Whatever cannot be read as an object yields the empty-object default, which is requested
        // by passing true.
        return JsonValues.asJsonObject(value, true);
    }

    public String asString() {
        return JsonValues.asString(value, "");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != this.getClass()) return false;

        ValueWrapper other = (ValueWrapper) obj;
        ValueKind type = getType();
        if (type != other.getType()) {
            return false;
        }

        // All Null values count as equal, and so do all Invalid ones, because both hold a single
        // shared marker.
        if (type == ValueKind.Invalid || type == ValueKind.Null) {
            return true;
        } else {
            return JsonValues.isEqual(this.value, other.value);
        }
    }

    @Override
    public int hashCode() {
        ValueKind type = getType();
        // Appending the kind name keeps equal text of different kinds apart; Int 1 hashes "1Int"
        // while Long 1 hashes "1Long".
        return (((type == ValueKind.Invalid ? "invalid" : value.toString()) + type.toString())).hashCode();
    }

    public ValueKind getType() {
         return ValueKind.typeOf(value);
    }

    @Override
    public String toString() {
        return getType() == ValueKind.Invalid ? "invalid" : value.toString();
    }
}
