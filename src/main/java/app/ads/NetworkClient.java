/*
 * Shared OkHttp wrapper for asynchronous GET and POST requests that report results through
 * ResponseCallback. Before each request, updateClient picks one of two client setups by whether
 * the URL starts with urlPrefix. The shared client and the useDefaultSpecs flag are therefore
 * mutable state that can change on any call. Callbacks run on OkHttp dispatcher threads, so
 * callers that touch views must post back to the Android main thread.
 */
package app.ads;

import chhfwioojil.yatwqeixojq.nciiojqjcoma.FqnTributary4poxjtErZqaD;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkClient {
    public static volatile NetworkClient instance; // Use volatile for thread safety
    /**
     * True while client uses the plain default setup; false while it is the TLS-spec client from
     * buildTlsClient.
     */
    public boolean useDefaultSpecs = true;
    public OkHttpClient client;
    public static final String urlPrefix = FqnTributary4poxjtErZqaD.vN17a499323();
    public static final String mediaType = FqnTributary4poxjtErZqaD.cg1f72023dd();

    public NetworkClient() {
        // Initialize with default connection parameters
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Sets 20-second connect and read timeouts. updateClient and buildTlsClient repeat the
        // same values, so a change must be made in all three places.
        builder.connectTimeout(20000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(20000L, TimeUnit.MILLISECONDS);
        this.client = builder.build();
    }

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
        // Rebuilds only on a transition. For URLs A and B that start with urlPrefix followed by C
        // that does not, the TLS client is built at A, reused at B, and replaced with a default
        // client at C. Each new client starts with an empty connection pool.
        if (url.startsWith(urlPrefix) && useDefaultSpecs) {
            useDefaultSpecs = false;
            client = buildTlsClient();
        }
        if (!url.startsWith(urlPrefix) && !useDefaultSpecs) {
            useDefaultSpecs = true;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(20000L, TimeUnit.MILLISECONDS);
            builder.readTimeout(20000L, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
    }

    /**
     * Limits connections to OkHttp's MODERN_TLS and COMPATIBLE_TLS specs. Because CLEARTEXT is not
     * in the list, plain http URLs fail when sent with this client.
     */
    public final OkHttpClient buildTlsClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(20000L, TimeUnit.MILLISECONDS);
        List<ConnectionSpec> connectionSpecs = Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS);
        builder.connectionSpecs(connectionSpecs);
        return builder.build();
    }

    /**
     * Returns immediately after queuing the request with enqueue; the callback, if non-null, fires
     * later on an OkHttp thread.
     */
    public void get(String url, final ResponseCallback callback) {
        updateClient(url);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();

        Call call = client.newCall(request);

        Callback httpCallback = new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    // Transport failures such as timeouts or DNS errors are reported as code 400
                    // with the exception message, so callers cannot tell them apart from an HTTP
                    // 400 by code alone.
                    callback.onError(400, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    // string() reads the whole body into memory and closes it; a null body becomes
                    // an empty string.
                    String responseString = responseBody != null ? responseBody.string() : "";
                    if (callback != null) {
                        callback.onSuccess(responseString);
                    }
                } else {
                    if (callback != null) {
                        // Non-2xx responses pass the status code and reason phrase; the response
                        // body is not read.
                        callback.onError(response.code(), response.message());
                    }
                }
            }
        };

        call.enqueue(httpCallback);
    }

    /**
     * Sends jsonData as the body with the content type parsed from mediaType. The callback must be
     * non-null, because every path calls it without a check.
     */
    public void post(String url, String jsonData, final ResponseCallback callback) {
        updateClient(url);

        // If mediaType does not parse, MediaType.parse returns null and OkHttp sends the UTF-8
        // body without a Content-Type header.
        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), jsonData);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();

        Call call = client.newCall(request);

        Callback httpCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(400, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    String responseString = responseBody != null ? responseBody.string() : "";
                    callback.onSuccess(responseString);
                } else {
                    callback.onError(response.code(), response.message());
                }
            }
        };

        call.enqueue(httpCallback);
    }

    /**
     * Both methods are called on OkHttp background threads, never on the thread that started the
     * request.
     */
    public interface ResponseCallback {
        void onSuccess(String response);
        void onError(int code, String message);
    }
}
