/*
 * Classifies a value by sentinel identity first and then by its exact runtime class, so a subclass
 * of a listed type falls through to Invalid. JSONObject.NULL, which is ValueWrapper.nullValue, is
 * caught by the identity test because its class matches none of the branches below.
 */
package app.json.wrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum ValueKind {

    Invalid,
    Null,
    String,
    Boolean,
    Int,
    Long,
    Float,
    Double,
    JsonObject,
    JsonArray;

    public static @NotNull ValueKind typeOf(@Nullable Object value) {
        if (value == null) {
            return Null;
        } else if (value == ValueWrapper.nullValue) {
            return Null;
        } else if (value == ValueWrapper.invalidMarker) {
            return Invalid;
        }
        Class<?> type = value.getClass();
        if (type == String.class) {
            return String;
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean;
        } else if (type == int.class || type == Integer.class) {
            return Int;
        } else if (type == long.class || type == Long.class) {
            return Long;
        } else if (type == float.class || type == Float.class) {
            return Float;
        } else if (type == double.class || type == Double.class) {
            return Double;
        } else if (type == JsonObjectLike.class || type == JsonObjectWrapper.class) {
            return JsonObject;
        } else if (type == JsonArrayLike.class || type == JsonArrayWrapper.class) {
            return JsonArray;
        }
        return Invalid;
    }
}
