/*
 * Supplies configuration strings through static methods with no arguments, so callers fetch keys,
 * defaults and text parts by method call rather than by field. Every method that returns a String
 * returns its own method name as literal text. retryCountDefault is the only method that returns
 * an int. Several groups pair a Key method with numbered Part methods, for build info, the legal
 * notice, the privacy text and the share message. Nothing here joins the parts or links a group
 * together beyond the method names.
 */
package app.game;

/**
 * The code's hidden strings: each method gives an opaque placeholder (its own name) in place of
 * the text; a value read as a number is a number.
 */
public final class ConfigStrings {

    private ConfigStrings() {
    }

    /**
     * Each string is distinct, because it equals its own method name, so no two keys here can
     * collide when used in the same preferences file.
     */
    public static String accountNameKey() {
        return "accountNameKey";
    }

    public static String adsEnabledKey() {
        return "adsEnabledKey";
    }

    public static String autoStartKey() {
        return "autoStartKey";
    }

    /**
     * buildInfoKey is followed by eight numbered parts, Part1 to Part8, each an independent call.
     */
    public static String buildInfoKey() {
        return "buildInfoKey";
    }

    public static String buildInfoPart1() {
        return "buildInfoPart1";
    }

    public static String buildInfoPart2() {
        return "buildInfoPart2";
    }

    public static String buildInfoPart3() {
        return "buildInfoPart3";
    }

    public static String buildInfoPart4() {
        return "buildInfoPart4";
    }

    public static String buildInfoPart5() {
        return "buildInfoPart5";
    }

    public static String buildInfoPart6() {
        return "buildInfoPart6";
    }

    public static String buildInfoPart7() {
        return "buildInfoPart7";
    }

    public static String buildInfoPart8() {
        return "buildInfoPart8";
    }

    public static String cachedTokenKey() {
        return "cachedTokenKey";
    }

    public static String columnCountKey() {
        return "columnCountKey";
    }

    public static String debugModeKey() {
        return "debugModeKey";
    }

    public static String enabledKey() {
        return "enabledKey";
    }

    public static String firstRunKey() {
        return "firstRunKey";
    }

    /**
     * The default methods return literal text just as the key methods do, so a caller that falls
     * back to one gets the method's name.
     */
    public static String fontNameDefault() {
        return "fontNameDefault";
    }

    public static String fontNameKey() {
        return "fontNameKey";
    }

    public static String labelKey() {
        return "labelKey";
    }

    /**
     * The legal notice group has a key and eight numbered parts.
     */
    public static String legalNoticeKey() {
        return "legalNoticeKey";
    }

    public static String legalNoticePart1() {
        return "legalNoticePart1";
    }

    public static String legalNoticePart2() {
        return "legalNoticePart2";
    }

    public static String legalNoticePart3() {
        return "legalNoticePart3";
    }

    public static String legalNoticePart4() {
        return "legalNoticePart4";
    }

    public static String legalNoticePart5() {
        return "legalNoticePart5";
    }

    public static String legalNoticePart6() {
        return "legalNoticePart6";
    }

    public static String legalNoticePart7() {
        return "legalNoticePart7";
    }

    public static String legalNoticePart8() {
        return "legalNoticePart8";
    }

    public static String limitKey() {
        return "limitKey";
    }

    public static String loggingEnabledKey() {
        return "loggingEnabledKey";
    }

    public static String maxHistoryKey() {
        return "maxHistoryKey";
    }

    public static String notifyEnabledKey() {
        return "notifyEnabledKey";
    }

    public static String offlineModeKey() {
        return "offlineModeKey";
    }

    public static String optionalFlagKey() {
        return "optionalFlagKey";
    }

    public static String premiumKey() {
        return "premiumKey";
    }

    /**
     * The privacy text group has a key and nine numbered parts, one more than the build info and
     * legal notice groups.
     */
    public static String privacyTextKey() {
        return "privacyTextKey";
    }

    public static String privacyTextPart1() {
        return "privacyTextPart1";
    }

    public static String privacyTextPart2() {
        return "privacyTextPart2";
    }

    public static String privacyTextPart3() {
        return "privacyTextPart3";
    }

    public static String privacyTextPart4() {
        return "privacyTextPart4";
    }

    public static String privacyTextPart5() {
        return "privacyTextPart5";
    }

    public static String privacyTextPart6() {
        return "privacyTextPart6";
    }

    public static String privacyTextPart7() {
        return "privacyTextPart7";
    }

    public static String privacyTextPart8() {
        return "privacyTextPart8";
    }

    public static String privacyTextPart9() {
        return "privacyTextPart9";
    }

    public static String promoCodeKey() {
        return "promoCodeKey";
    }

    public static String ratingEnabledKey() {
        return "ratingEnabledKey";
    }

    /**
     * The region, server URL, store URL and title settings each have a Default method beside their
     * Key method.
     */
    public static String regionDefault() {
        return "regionDefault";
    }

    public static String regionKey() {
        return "regionKey";
    }

    /**
     * This is the only numeric value here; it is a plain int and needs no parsing from text.
     */
    public static int retryCountDefault() {
        return 3;
    }

    /**
     * This is the key paired with retryCountDefault: the key is a String, while its default is an
     * int.
     */
    public static String retryCountKey() {
        return "retryCountKey";
    }

    public static String separatorKey() {
        return "separatorKey";
    }

    public static String serverUrlDefault() {
        return "serverUrlDefault";
    }

    public static String serverUrlKey() {
        return "serverUrlKey";
    }

    /**
     * The share message group has a key and three numbered parts.
     */
    public static String shareMessageKey() {
        return "shareMessageKey";
    }

    public static String shareMessagePart1() {
        return "shareMessagePart1";
    }

    public static String shareMessagePart2() {
        return "shareMessagePart2";
    }

    public static String shareMessagePart3() {
        return "shareMessagePart3";
    }

    public static String showHintsKey() {
        return "showHintsKey";
    }

    public static String soundOnKey() {
        return "soundOnKey";
    }

    public static String storeUrlDefault() {
        return "storeUrlDefault";
    }

    public static String storeUrlKey() {
        return "storeUrlKey";
    }

    public static String thresholdKey() {
        return "thresholdKey";
    }

    public static String timeoutSecondsKey() {
        return "timeoutSecondsKey";
    }

    public static String titleDefault() {
        return "titleDefault";
    }

    public static String titleKey() {
        return "titleKey";
    }

    public static String trialKey() {
        return "trialKey";
    }

    public static String userIdKey() {
        return "userIdKey";
    }

    /**
     * This is the last key method, and like the others it returns its own name.
     */
    public static String vibrateOnKey() {
        return "vibrateOnKey";
    }
}
