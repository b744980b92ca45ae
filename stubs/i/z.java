// Stand-in for the HTTP client under its shrunk name, handing on to OkHttp (com.squareup.okhttp3:okhttp):
// only the members NetworkClient calls.
package i;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The call the client makes. */
public final class z implements e_2 {
    public final Call call;

    public z(Call call) {
        this.call = call;
    }

    /** Runs the call in the background and answers the callback on the client's thread. */
    public void a(final f_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                callback.onFailure(z.this, e);
            }

            @Override
            public void onResponse(Call answered, Response response) throws IOException {
                try (Response closing = response) {
                    callback.onResponse(z.this, new e0(closing));
                }
            }
        });
    }
}
