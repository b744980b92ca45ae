/*
 * Turns a flat array of alternating keys and values into a map, then logs it at once through
 * EventTrackTask on the calling thread.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * An event whose arguments come as key, value pairs.
 */
public final class EventPairsTask implements Runnable {
    public final String[] args;
    public final String eventName;

    public EventPairsTask(String[] args, String eventName) {
        this.args = args;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        Map<String, String> pairs = new HashMap<>();
        // The i + 1 < length test drops a trailing unpaired key, and a repeated key keeps its last
        // value; for example {a,1,a,2,b} gives {a=2}.
        for (int i = 0; i + 1 < args.length; i += 2) {
            pairs.put(args[i], args[i + 1]);
        }
        new EventTrackTask(pairs, eventName).run();
    }
}
