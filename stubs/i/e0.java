// Stand-in for the HTTP client under its shrunk name, handing on to OkHttp (com.squareup.okhttp3:okhttp):
// only the members NetworkClient calls.
package i;

import okhttp3.Response;

/** A response: its body, code and message. */
public final class e0 {
    public final Response response;
    public final f0 y;
    public final int v;
    public final String u;

    public e0(Response response) {
        this.response = response;
        this.y = response.body() == null ? null : new f0(response.body());
        this.v = response.code();
        this.u = response.message();
    }

    /** Whether the code is 2xx. */
    public boolean n() {
        return response.isSuccessful();
    }
}
