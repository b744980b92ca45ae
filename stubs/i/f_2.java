// Stand-in for the HTTP client under its shrunk name, handing on to OkHttp (com.squareup.okhttp3:okhttp):
// only the members NetworkClient calls.
package i;

import java.io.IOException;

/** A call's callback. */
public interface f_2 {
    void onFailure(e_2 call, IOException e);

    void onResponse(e_2 call, e0 response) throws IOException;
}
