package app.core.util.json.value.helper;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

import app.json.wrapper.JsonArrayLike;
import app.json.wrapper.JsonArrayWrapper;
import app.json.wrapper.JsonObjectLike;
import app.json.wrapper.JsonObjectWrapper;

/**
 * Converts between org.json values and the wrapper types, and reads typed values with a default
 * for a missing or mistyped one.
 */
public final class JsonValues {

    private JsonValues() {
    }

    /**
     * An org.json object or array becomes its wrapper; anything else, JSONObject.NULL included,
     * stays as it is.
     */
    public static Object fromJsonValue(Object value) {
        if (value instanceof JSONObject) {
            return new JsonObjectWrapper((JSONObject) value);
        } else if (value instanceof JSONArray) {
            return new JsonArrayWrapper((JSONArray) value);
        }
        return value;
    }

    /**
     * A wrapper becomes the org.json value it wraps; anything else stays as it is.
     */
    public static Object toJsonValue(Object value) {
        if (value instanceof JsonObjectLike) {
            return ((JsonObjectLike) value).getJsonObject();
        } else if (value instanceof JsonArrayLike) {
            return ((JsonArrayLike) value).getArray();
        }
        return value;
    }

    // Strings as they are, numbers and booleans as their text
    public static @Nullable String asString(@Nullable Object value, @Nullable String defaultValue) {
        // Null and other types give defaultValue. A Double 2.0 gives "2.0", not "2".
        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return defaultValue;
    }

    public static @Nullable Boolean asBoolean(@Nullable Object value, @Nullable Boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if ("true".equalsIgnoreCase(asString(value, null))) {
            return true;
        } else if ("false".equalsIgnoreCase(asString(value, null))) {
            return false;
        }
        return defaultValue;
    }

    public static @Nullable Integer asInt(@Nullable Object value, @Nullable Integer defaultValue) {
        Double number = asDouble(value, null);
        // Strings go through double and the result is truncated toward zero: "3.9" gives 3 and
        // "-3.9" gives -3. Values beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        return number == null ? defaultValue : Integer.valueOf(number.intValue());
    }

    public static @Nullable Long asLong(@Nullable Object value, @Nullable Long defaultValue) {
        // A Number is converted directly so a long above 2^53 keeps every digit. Going through
        // double would round 9007199254740993 to 9007199254740992.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Double number = asDouble(value, null);
        return number == null ? defaultValue : Long.valueOf(number.longValue());
    }

    public static @Nullable Double asDouble(@Nullable Object value, @Nullable Double defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                // Accepts whatever Double.parseDouble does, including surrounding spaces, "NaN"
                // and exponents: "1e3" gives 1000.0.
                return Double.parseDouble((String) value);
            } catch (NumberFormatException ignore) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * A String is parsed; what is not an object gives null, or an empty object when defaultEmpty
     * is true.
     */
    public static @Nullable JsonObjectLike asJsonObject(@Nullable Object value, boolean defaultEmpty) {
        if (value instanceof JsonObjectLike) {
            return (JsonObjectLike) value;
        } else if (value instanceof String) {
            // What happens on a parse failure is decided by tryParse, given the same defaultEmpty.
            return JsonObjectWrapper.tryParse((String) value, defaultEmpty);
        }
        return defaultEmpty ? JsonObjectWrapper.empty() : null;
    }

    /**
     * A String is parsed; what is not an array gives null, or an empty array when defaultEmpty is
     * true.
     */
    public static @Nullable JsonArrayLike asJsonArray(@Nullable Object value, boolean defaultEmpty) {
        if (value instanceof JsonArrayLike) {
            return (JsonArrayLike) value;
        } else if (value instanceof String) {
            try {
                return new JsonArrayWrapper(new JSONArray((String) value));
            } catch (Exception ignore) {
                // falls through to the default
            }
        }
        return defaultEmpty ? JsonArrayWrapper.empty() : null;
    }

    /**
     * Numbers compare by value whatever their boxed type; everything else by equals.
     */
    public static boolean isEqual(@Nullable Object first, @Nullable Object second) {
        if (first == null || second == null) {
            return first == second;
        } else if (first instanceof Number && second instanceof Number) {
            // Compared as doubles, so 1 and 1.0L are equal and NaN never equals itself. Longs
            // beyond 2^53 that differ by one can compare equal.
            return ((Number) first).doubleValue() == ((Number) second).doubleValue();
        }
        // Mixed non-number types do not match: "1" and 1 are not equal.
        return first.equals(second);
    }
}
