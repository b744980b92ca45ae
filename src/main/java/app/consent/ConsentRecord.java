/*
 * Holds one consent entry: a name, a sleep flag, raw payload JSON strings and keys, all in final
 * fields. It can turn itself into JSON, parse its payloads when asked, and compare itself with
 * another record by the content of every field.
 */
package app.consent;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import common.util.Utils;
import app.json.wrapper.JsonObjectLike;
import app.json.wrapper.JsonObjectWrapper;
import app.tracking.tracker.payload.data.Payload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@AnyThread
public final class ConsentRecord implements ConsentInfo {
    @NonNull
    public final String name;
    public final boolean sleep;
    @NonNull
    public final String[] payloads;
    @NonNull
    public final String[] keys;

    /**
     * The default record has an empty name, sleep set to false and empty arrays, so toJson gives
     * empty strings and empty arrays.
     */
    public ConsentRecord() {
        this.name = "";
        this.sleep = false;
        this.payloads = new String[0];
        this.keys = new String[0];
    }

    @Override
    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public boolean isSleep() {
        return sleep;
    }

    @Override
    @NonNull
    public JsonObjectLike toJson() {
        // Each call builds a new JSON object with the keys name, sleep, payloads and keys.
        JsonObjectLike data = JsonObjectWrapper.empty();
        data.putString("name", name);
        data.putBoolean("sleep", sleep);
        data.putArray("payloads", Utils.toJsonArray(payloads));
        data.putArray("keys", Utils.toJsonArray(keys));
        return data;
    }

    public ConsentRecord(@NonNull String name, boolean sleep, @NonNull String[] payloads, @NonNull String[] keys) {
        this.name = name;
        this.sleep = sleep;
        this.payloads = payloads;
        this.keys = keys;
    }

    @Override
    @NonNull
    public List<Payload> getPayloads() {
        // The strings are parsed again on each call, and any string that Payload.parse turns into
        // null is dropped. So three stored strings with one bad one give two payloads.
        List<Payload> payloads = new ArrayList<>();
        for (String payloadJson : this.payloads) {
            Payload payload = Payload.parse(payloadJson);
            if (payload != null) payloads.add(payload);
        }
        return payloads;
    }

    @Override
    @NonNull
    public List<String> getKeys() {
        // A new list is returned, so a caller can change it without touching the keys array.
        return new ArrayList<>(Arrays.asList(keys));
    }

    @Override
    public synchronized boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        ConsentRecord consent = (ConsentRecord) object;
        // The arrays are compared element by element, not by reference.
        return sleep == consent.sleep && name.equals(consent.name) && Arrays.equals(payloads, consent.payloads) && Arrays.equals(keys, consent.keys);
    }

    @Override
    public synchronized int hashCode() {
        // The hash comes from the JSON text, which is built again on every call.
        return toJson().toString().hashCode();
    }
}
