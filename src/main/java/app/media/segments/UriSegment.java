/*
 * A segment made from a timestamp string and a URI array, which it returns as stored.
 */
package app.media.segments;

import android.net.Uri;

import androidx.annotation.NonNull;

import common.util.Utils;

public final class UriSegment implements Segment {
    @NonNull
    public final String timestamp;
    @NonNull
    public final Uri[] uris;

    public UriSegment(@NonNull String timestamp, @NonNull Uri[] uris) {
        this.timestamp = timestamp;
        this.uris = uris;
    }

    @Override
    public int getStartTime() {
        // The timestamp is parsed again on every call and not cached.
        return Utils.parseInt(timestamp, 0);
    }

    @Override
    @NonNull
    public Uri[] getUris() {
        return uris;
    }
}
