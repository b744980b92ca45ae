/*
 * Wraps a JSON object as a payload: create builds one with its type name, session and timing
 * fields and an empty data object, parse accepts text only when its type names a PayloadType, and
 * fill adds the app's package name under data. toJson returns the same object, not a copy, so
 * later changes show in it.
 */
package app.tracking.tracker.payload.data;

import android.content.Context;

import app.json.wrapper.JsonObjectLike;
import app.json.wrapper.JsonObjectWrapper;
import app.sdk.tracker.data.internal.DataPointManagerApi;

/**
 * One event to send: its type, the session it belongs to and the data points filled in.
 */
public final class Payload implements PayloadApi {
    public final JsonObjectLike json;

    public Payload(JsonObjectLike json) {
        this.json = json;
    }

    public static Payload create(PayloadType type, long startTimeMillis, int startCount, long creationTimeMillis,
                                 long uptimeMillis, boolean stateActive, int stateActiveCount) {
        JsonObjectWrapper json = new JsonObjectWrapper(new org.json.JSONObject());
        json.putString("type", type.name());
        json.putLong("start_time_millis", startTimeMillis);
        json.putInt("start_count", startCount);
        json.putLong("creation_time_millis", creationTimeMillis);
        json.putLong("uptime_millis", uptimeMillis);
        json.putBoolean("state_active", stateActive);
        json.putInt("state_active_count", stateActiveCount);
        json.putObject("data", JsonObjectWrapper.empty());
        return new Payload(json);
    }

    /**
     * Reads a payload written by toJson; null when the text is no payload.
     */
    public static Payload parse(String text) {
        JsonObjectLike json = JsonObjectWrapper.tryParse(text, false);
        // Text that does not parse, and text whose type is unknown, both give null.
        if (json == null || getType(json) == null) {
            return null;
        }
        return new Payload(json);
    }

    private static PayloadType getType(JsonObjectLike json) {
        try {
            // valueOf is case-sensitive and matches only PushTokenAdd or PushTokenRemove; any
            // other name throws and is turned into null.
            return PayloadType.valueOf(json.getString("type", ""));
        } catch (IllegalArgumentException ignore) {
            return null;
        }
    }

    @Override
    public void fill(Context context, DataPointManagerApi dataPointManager) {
        // The data point manager is not read; only the package name goes into data.
        json.getObject("data", true).putString("package", context.getPackageName());
    }

    @Override
    public JsonObjectLike toJson() {
        return json;
    }
}
