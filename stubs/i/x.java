// Stand-in for the HTTP client under its shrunk name, handing on to OkHttp (com.squareup.okhttp3:okhttp):
// only the members NetworkClient calls.
package i;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/** The client. */
public class x {
    public final OkHttpClient client;

    public x(a builder) {
        if (builder.r_2 != null) {
            ConnectionSpec[] specs = new ConnectionSpec[builder.r_2.size()];
            for (int index = 0; index < specs.length; index++) {
                specs[index] = builder.r_2.get(index).spec;
            }
            builder.builder.connectionSpecs(java.util.Arrays.asList(specs));
        }
        client = builder.builder.build();
    }

    /** A new call for the request. */
    public e_2 b(a0 request) {
        return new z(client.newCall(request.request));
    }

    /** The client's builder: two timeouts and the allowed connection specs. */
    public static class a {
        public final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        public List<k> r_2;

        public a a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public a b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }
    }
}
