package app.tracking.tracker.payload.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.json.wrapper.JsonArrayLike;
import app.task.crash.TaskHost;
import app.core.util.json.value.helper.JsonValues;

/**
 * Payloads waiting to be sent, kept in the preferences of the queue's name; a full queue refuses
 * new payloads.
 */
public final class EventQueue {
    public final SharedPreferences prefs;
    public final int limit;

    public EventQueue(Context context, TaskHost taskHost, String name, int limit) {
        this.prefs = context.getSharedPreferences(name, 0);
        this.limit = limit;
    }

    /**
     * Synchronized because add reads, changes and rewrites the whole stored array. Two adds at
     * once on this instance would otherwise read the same array, and the second write would drop
     * the first payload.
     */
    public synchronized boolean add(PayloadApi payload) {
        JsonArrayLike payloads = JsonValues.asJsonArray(prefs.getString("payloads", null), true);
        // The check comes before adding, so the stored array never grows past limit. A limit of
        // zero or less refuses every payload.
        if (payloads.length() >= limit) {
            return false;
        }
        payloads.addString(payload.toJson().toString(), true);
        prefs.edit().putString("payloads", payloads.toString()).apply();
        return true;
    }
}
