package app.media.segments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SegmentIndex {
    @NonNull
    public final Segment[] segments;

    public SegmentIndex() {
        this.segments = new Segment[0];
    }

    // Returns the last segment whose start time is at or below the given time.
    @Nullable
    public Segment findSegment(int timeMillis) {
        // Scans from the end, so segments must be ordered by ascending start time for the last
        // match to be the right one; an empty array or a time before the first start yields null.
        for (int i = segments.length - 1; i >= 0; i--) {
            Segment segment = segments[i];
            if (timeMillis >= segment.getStartTime()) return segment;
        }
        return null;
    }

    public SegmentIndex(@NonNull String baseWebUri, @NonNull Segment[] segments) {
        // The array is kept as given, not copied, and the base URI is not stored.
        this.segments = segments;
    }
}
