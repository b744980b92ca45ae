// Stand-in for the HTTP client under its shrunk name, handing on to OkHttp (com.squareup.okhttp3:okhttp):
// only the members NetworkClient calls.
package i;

import okhttp3.RequestBody;

/** A request body. */
public final class d0 {
    public final RequestBody body;

    public d0(RequestBody body) {
        this.body = body;
    }

    public static d0 create(w mediaType, String content) {
        return new d0(RequestBody.create(content, mediaType == null ? null : mediaType.mediaType));
    }
}
