// Stand-in for the HTTP client under its shrunk name, handing on to OkHttp (com.squareup.okhttp3:okhttp):
// only the members NetworkClient calls.
package i;

import java.io.IOException;

import okhttp3.ResponseBody;

/** A response body. */
public final class f0 {
    public final ResponseBody body;

    public f0(ResponseBody body) {
        this.body = body;
    }

    public String string() throws IOException {
        return body.string();
    }
}
