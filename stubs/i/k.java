// Stand-in for the HTTP client under its shrunk name, handing on to OkHttp (com.squareup.okhttp3:okhttp):
// only the members NetworkClient calls.
package i;

import okhttp3.ConnectionSpec;

/** A connection spec. */
public final class k {
    public static final k g = new k(ConnectionSpec.MODERN_TLS);
    public static final k h_4 = new k(ConnectionSpec.COMPATIBLE_TLS);

    public final ConnectionSpec spec;

    public k(ConnectionSpec spec) {
        this.spec = spec;
    }
}
