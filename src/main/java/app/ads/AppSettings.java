/*
 * Static accessors for app settings: each method fetches the SettingsStore singleton and reads one
 * typed value under a key that ConfigStrings supplies, passing a fallback for when the key is
 * absent. Fallbacks are either literals written here or strings from ConfigStrings, and some of
 * those strings are joined from several parts. Nothing is cached, so every call reads the store
 * afresh and a stored change shows on the next call. The flag getters differ in their fallback, so
 * an empty store does not turn every flag off.
 */
package app.ads;

import app.game.ConfigStrings;

public class AppSettings {

    public static int getRetryCount() {
        // The integer fallback comes from ConfigStrings rather than a literal, unlike
        // getThreshold, getLimit and the other int getters below.
        return SettingsStore.getInstance().getInt(ConfigStrings.retryCountKey(), ConfigStrings.retryCountDefault());
    }
    public static String getLabel() {
        // A missing label yields the empty string; user id, promo code, account name and cached
        // token use the same empty fallback.
        return SettingsStore.getInstance().getString(ConfigStrings.labelKey(), "");
    }
    public static boolean isEnabled() {
        // Most toggles, this one included, fall back to true, while optional flag, debug mode,
        // premium, trial and first run fall back to false.
        return SettingsStore.getInstance().getBoolean(ConfigStrings.enabledKey(), true);
    }
    public static String getTitle() {
        return SettingsStore.getInstance().getString(ConfigStrings.titleKey(), ConfigStrings.titleDefault());
    }
    public static String getBuildInfo() {
        // The fallback is eight ConfigStrings parts concatenated in order with no separator; Java
        // evaluates the argument before the lookup, so it is built on every call even when a value
        // is stored.
        return SettingsStore.getInstance().getString(ConfigStrings.buildInfoKey(), ConfigStrings.buildInfoPart1()+ConfigStrings.buildInfoPart2()+ConfigStrings.buildInfoPart3()+ConfigStrings.buildInfoPart4()+ConfigStrings.buildInfoPart5()+ConfigStrings.buildInfoPart6()+ConfigStrings.buildInfoPart7()+ConfigStrings.buildInfoPart8());
    }
    public static Boolean getOptionalFlag() {
        // Returns the boxed Boolean type, unlike the other flag getters, but reads through the
        // same getBoolean call with a false fallback.
        return SettingsStore.getInstance().getBoolean(ConfigStrings.optionalFlagKey(), false);
    }
    public static boolean isAutoStart() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.autoStartKey(), true);
    }
    public static int getThreshold() {
        // With no stored value this gives 50, getLimit gives 6, getColumnCount gives 2 and
        // getMaxHistory gives 10.
        return SettingsStore.getInstance().getInt(ConfigStrings.thresholdKey(), 50);
    }
    public static boolean isSoundOn() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.soundOnKey(), true);
    }
    public static boolean isDebugMode() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.debugModeKey(), false);
    }
    public static int getLimit() {
        return SettingsStore.getInstance().getInt(ConfigStrings.limitKey(), 6);
    }
    public static boolean isPremium() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.premiumKey(), false);
    }
    public static String getServerUrl() {
        return SettingsStore.getInstance().getString(ConfigStrings.serverUrlKey(), ConfigStrings.serverUrlDefault());
    }
    public static String getUserId() {
        return SettingsStore.getInstance().getString(ConfigStrings.userIdKey(), "");
    }
    public static String getRegion() {
        return SettingsStore.getInstance().getString(ConfigStrings.regionKey(), ConfigStrings.regionDefault());
    }
    public static boolean isTrial() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.trialKey(), false);
    }
    public static boolean isNotifyEnabled() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.notifyEnabledKey(), true);
    }
    public static int getColumnCount() {
        return SettingsStore.getInstance().getInt(ConfigStrings.columnCountKey(), 2);
    }
    public static boolean isShowHints() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.showHintsKey(), true);
    }
    public static boolean isAdsEnabled() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.adsEnabledKey(), true);
    }
    public static String getSeparator() {
        // The separator falls back to a single hyphen, the only non-empty literal string fallback
        // in this class.
        return SettingsStore.getInstance().getString(ConfigStrings.separatorKey(), "-");
    }
    public static boolean isRatingEnabled() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.ratingEnabledKey(), true);
    }
    public static String getPromoCode() {
        return SettingsStore.getInstance().getString(ConfigStrings.promoCodeKey(), "");
    }
    public static String getAccountName() {
        return SettingsStore.getInstance().getString(ConfigStrings.accountNameKey(), "");
    }
    public static String getShareMessage() {
        // When no share message is stored, the fallback is built from three parts; the privacy
        // text below joins nine parts and the legal notice joins eight.
        return SettingsStore.getInstance().getString(ConfigStrings.shareMessageKey(), ConfigStrings.shareMessagePart1()+ConfigStrings.shareMessagePart2()+ConfigStrings.shareMessagePart3());
    }
    public static boolean isFirstRun() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.firstRunKey(), false);
    }
    public static String getStoreUrl() {
        return SettingsStore.getInstance().getString(ConfigStrings.storeUrlKey(), ConfigStrings.storeUrlDefault());
    }
    public static String getPrivacyText() {
        return SettingsStore.getInstance().getString(ConfigStrings.privacyTextKey(), ConfigStrings.privacyTextPart1()+ConfigStrings.privacyTextPart2()+ConfigStrings.privacyTextPart3()+ConfigStrings.privacyTextPart4()+ConfigStrings.privacyTextPart5()+ConfigStrings.privacyTextPart6()+ConfigStrings.privacyTextPart7()+ConfigStrings.privacyTextPart8()+ConfigStrings.privacyTextPart9());
    }
    public static String getFontName() {
        return SettingsStore.getInstance().getString(ConfigStrings.fontNameKey(), ConfigStrings.fontNameDefault());
    }
    public static boolean isVibrateOn() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.vibrateOnKey(), true);
    }
    public static String getCachedToken() {
        return SettingsStore.getInstance().getString(ConfigStrings.cachedTokenKey(), "");
    }
    public static long getTimeoutSeconds() {
        // The only long setting: it is read with getLong and falls back to 600L.
        return SettingsStore.getInstance().getLong(ConfigStrings.timeoutSecondsKey(), 600L);
    }
    public static boolean isLoggingEnabled() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.loggingEnabledKey(), true);
    }
    public static int getMaxHistory() {
        return SettingsStore.getInstance().getInt(ConfigStrings.maxHistoryKey(), 10);
    }
    public static String getLegalNotice() {
        return SettingsStore.getInstance().getString(ConfigStrings.legalNoticeKey(), ConfigStrings.legalNoticePart1()+ConfigStrings.legalNoticePart2()+ConfigStrings.legalNoticePart3()+ConfigStrings.legalNoticePart4()+ConfigStrings.legalNoticePart5()+ConfigStrings.legalNoticePart6()+ConfigStrings.legalNoticePart7()+ConfigStrings.legalNoticePart8());
    }
    public static boolean isOfflineMode() {
        return SettingsStore.getInstance().getBoolean(ConfigStrings.offlineModeKey(), true);
    }
}
