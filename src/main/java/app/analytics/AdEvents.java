/*
 * Builds string maps for attribution, launch, referrer-chunk and ad-revenue events and hands them
 * to postEventMap. postEventMap either posts an EventTrackTask to ThreadUtils.handler or runs it
 * at once, depending on a SettingsStore flag. The attribution and revenue reporters do nothing
 * unless AppSettings.isFirstRun() is true, and reportAttributionIfDue throttles attribution with a
 * timestamp kept in AppPrefs. The class also maps work enums to and from ints and offers list
 * helpers and a content-URI trigger reader. Its trace check caches a reflected method and tag in
 * two static fields that persist between calls.
 */
package app.analytics;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.Property;

import strings.encoded.keys.AdKeys;

import com.anythink.core.api.ATAdInfo;
import com.applovin.mediation.MaxAd;

import app.work.BackoffPolicy;
import app.work.ContentUriTriggers;
import app.work.NetworkType;
import app.work.OutOfQuotaPolicy;
import app.work.State;

import app.ads.AdStats;
import app.ads.AppConfig;
import app.ads.AppPrefs;
import app.ads.AppSettings;
import app.ads.EventPairsTask;
import app.ads.EventTrackTask;
import app.ads.LaunchHelper;
import app.ads.SettingsStore;
import app.ads.RuleChecker;
import app.ads.SdkHelper;
import app.ads.ThreadUtils;

