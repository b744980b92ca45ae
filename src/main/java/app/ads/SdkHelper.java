/*
 * Gives the default locale's country code, or an empty string when that locale has none.
 */
package app.ads;

import java.util.Locale;

public final class SdkHelper {

    private SdkHelper() {
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
