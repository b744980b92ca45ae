/*
 * Declares the keyed operations that JsonObjectWrapper provides over an org.json JSONObject: typed
 * getters that take defaults, typed putters that report success, merging, copying, key-by-key
 * comparison, and a diff that collects the entries of another object whose values differ from this
 * one.
 */
package app.json.wrapper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface JsonObjectLike {

    void putAll(@NotNull JsonObjectLike other);
    JsonObjectLike copy();
    List<String> keys();
    int length();
    void clear();
    boolean has(@NotNull String key);

    @Nullable Boolean getBoolean(@NotNull String key, @Nullable Boolean defaultValue);
    @Nullable Integer getInt(@NotNull String key, @Nullable Integer defaultValue);
    @Nullable Long getLong(@NotNull String key, @Nullable Long defaultValue);
    @Nullable Double getDouble(@NotNull String key, @Nullable Double defaultValue);
    @Nullable String getString(@NotNull String key, @Nullable String defaultValue);
    @Nullable JsonArrayLike getArray(@NotNull String key, boolean defaultEmpty);
    @Nullable JsonObjectLike getObject(@NotNull String key, boolean defaultEmpty);
    /**
     * In JsonObjectWrapper, a missing key returns null when defaultNull is false; when it is true,
     * the wrapper holds the null marker.
     */
    @Nullable WrappedValue getValue(@NotNull String key, boolean defaultNull);

    boolean putBoolean(@NotNull String key, boolean value);
    boolean putInt(@NotNull String key, int value);
    boolean putString(@NotNull String key, @NotNull String value);
    boolean putObject(@NotNull String key, @NotNull JsonObjectLike value);
    boolean putArray(@NotNull String key, @NotNull JsonArrayLike value);
    boolean putValue(@NotNull String key, @NotNull WrappedValue value);

    boolean remove(@NotNull String key);
    boolean valueEquals(@NotNull String key, @Nullable Object value);

    @NotNull WrappedValue wrap();
    JSONObject getJsonObject();
    String toString();
    String toPrettyString();
    /**
     * In JsonObjectWrapper, only the keys of modified are walked, so a key that exists only in
     * this object never shows up in the result.
     */
    JsonObjectLike diff(@NotNull JsonObjectLike modified);
}