import lib.text.util.concat.Text;
import lib.ids.core.IdGenerator;
import lib.ids.core.internal.async.Deferred;
import lib.ids.core.internal.async.ResolvedDeferred;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AdEvents {
    /**
     * Stays null until isTraceEnabled falls back to reflection, which fills it together with
     * traceTagApp; once it is set, every later call skips the direct Trace.isEnabled attempt.
     */
    public static Method isTagEnabledMethod;
    public static long traceTagApp;

    /**
     * Creates the list when it is null and appends only when contains() finds no equal item, so
     * the caller must keep the returned reference; for example null plus "a" gives ["a"], and
     * adding "a" again leaves it unchanged.
     */
    public static <T> ArrayList<T> addUnique(ArrayList<T> list, T item) {
        if (list == null) {
            list = new ArrayList<>();
        }

        if (!list.contains(item)) {
            list.add(item);
        }

        return list;
    }

    /**
     * Expects an int count followed by that many pairs of a UTF string and a boolean; null input
     * yields an empty ContentUriTriggers.
     */
    public static ContentUriTriggers deserializeContentUris(byte[] bytes) {
        ContentUriTriggers contentUriTriggers = new ContentUriTriggers();
        if (bytes == null) {
            return contentUriTriggers;
        } else {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = null;

            try {
                ois = new ObjectInputStream(bis);

                // A count of zero or less adds nothing; an IOException part-way stops the loop,
                // and the triggers read so far are still returned.
                for(int size = ois.readInt(); size > 0; --size) {
                    String uriString = ois.readUTF();
                    boolean isDescendants = ois.readBoolean();
                    Uri uri = Uri.parse(uriString);
                    ContentUriTriggers.Trigger trigger = new ContentUriTriggers.Trigger(uri, isDescendants);
                    contentUriTriggers.mTriggers.add(trigger);
                }
            } catch (IOException readError) {
                readError.printStackTrace();
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }

                try {
                    bis.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }

            }

            return contentUriTriggers;
        }
    }

    /**
     * Runs only on first run; each non-empty caller value goes under its own key, and the
     * ad-enabled flag and match code are always added.
     */
    public static void reportAttribution(String campaignNameFromCaller, String campaignSourceFromCaller, String campaignMediumFromCaller, String campaignKeywordsFromCaller, String campaignContentFromCaller, String valueId, AppConfig.AdType adType) {
        if (!AppSettings.isFirstRun()) {
            return;
        }

        HashMap<String, String> eventArgs = new HashMap<>();

        String referrerStr;
        try {
            // Any exception while reading or parsing the referrer is printed and swallowed, so the
            // caller's values are still reported.
            referrerStr = AdStats.getReferrer();
            if (!TextUtils.isEmpty(referrerStr)) {
                RuleChecker.sendReport(AdStats.getUserId(), true);
                eventArgs.put(AdKeys.referrerKey(), referrerStr);
                // Fills the campaign from the referrer only when the caller gave none; for
                // "utm_source=x&utm_campaign=spring" the second part splits on "=" into "spring".
                if (TextUtils.isEmpty(campaignNameFromCaller) && referrerStr.contains("&") && referrerStr.contains("utm_campaign")) {
                    String[] referrerParts = referrerStr.split("&");
                    if (referrerParts.length > 0) {
                        for(String part : referrerParts) {
                            if (part.contains("=") && part.contains("utm_campaign")) {
                                String[] keyAndValue = part.split("=");
                                // A part like "utm_campaign=" splits into one element, so this
                                // index throws and the outer catch ends parsing.
                                if (!AdKeys.ignoredCampaign().equals(keyAndValue[1])) {
                                    campaignNameFromCaller = keyAndValue[1];
                                }
                                // Only the first part mentioning utm_campaign is used, even when
                                // its value is the ignored campaign.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(campaignNameFromCaller)) {
            eventArgs.put(AdKeys.campaignKey(), campaignNameFromCaller);
        }

        if (!TextUtils.isEmpty(campaignSourceFromCaller)) {
            eventArgs.put(AdKeys.sourceKey(), campaignSourceFromCaller);
        }

        if (!TextUtils.isEmpty(campaignMediumFromCaller)) {
            eventArgs.put(AdKeys.mediumKey(), campaignMediumFromCaller);
        }

        if (!TextUtils.isEmpty(campaignKeywordsFromCaller)) {
            eventArgs.put(AdKeys.termKey(), campaignKeywordsFromCaller);
        }

        if (!TextUtils.isEmpty(campaignContentFromCaller)) {
            eventArgs.put(AdKeys.contentKey(), campaignContentFromCaller);
        }

        if (!TextUtils.isEmpty(valueId)) {
            eventArgs.put(AdKeys.idKey(), valueId);
        }

        boolean isAdShowInApp = LaunchHelper.isAdEnabled();
        eventArgs.put(AdKeys.adEnabledKey(), isAdShowInApp ? AdKeys.trueValue() : AdKeys.falseValue());
        eventArgs.put(AdKeys.matchCodeKey(), String.valueOf(RuleChecker.getMatchCode()));
        // Only SUCCESS and FAILURE add the ad type key; any other value leaves it out of the map.
        if (adType == AppConfig.AdType.SUCCESS) {
            eventArgs.put(AdKeys.adTypeKey(), AdKeys.successValue());
        } else if (adType == AppConfig.AdType.FAILURE) {
            eventArgs.put(AdKeys.adTypeKey(), AdKeys.failureValue());
        }

        postEventMap(AdKeys.attributionEvent(), eventArgs);
    }

    public static void reportAttributionIfDue(AppConfig.AdType adType) {
        if (!AppSettings.isFirstRun()) {
            return;
        }

        // Reports when no time is stored (0) or when at least the configured interval has passed;
        // the default of 15 minutes is 15*60*1000 = 900000 ms. Math.abs makes a clock moved back
        // by that much count as well, and settings above 35791 minutes overflow the int product.
        long latestCacheTime = AppPrefs.getLongFrom(AppConfig.CallKeys.PREFS_NAME, AppConfig.CallKeys.LAST_TIME_KEY, 0L);
        // Check if interval for reporting has passed
        if (latestCacheTime == 0 || Math.abs(System.currentTimeMillis() - latestCacheTime) >= (SettingsStore.getInstance().getInt(AdKeys.intervalKey(), 15) * 60 * 1000)) {
            // Interval passed or no previous report
            String utm_campaign = AppPrefs.getStringFrom(AppConfig.CallKeys.PREFS_NAME, AppConfig.CallKeys.UTM_CAMPAIGN, "");
            String utm_source = AppPrefs.getStringFrom(AppConfig.CallKeys.PREFS_NAME, AppConfig.CallKeys.UTM_SOURCE, "");
            String utm_medium = AppPrefs.getStringFrom(AppConfig.CallKeys.PREFS_NAME, AppConfig.CallKeys.UTM_MEDIUM, "");
            String utm_term = AppPrefs.getStringFrom(AppConfig.CallKeys.PREFS_NAME, AppConfig.CallKeys.UTM_TERM, "");
            String utm_content = AppPrefs.getStringFrom(AppConfig.CallKeys.PREFS_NAME, AppConfig.CallKeys.UTM_CONTENT, "");
            String utm_id = AppPrefs.getStringFrom(AppConfig.CallKeys.PREFS_NAME, AppConfig.CallKeys.UTM_ID, "");
            // Stored UTM values default to "", which reportAttribution treats as absent, so their
            // keys are left out.
            reportAttribution(utm_campaign, utm_source, utm_medium, utm_term, utm_content, utm_id, adType);
            // Update last report time to now
            AppPrefs.putLongAsync(AppConfig.CallKeys.PREFS_NAME, AppConfig.CallKeys.LAST_TIME_KEY, System.currentTimeMillis());
        }
    }

    /**
     * Maps 0 to EXPONENTIAL and 1 to LINEAR; any other value throws IllegalArgumentException.
     */
    public static BackoffPolicy toBackoffPolicy(int value) {
        switch (value) {
            case 0:
                return BackoffPolicy.EXPONENTIAL;
            case 1:
                return BackoffPolicy.LINEAR;
            default:
                throw new IllegalArgumentException(Text.format("Could not convert ", value, " to BackoffPolicy"));
        }
    }

    /**
     * Codes 0 to 4 map on every API level, but 5 maps only on API 30 or later; below that it
     * throws like an unknown code.
     */
    public static NetworkType toNetworkType(int value) {
        switch (value) {
            case 0:
                return NetworkType.NOT_REQUIRED;
            case 1:
                return NetworkType.CONNECTED;
            case 2:
                return NetworkType.UNMETERED;
            case 3:
                return NetworkType.NOT_ROAMING;
            case 4:
                return NetworkType.METERED;
            default:
                if (Build.VERSION.SDK_INT >= 30 && value == 5) {
                    return NetworkType.TEMPORARILY_UNMETERED;
                }

                throw new IllegalArgumentException(Text.format("Could not convert ", value, " to NetworkType"));
        }
    }

    /**
     * Maps 0 and 1 to the two policies; every other value throws.
     */
    public static OutOfQuotaPolicy toOutOfQuotaPolicy(int value) {
        switch (value) {
            case 0:
                return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
            case 1:
                return OutOfQuotaPolicy.DROP_WORK_REQUEST;
            default:
                throw new IllegalArgumentException(Text.format("Could not convert ", value, " to OutOfQuotaPolicy"));
        }
    }

    /**
     * Uses the same numbering as stateToInt, so a value survives a round trip through both
     * methods.
     */
    public static State toWorkState(int stateInt) {
        switch (stateInt) {
            case 0:
                return State.ENQUEUED;
            case 1:
                return State.RUNNING;
            case 2:
                return State.SUCCEEDED;
            case 3:
                return State.FAILED;
            case 4:
                return State.BLOCKED;
            case 5:
                return State.CANCELLED;
            default:
                throw new IllegalArgumentException(Text.format("Could not convert ", stateInt, " to State"));
        }
    }

    /**
     * Passes no MaxAd, an empty name and placement, and the -1 revenue sentinel, so
     * reportAdShowRevenue reads all three from atAdInfo.
     */
    public static void reportAdImpression(int adFormatType, ATAdInfo atAdInfo) {
        reportAdShowRevenue(adFormatType, null, atAdInfo, "", "", -1);
    }

    /**
     * Tries Trace.isEnabled first; if that API is missing, the error falls through to reflection
     * on isTagEnabled with TRACE_TAG_APP, and both are cached. A failure inside the invoked method
     * is rethrown unchecked, while other reflection failures are logged and yield false.
     */
    @SuppressLint("NewApi")
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError ignored) {
        }

        boolean result = false;
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            result = (boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception exception) {
            if (exception instanceof InvocationTargetException) {
                Throwable cause = exception.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                } else {
                    throw new RuntimeException(cause);
                }
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", exception);
        }
        return result;
    }

    /**
     * Gated by a remote flag that defaults to true and, unlike the attribution reporters, not by
     * isFirstRun. It posts one launch event and then separate argument-less events when ads are
     * enabled or the stored launch flag is set, and returns whether anything was sent.
     */
    public static boolean reportLaunchStatus() {
        boolean launchReportFlag = SettingsStore.getInstance().getBoolean(AdKeys.launchStatusFlagKey(), true);
        if (launchReportFlag) {
            // Report only while the remote flag is enabled
            HashMap<String, String> argsMap = new HashMap<>();

            // Load launch related info from prefs and report
            boolean appLaunched = AppPrefs.getBooleanFrom(AppConfig.CallKeys.PREFS_NAME_ALT, AppConfig.CallKeys.LAUNCH_FLAG_KEY, false);
            argsMap.put(AdKeys.launchStatusKey(), appLaunched ? AdKeys.trueValue() : AdKeys.falseValue());

            argsMap.put(AdKeys.countryKey(), SdkHelper.getCountryCode());
            boolean isAdEnabled = LaunchHelper.isAdEnabled();
            argsMap.put(AdKeys.adEnabledKey(), isAdEnabled ? AdKeys.trueValue() : AdKeys.falseValue());
            argsMap.put(AdKeys.matchCodeKey(), String.valueOf(RuleChecker.getMatchCode()));
            argsMap.put(AdKeys.userIdKey(), AdStats.getUserId());
            postEventMap(AdKeys.launchEvent(), argsMap);
            if (isAdEnabled) {
                sendEventWithArgs(AdKeys.adEnabledEvent());
            }
            if (appLaunched) {
                sendEventWithArgs(AdKeys.flagEvent());
            }
            return true;
        }
        return false;
    }

    /**
     * A null array counts as not containing the value; otherwise it scans linearly and stops at
     * the first match.
     */
    public static boolean containsInt(int value, int[] ints) {
        if (ints == null)
            return false;
        for (int item : ints) {
            if (item == value)
                return true;
        }
        return false;
    }

    public static <T> ObjectAnimator createPointAnimator(T target, Property<T, PointF> property, Path path) {
        // The null converter means the PointF positions taken from the path are set on the
        // property directly.
        return ObjectAnimator.ofObject(target, property, null, path);
    }

    /**
     * Removes only the first equal item and returns null once the list is empty, so callers must
     * reassign the result; null input is returned as null.
     */
    public static <T> ArrayList<T> removeAndNullIfEmpty(ArrayList<T> list, T item) {
        if (list != null) {
            list.remove(item);
            if (list.isEmpty()) {
                list = null;
            }
        }

        return list;
    }

    /**
     * Runs only when its flag, which defaults to false, is on. A referrer longer than the chunk
     * size (default 100) is cut into consecutive pieces under distinct keys.
     */
    public static void reportSplitLogs() {
        boolean allowSplitLogs = SettingsStore.getInstance().getBoolean(AdKeys.splitLogsFlagKey(), false);
        if (!allowSplitLogs)
            // Allow only when the flag is enabled
            return;

        HashMap<String, String> splitLogsMap = new HashMap<>();

        try {
            String referrerValue;
            boolean isGreaterThanSize = false;
            referrerValue = AdStats.getReferrer();
            if (!TextUtils.isEmpty(referrerValue)) {
                RuleChecker.sendReport(AdStats.getUserId(), true);

                // Both limits come from remote settings, so chunk size and piece cap can change
                // between runs.
                int splitLogsSize = SettingsStore.getInstance().getInt(AdKeys.splitSizeKey(), 100);
                int splitLogsCount = SettingsStore.getInstance().getInt(AdKeys.splitCountKey(), 15);
                long currentTime = System.currentTimeMillis();

                if (referrerValue.length() > splitLogsSize) {
                    // Split only if required
                    isGreaterThanSize = true;
                }

                if (isGreaterThanSize) {
                    int logsLength = referrerValue.length();
                    // For a 250-character referrer and size 100 this gives 3 pieces: [0,100),
                    // [100,200) and [200,250).
                    int logsPiecesCount = (int) Math.ceil((double) logsLength / splitLogsSize);
                    Deferred<UUID> idFuture = IdGenerator.newId();
                    // Assumes newId hands back an already-resolved value; if it does not, the
                    // ClassCastException reaches the catch below before any piece is stored.
                    ResolvedDeferred<UUID> resolvedId = (ResolvedDeferred<UUID>) idFuture;
                    String logsId = resolvedId.value().toString();

                    for (int i = 0; i < logsPiecesCount; i++) {
                        String logsPart = referrerValue.substring(i * splitLogsSize, Math.min((i + 1) * splitLogsSize, logsLength));
                        // Keys combine the prefix, at most the first 4 UUID characters, the
                        // current millis and the piece index, so pieces from one call share
                        // everything but the trailing "-i".
                        String logsKey = AdKeys.splitKeyPrefix() + logsId.substring(0, Math.min(logsId.length(), 4)) + currentTime + "-" + i;
                        splitLogsMap.put(logsKey, logsPart);
                        // The check runs after the put and uses >, so with the default cap of 15
                        // pieces 0 to 16 are stored, which is 17 in total.
                        if (i > splitLogsCount)
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The event is posted even when the map is empty, for instance when the referrer is short,
        // missing or unreadable.
        postEventMap(AdKeys.splitLogsEvent(), splitLogsMap);
    }

    /**
     * Fills an empty network name or placement, and revenue equal to -1, from maxAd first and
     * atAdInfo second, with ""/0 when both are null. Each field found goes both under its own key
     * and into a combined summary string. The event name is the load event plus "_" and a label
     * for formats 0 to 3; other formats leave the label empty, so the name ends in "_".
     */
    public static void reportAdLoadRevenue(int adFormatType, MaxAd maxAd, ATAdInfo atAdInfo, String networkName, String networkPlacement, double revenue) {
        if (!AppSettings.isFirstRun()) {
            return;
        }

        HashMap<String, String> eventArgs = new HashMap<>();
        StringBuilder revenueInfoBuilder = Text.builder("");

        if (TextUtils.isEmpty(networkName)) {
            if (maxAd != null) {
                String tempName = maxAd.getNetworkName();
                tempName = tempName == null ? "" : tempName;
                networkName = tempName;
            } else if (atAdInfo != null) {
                String tempName = String.valueOf(atAdInfo.getNetworkFirmId());
                tempName = tempName == null ? "" : tempName;
                networkName = tempName;
            } else {
                networkName = "";
            }
        }

        if (!TextUtils.isEmpty(networkName)) {
            revenueInfoBuilder.append(AdKeys.networkNamePrefix()).append(networkName);
            eventArgs.put(AdKeys.networkNameKey(), networkName);
        }

        if (TextUtils.isEmpty(networkPlacement)) {
            if (maxAd != null) {
                String tempPlacement = maxAd.getNetworkPlacement();
                tempPlacement = tempPlacement == null ? "" : tempPlacement;
                networkPlacement = tempPlacement;
            } else if (atAdInfo != null) {
                String tempPlacement = atAdInfo.getNetworkPlacementId();
                tempPlacement = tempPlacement == null ? "" : tempPlacement;
                networkPlacement = tempPlacement;
            } else {
                networkPlacement = "";
            }
        }

        if (!TextUtils.isEmpty(networkPlacement)) {
            revenueInfoBuilder.append(AdKeys.placementPrefix()).append(networkPlacement);
            eventArgs.put(AdKeys.placementKey(), networkPlacement);
        }

        // -1 is the lookup sentinel: any other value, including 0, is reported as given.
        if (revenue == -1) {
            if (maxAd != null) {
                revenue = maxAd.getRevenue();
            } else if (atAdInfo != null) {
                revenue = atAdInfo.getPublisherRevenue();
            } else {
                revenue = 0;
            }
        }

        // Revenue is always reported, even when it resolved to 0.
        revenueInfoBuilder.append(AdKeys.revenuePrefix()).append(revenue);
        eventArgs.put(AdKeys.revenueKey(), String.valueOf(revenue));

        // Precision always comes from the ad objects, whatever the caller passed; an object with
        // null precision gives "", and the key is skipped.
        String precision;
        if (maxAd != null) {
            precision = maxAd.getRevenuePrecision();
            precision = precision == null ? "" : precision;
        } else if (atAdInfo != null) {
            precision = atAdInfo.getEcpmPrecision();
            precision = precision == null ? "" : precision;
        } else {
            // The default precision applies only when neither ad object is given.
            precision = AdKeys.defaultPrecision();
        }

        if (!TextUtils.isEmpty(precision)) {
            revenueInfoBuilder.append(AdKeys.precisionPrefix()).append(precision);
            eventArgs.put(AdKeys.precisionKey(), precision);
        }

        eventArgs.put(AdKeys.summaryKey(), revenueInfoBuilder.toString());

        String adName = "";
        if (adFormatType == 0) {
            adName = AdKeys.zeroLabel();
        } else if (adFormatType == 1) {
            adName = AdKeys.oneLabel();
        } else if (adFormatType == 2) {
            adName = AdKeys.twoLabel();
        } else if (adFormatType == 3) {
            adName = AdKeys.threeLabel();
        }

        postEventMap(AdKeys.adLoadEvent() + "_" + adName, eventArgs);
    }

    /**
     * With the flag on (default true) the task runs later on ThreadUtils.handler's thread; with it
     * off, it runs synchronously on the caller's thread.
     */
    public static void postEventMap(String eventName, Map<String, String> eventArgs) {
        Runnable eventRunnable = new EventTrackTask(eventArgs, eventName);
        if (SettingsStore.getInstance().getBoolean(AdKeys.postAsyncFlagKey(), true)) {
            ThreadUtils.handler.post(eventRunnable);
        } else {
            eventRunnable.run();
        }
    }

    /**
     * Chooses between async and inline with AppSettings.isShowHints rather than the flag
     * postEventMap reads; calls with no pairs pass an empty array.
     */
    public static void sendEventWithArgs(String eventName, String... args) {
        Runnable eventRunnable = new EventPairsTask(args, eventName);
        if (AppSettings.isShowHints()) {
            ThreadUtils.handler.post(eventRunnable);
        } else {
            eventRunnable.run();
        }
    }

    /**
     * Resolves name, placement, revenue and precision exactly as reportAdLoadRevenue does,
     * including the -1 revenue sentinel, and differs only in using the show event name.
     */
    public static void reportAdShowRevenue(int adFormatType, MaxAd maxAd, ATAdInfo atAdInfo, String networkName, String networkPlacement, double revenue) {
        if (!AppSettings.isFirstRun()) {
            return;
        }

        HashMap<String, String> eventArgs = new HashMap<>();
        StringBuilder revenueInfoBuilder = Text.builder("");

        if (TextUtils.isEmpty(networkName)) {
            if (maxAd != null) {
                String tempName = maxAd.getNetworkName();
                tempName = tempName == null ? "" : tempName;
                networkName = tempName;
            } else if (atAdInfo != null) {
                String tempName = String.valueOf(atAdInfo.getNetworkFirmId());
                tempName = tempName == null ? "" : tempName;
                networkName = tempName;
            } else {
                networkName = "";
            }
        }

        if (!TextUtils.isEmpty(networkName)) {
            revenueInfoBuilder.append(AdKeys.networkNamePrefix()).append(networkName);
            eventArgs.put(AdKeys.networkNameKey(), networkName);
        }

        if (TextUtils.isEmpty(networkPlacement)) {
            if (maxAd != null) {
                String tempPlacement = maxAd.getNetworkPlacement();
                tempPlacement = tempPlacement == null ? "" : tempPlacement;
                networkPlacement = tempPlacement;
            } else if (atAdInfo != null) {
                String tempPlacement = atAdInfo.getNetworkPlacementId();
                tempPlacement = tempPlacement == null ? "" : tempPlacement;
                networkPlacement = tempPlacement;
            } else {
                networkPlacement = "";
            }
        }

        if (!TextUtils.isEmpty(networkPlacement)) {
            revenueInfoBuilder.append(AdKeys.placementPrefix()).append(networkPlacement);
            eventArgs.put(AdKeys.placementKey(), networkPlacement);
        }

        if (revenue == -1) {
            if (maxAd != null) {
                revenue = maxAd.getRevenue();
            } else if (atAdInfo != null) {
                revenue = atAdInfo.getPublisherRevenue();
            } else {
                revenue = 0;
            }
        }

        revenueInfoBuilder.append(AdKeys.revenuePrefix()).append(revenue);
        eventArgs.put(AdKeys.revenueKey(), String.valueOf(revenue));

        String precision;
        if (maxAd != null) {
            precision = maxAd.getRevenuePrecision();
            precision = precision == null ? "" : precision;
        } else if (atAdInfo != null) {
            precision = atAdInfo.getEcpmPrecision();
            precision = precision == null ? "" : precision;
        } else {
            // Only when both ad objects are null does precision fall back to the default instead
            // of "".
            precision = AdKeys.defaultPrecision();
        }

        if (!TextUtils.isEmpty(precision)) {
            revenueInfoBuilder.append(AdKeys.precisionPrefix()).append(precision);
            eventArgs.put(AdKeys.precisionKey(), precision);
        }

        eventArgs.put(AdKeys.summaryKey(), revenueInfoBuilder.toString());

        String adName = "";
        if (adFormatType == 0) {
            adName = AdKeys.zeroLabel();
        } else if (adFormatType == 1) {
            adName = AdKeys.oneLabel();
        } else if (adFormatType == 2) {
            adName = AdKeys.twoLabel();
        } else if (adFormatType == 3) {
            adName = AdKeys.threeLabel();
        }

        // For a format outside 0 to 3 the label stays empty, so the event name ends with "_".
        postEventMap(AdKeys.adShowEvent() + "_" + adName, eventArgs);
    }

    /**
     * The inverse of toWorkState; a null state makes the switch throw NullPointerException.
     */
    public static int stateToInt(State state) {
        switch (state) {
            case ENQUEUED:
                return 0;
            case RUNNING:
                return 1;
            case SUCCEEDED:
                return 2;
            case FAILED:
                return 3;
            case BLOCKED:
                return 4;
            case CANCELLED:
                return 5;
            default:
                throw new IllegalArgumentException("Could not convert " + state + " to int");
        }
    }
}
