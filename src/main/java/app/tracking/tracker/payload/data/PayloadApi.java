package app.tracking.tracker.payload.data;

import android.content.Context;

import app.json.wrapper.JsonObjectLike;
import app.sdk.tracker.data.internal.DataPointManagerApi;

public interface PayloadApi {
    /**
     * Adds the app's data points before the payload is queued.
     */
    void fill(Context context, DataPointManagerApi dataPointManager);

    /**
     * EventQueue.add stores this as text, and Payload.parse reads it back.
     */
    JsonObjectLike toJson();
}
