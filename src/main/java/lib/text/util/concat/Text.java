/*
 * Joins the parts' string forms in order through one StringBuilder; a null part appears as the
 * text null.
 */
package lib.text.util.concat;

public final class Text {

    private Text() {
    }

    /** The parts' text joined in order. */
    public static String format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
