// Stand-in for the HTTP client under its shrunk name, handing on to OkHttp (com.squareup.okhttp3:okhttp):
// only the members NetworkClient calls.
package i.i0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The client's internal helpers. */
public final class c_2 {
    /** An unmodifiable copy of the list. */
    public static <T> List<T> w(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
