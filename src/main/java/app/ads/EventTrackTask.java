package app.ads;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Writes an event and its arguments to the app's event log.
 */
public final class EventTrackTask implements Runnable {
    public static final String TAG = "Events";

    public final Map<String, String> args;
    public final String eventName;

    public EventTrackTask(Map<String, String> args, String eventName) {
        this.args = args;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        // Copied into a TreeMap so arguments log in key order. A null key makes the copy throw.
        Log.i(TAG, eventName + " " + new TreeMap<>(args));
    }
}
