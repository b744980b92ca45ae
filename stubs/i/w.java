// Stand-in for the HTTP client under its shrunk name, handing on to OkHttp (com.squareup.okhttp3:okhttp):
// only the members NetworkClient calls.
package i;

import okhttp3.MediaType;

/** A media type. */
public final class w {
    public static final Companion e = new Companion();

    public final MediaType mediaType;

    public w(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static final class Companion {
        /** Parses the text; null when it is no media type. */
        public w b(String text) {
            MediaType parsed = MediaType.parse(text);
            return parsed == null ? null : new w(parsed);
        }
    }
}
