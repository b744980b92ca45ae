/*
 * Holds 46 static getters with no state and no instances. No two share a name, so no two return
 * equal strings, and callers can use them as distinct map keys or compare them with equals. Each
 * result is an interned literal, so repeated calls return the same String object.
 */
package strings.encoded.keys;

/**
 * The ad events' hidden strings: each method gives an opaque placeholder (its own name) in place
 * of the text.
 */
public final class AdKeys {

    /**
     * Private and empty, so the class is only ever used through its static methods.
     */
    private AdKeys() {
    }

    /**
     * The returned literal is fixed in the source and does not follow the method name, so renaming
     * a getter keeps its value.
     */
    public static String adEnabledEvent() {
        return "adEnabledEvent";
    }

    public static String adEnabledKey() {
        return "adEnabledKey";
    }

    public static String adLoadEvent() {
        return "adLoadEvent";
    }

    public static String adShowEvent() {
        return "adShowEvent";
    }

    public static String adTypeKey() {
        return "adTypeKey";
    }

    public static String attributionEvent() {
        return "attributionEvent";
    }

    public static String campaignKey() {
        return "campaignKey";
    }

    public static String contentKey() {
        return "contentKey";
    }

    public static String countryKey() {
        return "countryKey";
    }

    /**
     * defaultPrecision returns a string like the others, not a number.
     */
    public static String defaultPrecision() {
        return "defaultPrecision";
    }

    public static String failureValue() {
        return "failureValue";
    }

    /**
     * falseValue and trueValue return two different strings, not booleans; Boolean.parseBoolean
     * reads both as false.
     */
    public static String falseValue() {
        return "falseValue";
    }

    public static String flagEvent() {
        return "flagEvent";
    }

    public static String idKey() {
        return "idKey";
    }

    public static String ignoredCampaign() {
        return "ignoredCampaign";
    }

    public static String intervalKey() {
        return "intervalKey";
    }

    public static String launchEvent() {
        return "launchEvent";
    }

    public static String launchStatusFlagKey() {
        return "launchStatusFlagKey";
    }

    public static String launchStatusKey() {
        return "launchStatusKey";
    }

    public static String matchCodeKey() {
        return "matchCodeKey";
    }

    public static String mediumKey() {
        return "mediumKey";
    }

    public static String networkNameKey() {
        return "networkNameKey";
    }

    /**
     * The Prefix getters return whole literals with no separator; for example
     * Text.format(networkNamePrefix(), 7) gives networkNamePrefix7.
     */
    public static String networkNamePrefix() {
        return "networkNamePrefix";
    }

    /**
     * zeroLabel, oneLabel, twoLabel and threeLabel return words, not digits, so Utils.parseInt on
     * any of them gives its default.
     */
    public static String oneLabel() {
        return "oneLabel";
    }

    public static String placementKey() {
        return "placementKey";
    }

    public static String placementPrefix() {
        return "placementPrefix";
    }

    public static String postAsyncFlagKey() {
        return "postAsyncFlagKey";
    }

    public static String precisionKey() {
        return "precisionKey";
    }

    public static String precisionPrefix() {
        return "precisionPrefix";
    }

    public static String referrerKey() {
        return "referrerKey";
    }

    public static String revenueKey() {
        return "revenueKey";
    }

    public static String revenuePrefix() {
        return "revenuePrefix";
    }

    public static String sourceKey() {
        return "sourceKey";
    }

    public static String splitCountKey() {
        return "splitCountKey";
    }

    public static String splitKeyPrefix() {
        return "splitKeyPrefix";
    }

    public static String splitLogsEvent() {
        return "splitLogsEvent";
    }

    public static String splitLogsFlagKey() {
        return "splitLogsFlagKey";
    }

    public static String splitSizeKey() {
        return "splitSizeKey";
    }

    public static String successValue() {
        return "successValue";
    }

    public static String summaryKey() {
        return "summaryKey";
    }

    public static String termKey() {
        return "termKey";
    }

    public static String threeLabel() {
        return "threeLabel";
    }

    public static String trueValue() {
        return "trueValue";
    }

    public static String twoLabel() {
        return "twoLabel";
    }

    public static String userIdKey() {
        return "userIdKey";
    }

    public static String zeroLabel() {
        return "zeroLabel";
    }
}
