// Stand-in for the HTTP client under its shrunk name, handing on to OkHttp (com.squareup.okhttp3:okhttp):
// only the members NetworkClient calls.
package i;

import okhttp3.Request;

/** A request. */
public final class a0 {
    public final Request request;

    public a0(Request request) {
        this.request = request;
    }

    /** The request's builder. */
    public static class a {
        public final Request.Builder builder = new Request.Builder();

        /** Sets the URL. */
        public a f(String url) {
            builder.url(url);
            return this;
        }

        /** Sets the method and its body. */
        public a d(String method, d0 body) {
            builder.method(method, body == null ? null : body.body);
            return this;
        }

        /** Builds the request. */
        public a0 b() {
            return new a0(builder.build());
        }
    }
}
