// Stand-in for the HTTP client under its shrunk name, handing on to OkHttp (com.squareup.okhttp3:okhttp):
// only the members NetworkClient calls.
package i;

/** A call. */
public interface e_2 {
}
