/*
 * Declares the read, add and remove operations that JsonArrayWrapper provides over an org.json
 * JSONArray, with elements converted to and from plain values and JsonObjectLike objects.
 */
package app.json.wrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public interface JsonArrayLike {

    int length();
    String getString(int index, @Nullable String defaultValue);
    Double getDouble(int index, @Nullable Double defaultValue);
    JsonObjectLike getObject(int index, boolean defaultValue);

    boolean addString(@NotNull String value, boolean allowDuplicates);
    boolean contains(@Nullable Object value);
    boolean remove(int index);

    JSONArray getArray();
    String toPrettyString();
}
