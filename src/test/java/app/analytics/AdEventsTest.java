/*
 * Checks what AdEvents writes to the event log for attribution, revenue, launch status and split
 * logs, reading the lines back through RecordingCallback.events(). Stored preferences decide the
 * event fields and whether anything is sent at all. It also checks the converters between work
 * enums and int codes. A last test covers the reader that rebuilds ContentUriTriggers from a byte
 * stream.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.anythink.core.api.ATAdInfo;
import com.applovin.mediation.MaxAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.function.IntFunction;

import app.ads.AppConfig;
import app.ads.AppPrefs;
import app.ads.RecordingCallback;
import app.game.ConfigStrings;
import app.work.BackoffPolicy;
import app.work.ContentUriTriggers;
import app.work.NetworkType;
import app.work.OutOfQuotaPolicy;
import app.work.State;
import strings.encoded.keys.AdKeys;

@RunWith(RobolectricTestRunner.class)
public class AdEventsTest {
    /**
     * Referrer, campaign and last-send time are stored in this file.
     */
    private static final String PREFS = AppConfig.CallKeys.PREFS_NAME;

    @Test
    public void attributionTakesTheCampaignFromTheReferrer() {
        RecordingCallback.freshApp(ConfigStrings.firstRunKey(), true);
        AppPrefs.putStringCommit(PREFS, AppConfig.CallKeys.REFERRER, "utm_source=a&utm_campaign=spring");
        // An empty campaign is filled from the stored referrer's utm_campaign, which gives spring.
        // In the second call the given campaign wins, and empty arguments are left out of the
        // event.
        AdEvents.reportAttribution("", "src", "", "", "", "id1", AppConfig.AdType.SUCCESS);
        AdEvents.reportAttribution("given", "", "", "", "", "", AppConfig.AdType.FAILURE);
        // Both events carry matchCodeKey=1 and the stored referrer.
        assertEquals(List.of(
                "attributionEvent {adEnabledKey=trueValue, adTypeKey=successValue, campaignKey=spring, idKey=id1, "
                        + "matchCodeKey=1, referrerKey=utm_source=a&utm_campaign=spring, sourceKey=src}",
                "attributionEvent {adEnabledKey=trueValue, adTypeKey=failureValue, campaignKey=given, "
                        + "matchCodeKey=1, referrerKey=utm_source=a&utm_campaign=spring}"),
                RecordingCallback.events());
    }

    @Test
    public void attributionWhenDueSendsTheStoredValuesOncePerInterval() {
        RecordingCallback.freshApp(ConfigStrings.firstRunKey(), true);
        AppPrefs.putStringCommit(PREFS, AppConfig.CallKeys.UTM_CAMPAIGN, "stored");
        // The second call falls inside the interval, so only one event is logged. That event takes
        // the stored campaign and matchCodeKey=0, and the call records the send time.
        AdEvents.reportAttributionIfDue(AppConfig.AdType.SUCCESS);
        AdEvents.reportAttributionIfDue(AppConfig.AdType.SUCCESS);
        assertEquals(List.of("attributionEvent {adEnabledKey=trueValue, adTypeKey=successValue, campaignKey=stored, matchCodeKey=0}"),
                RecordingCallback.events());
        assertTrue(AppPrefs.getLongFrom(PREFS, AppConfig.CallKeys.LAST_TIME_KEY, 0L) > 0);
    }

    @Test
    public void revenueEventsOnlyWhileFirstRunIsOn() {
        // Without the first-run flag, neither revenue call logs anything.
        RecordingCallback.freshApp();
        MaxAd maxAd = new MaxAd("net", "pl", 0.5, "exact");
        AdEvents.reportAdShowRevenue(1, maxAd, null, "", "", -1);
        AdEvents.reportAdLoadRevenue(0, null, new ATAdInfo(12, "at", 0.25, ""), "", "", -1);
        assertEquals(List.of(), RecordingCallback.events());

        RecordingCallback.freshApp(ConfigStrings.firstRunKey(), true);
        // Event names come from the first argument: 1 gives oneLabel, 0 gives zeroLabel and 9
        // gives no label. In the load event the given network name appears and the revenue
        // argument 2 replaces the ad info's 0.25. A revenue of -1 keeps the MaxAd revenue of 0.5,
        // and with no ad at all the revenue is 0.0 and the precision is the default.
        AdEvents.reportAdShowRevenue(1, maxAd, null, "", "", -1);
        AdEvents.reportAdLoadRevenue(0, null, new ATAdInfo(12, "at", 0.25, ""), "given", "", 2);
        AdEvents.reportAdShowRevenue(9, null, null, "", "", -1);
        assertEquals(List.of(
                "adShowEvent_oneLabel {networkNameKey=net, placementKey=pl, precisionKey=exact, revenueKey=0.5, "
                        + "summaryKey=networkNamePrefixnetplacementPrefixplrevenuePrefix0.5precisionPrefixexact}",
                "adLoadEvent_zeroLabel {networkNameKey=given, placementKey=at, revenueKey=2.0, "
                        + "summaryKey=networkNamePrefixgivenplacementPrefixatrevenuePrefix2.0}",
                "adShowEvent_ {precisionKey=defaultPrecision, revenueKey=0.0, summaryKey=revenuePrefix0.0precisionPrefixdefaultPrecision}"),
                RecordingCallback.events());
    }

    @Test
    public void launchStatusAndSplitLogsFollowTheirFlags() {
        // Turns split logs on with a split size of 100, and the launch flag is stored in the
        // alternate file.
        RecordingCallback.freshApp(AdKeys.splitLogsFlagKey(), true, AdKeys.splitSizeKey(), 100);
        AppPrefs.putBooleanCommit(AppConfig.CallKeys.PREFS_NAME_ALT, AppConfig.CallKeys.LAUNCH_FLAG_KEY, true);
        StringBuilder referrer = new StringBuilder();
        // A 250-character referrer of repeating digits, long enough to need splitting.
        for (int i = 0; i < 250; i++) {
            referrer.append(i % 10);
        }
        AppPrefs.putStringCommit(PREFS, AppConfig.CallKeys.REFERRER, referrer.toString());
        assertTrue(AdEvents.reportLaunchStatus());
        AdEvents.reportSplitLogs();
        List<String> events = RecordingCallback.events();
        assertTrue(events.get(0), events.get(0).startsWith("launchEvent {adEnabledKey=trueValue, countryKey="));
        assertEquals(List.of("adEnabledEvent {}", "flagEvent {}"), events.subList(1, 3));
        // 250 characters at 100 per piece make three pieces of 100, 100 and 50, so the prefix
        // appears three times.
        assertEquals(3, events.get(3).split("splitKeyPrefix").length - 1);

        RecordingCallback.freshApp(AdKeys.launchStatusFlagKey(), false, AdKeys.splitLogsFlagKey(), false);
        assertFalse(AdEvents.reportLaunchStatus());
        AdEvents.reportSplitLogs();
        // freshApp does not clear the log, so the four earlier lines remain. With both flags off
        // nothing is added, and reportLaunchStatus returns false.
        assertEquals(4, RecordingCallback.events().size());
    }

    /**
     * fail() throws AssertionError, which the catch does not take, so a code that converts fails
     * the test. A refused code must carry the exact message.
     */
    private static void refuses(IntFunction<?> convert, int code, String type) {
        try {
            convert.apply(code);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Could not convert " + code + " to " + type, expected.getMessage());
        }
    }

    @Test
    public void workCodesConvertBothWaysAndRefuseUnknownOnes() {
        for (State state : State.values()) {
            // Every State survives the trip to its int code and back.
            assertEquals(state, AdEvents.toWorkState(AdEvents.stateToInt(state)));
        }
        refuses(AdEvents::toWorkState, 6, "State");
        assertEquals(BackoffPolicy.LINEAR, AdEvents.toBackoffPolicy(1));
        refuses(AdEvents::toBackoffPolicy, 2, "BackoffPolicy");
        assertEquals(NetworkType.METERED, AdEvents.toNetworkType(4));
        assertEquals(NetworkType.TEMPORARILY_UNMETERED, AdEvents.toNetworkType(5));
        refuses(AdEvents::toNetworkType, -1, "NetworkType");
        assertEquals(OutOfQuotaPolicy.DROP_WORK_REQUEST, AdEvents.toOutOfQuotaPolicy(1));
        refuses(AdEvents::toOutOfQuotaPolicy, 2, "OutOfQuotaPolicy");
    }

    @Test
    public void deserializeContentUrisReadsWhatItIsGiven() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Stream layout: an int count, then for each trigger the URI as UTF and the descendants
        // flag as a boolean.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(2);
            out.writeUTF("content://media/one");
            out.writeBoolean(true);
            out.writeUTF("content://media/two");
            out.writeBoolean(false);
        }
        ContentUriTriggers triggers = AdEvents.deserializeContentUris(bytes.toByteArray());
        assertEquals(2, triggers.mTriggers.size());
        assertEquals("content://media/one", triggers.mTriggers.get(0).uri.toString());
        assertTrue(triggers.mTriggers.get(0).isTriggeredForDescendants);
        assertFalse(triggers.mTriggers.get(1).isTriggeredForDescendants);
        // A null array gives an empty trigger list.
        assertTrue(AdEvents.deserializeContentUris(null).mTriggers.isEmpty());
        // A truncated stream keeps what was read.
        byte[] truncated = java.util.Arrays.copyOf(bytes.toByteArray(), bytes.size() - 5);
        assertEquals(1, AdEvents.deserializeContentUris(truncated).mTriggers.size());
    }
}
