/*
 * Holds a mutable list of triggers, each pairing a content URI with whether changes under its
 * descendants also count.
 */
package app.work;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The content URIs whose changes trigger work.
 */
public final class ContentUriTriggers {
    /**
     * Starts empty; callers add to it directly.
     */
    public final List<Trigger> mTriggers = new ArrayList<>();

    public static final class Trigger {
        public final Uri uri;
        public final boolean isTriggeredForDescendants;

        public Trigger(Uri uri, boolean isTriggeredForDescendants) {
            this.uri = uri;
            this.isTriggeredForDescendants = isTriggeredForDescendants;
        }
    }
}
