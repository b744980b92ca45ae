/*
 * Read-only view of a consent entry: its name, sleep flag, JSON form, parsed payloads and keys.
 */
package app.consent;

import androidx.annotation.NonNull;

import app.json.wrapper.JsonObjectLike;
import app.tracking.tracker.payload.data.Payload;

import java.util.List;

public interface ConsentInfo {
    @NonNull
    String getName();

    boolean isSleep();

    @NonNull
    JsonObjectLike toJson();

    @NonNull
    List<Payload> getPayloads();

    @NonNull
    List<String> getKeys();
}
