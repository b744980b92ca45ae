package app.ads;

import chhfwioojil.yatwqeixojq.nciiojqjcoma.FqnTributary4poxjtErZqaD;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NetworkClient {
    /**
     * The field is volatile so the double-checked locking in getInstance never hands out a partly
     * built client.
     */
    public static volatile NetworkClient instance; // Use volatile for thread safety
    public boolean useDefaultSpecs = true;
    public i.x client;
    /**
     * Which client is used depends on whether a URL starts with this prefix.
     */
    public static final String urlPrefix = FqnTributary4poxjtErZqaD.vN17a499323();
    public static final String mediaType = FqnTributary4poxjtErZqaD.cg1f72023dd();

    public NetworkClient() {
        // Initialize with default connection parameters
        i.x.a builder = new i.x.a();
        // Both timeouts are 20000 ms, which is 20 seconds; the reset in updateClient and
        // buildTlsClient repeat the same values.
        builder.a(20000L, TimeUnit.MILLISECONDS);
        builder.b(20000L, TimeUnit.MILLISECONDS);
        this.client = new i.x(builder);
    }

    /**
     * This is double-checked locking, so only the first caller pays for the lock.
     */
    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }

    // Swaps the client when the URL moves into or out of the urlPrefix range.
    public final void updateClient(String url) {
        // A URL with the prefix replaces the client with the restricted-spec one only once;
        // repeated matching URLs keep the current client.
        if (url.startsWith(urlPrefix) && useDefaultSpecs) {
            useDefaultSpecs = false;
            client = buildTlsClient();
        }
        // A URL without the prefix goes back to a default client only when the restricted one is
        // active, so alternating URLs rebuild a client on every switch.
        if (!url.startsWith(urlPrefix) && !useDefaultSpecs) {
            useDefaultSpecs = true;
            i.x.a builder = new i.x.a();
            builder.a(20000L, TimeUnit.MILLISECONDS);
            builder.b(20000L, TimeUnit.MILLISECONDS);
            client = new i.x(builder);
        }
    }

    public final i.x buildTlsClient() {
        i.x.a builder = new i.x.a();
        builder.a(20000L, TimeUnit.MILLISECONDS);
        builder.b(20000L, TimeUnit.MILLISECONDS);
        // Only these two connection specs are allowed for URLs that match the prefix.
        List<i.k> connectionSpecs = Arrays.asList(i.k.g, i.k.h_4);
        builder.r_2 = i.i0.c_2.w(connectionSpecs);
        return new i.x(builder);
    }

    /**
     * The request runs asynchronously and the callback fires on the HTTP library's thread, not the
     * caller's.
     */
    public void get(String url, final ResponseCallback callback) {
        updateClient(url);

        i.a0.a requestBuilder = new i.a0.a();
        requestBuilder.f(url);
        i.a0 request = requestBuilder.b();

        i.e_2 call = client.b(request);

        i.f_2 callback1 = new i.f_2() {

            @Override
            public void onFailure(i.e_2 call, IOException e) {
                if (callback != null) {
                    // Transport failures are reported with code 400 even though no HTTP response
                    // exists; a null callback is skipped.
                    callback.onError(400, e.getMessage());
                }
            }

            @Override
            public void onResponse(i.e_2 call, i.e0 response) throws IOException {
                if (response.n()) {
                    i.f0 responseBody = response.y;
                    // A missing body is reported as an empty string, not null.
                    String responseString = responseBody != null ? responseBody.string() : "";
                    if (callback != null) {
                        callback.onSuccess(responseString);
                    }
                } else {
                    if (callback != null) {
                        // Non-success responses pass on the HTTP status code and its message.
                        callback.onError(response.v, response.u);
                    }
                }
            }
        };

        ((i.z) call).a(callback1);
    }

    /**
     * Unlike get, this method requires a non-null callback, or the callback thread throws.
     */
    public void post(String url, String jsonData, final ResponseCallback callback) {
        updateClient(url);

        // The body is sent with the media type in mediaType.
        i.d0 requestBody = i.d0.create(i.w.e.b(mediaType), jsonData);
        i.a0.a requestBuilder = new i.a0.a();
        requestBuilder.f(url);
        requestBuilder.d("POST", requestBody);
        i.a0 request = requestBuilder.b();

        i.e_2 call = client.b(request);

        i.f_2 callback1 = new i.f_2() {
            @Override
            public void onFailure(i.e_2 call, IOException e) {
                callback.onError(400, e.getMessage());
            }

            @Override
            public void onResponse(i.e_2 call, i.e0 response) throws IOException {
                if (response.n()) {
                    i.f0 responseBody = response.y;
                    String responseString = responseBody != null ? responseBody.string() : "";
                    callback.onSuccess(responseString);
                } else {
                    callback.onError(response.v, response.u);
                }
            }
        };

        ((i.z) call).a(callback1);
    }

    public interface ResponseCallback {
        void onSuccess(String response);
        void onError(int code, String message);
    }
}
