/*
 * A media segment with an integer start time and its URIs.
 */
package app.media.segments;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface Segment {
    int getStartTime();

    @NonNull
    Uri[] getUris();
}
