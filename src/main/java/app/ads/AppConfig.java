/*
 * Holds the constants shared by the preference provider, RemotePreferences and the ad and
 * attribution code. These are the preference file names, the Bundle keys and method names of the
 * provider's call protocol, and the keys under which attribution, revenue and ad unit values are
 * stored.
 */
package app.ads;

public final class AppConfig {

    private AppConfig() {
    }

    /**
     * How an attribution report ended.
     */
    public enum AdType {
        SUCCESS,
        FAILURE
    }

    /**
     * Preference names and keys, and the names of the preference provider's calls.
     */
    public static final class CallKeys {
        /**
         * SettingsStore reads booleans and longs from the file with this name.
         */
        public static final String DEFAULT_PREFS_NAME = "app_prefs";
        /**
         * AdStats reads the referrer and the user id from this file.
         */
        public static final String PREFS_NAME = "attribution_prefs";
        public static final String PREFS_NAME_ALT = "launch_prefs";

        /**
         * These four are Bundle keys inside a provider call: the preference file name, the
         * preference key, the value a put writes, and the fallback a get uses. A get's reply is
         * keyed by the preference key itself, not by any of these.
         */
        public static final String KEY_NAME = "name";
        public static final String KEY_KEY = "key";
        public static final String KEY_VALUE = "value";
        public static final String KEY_DEFAULT = "default";

        /**
         * The provider switches on these names. Any other method name makes its call() return null
         * and change nothing.
         */
        public static final String METHOD_PUT_INT = "putInt";
        public static final String METHOD_GET_INT = "getInt";
        public static final String METHOD_PUT_STRING = "putString";
        public static final String METHOD_GET_STRING = "getString";
        public static final String METHOD_PUT_LONG = "putLong";
        public static final String METHOD_GET_LONG = "getLong";
        public static final String METHOD_PUT_BOOLEAN = "putBoolean";
        public static final String METHOD_GET_BOOLEAN = "getBoolean";
        public static final String METHOD_PUT_FLOAT = "putFloat";
        public static final String METHOD_GET_FLOAT = "getFloat";

        public static final String LAST_TIME_KEY = "last_attribution_time";
        public static final String UTM_CAMPAIGN = "utm_campaign";
        public static final String UTM_SOURCE = "utm_source";
        public static final String UTM_MEDIUM = "utm_medium";
        public static final String UTM_TERM = "utm_term";
        public static final String UTM_CONTENT = "utm_content";
        public static final String UTM_ID = "utm_id";
        public static final String LAUNCH_FLAG_KEY = "app_launched";

        public static final String LAST_REWARD_REVENUE = "last_reward_revenue";
        public static final String FIRST_REWARD_REVENUE = "first_reward_revenue";
        public static final String REWARD_COUNT = "reward_count";
        public static final String LAST_INTERSTITIAL_REVENUE = "last_interstitial_revenue";
        public static final String FIRST_INTERSTITIAL_REVENUE = "first_interstitial_revenue";
        public static final String INTERSTITIAL_COUNT = "interstitial_count";

        public static final String REFERRER = "install_referrer";
        public static final String USER_ID = "user_id";
        /**
         * These keys in the settings hold the MAX ad unit ids. MaxAdManager falls back to an empty
         * id when one is missing.
         */
        public static final String MAX_REWARDED_AD_UNIT = "max_rewarded_ad_unit";
        public static final String MAX_INTERSTITIAL_AD_UNIT = "max_interstitial_ad_unit";

        private CallKeys() {
        }
    }
}
