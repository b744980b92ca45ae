/*
 * Static helpers that share no state; each call works only on its arguments and the context it is
 * given.
 */
package common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import app.json.wrapper.JsonArrayLike;
import app.json.wrapper.JsonArrayWrapper;

public final class Utils {

    private Utils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // Checks the calling process and this app, so the check also passes when only this app
        // holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // A copy, so the caller can iterate it while the original changes
    public static <T> ArrayList<T> toArrayList(List<T> list) {
        return new ArrayList<>(list);
    }

    public static JsonArrayLike toJsonArray(String[] values) {
        JsonArrayLike array = JsonArrayWrapper.empty();
        for (String value : values) {
            array.addString(value, true);
        }
        return array;
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            // Null, non-numeric or out-of-range text returns the default; e.g. "42" gives 42,
            // while "4.2" gives the default.
            return Integer.parseInt(text);
        } catch (NumberFormatException ignore) {
            return defaultValue;
        }
    }
}
