/*
 * Runs PushTokenJob against real SharedPreferences under Robolectric. It checks which push-token
 * payloads the job queues, what it stores in the profile, and which tokens it reports as data
 * points. The job helper gives each job a fresh InstanceState but reuses one ProfileTracker per
 * test, so later jobs in a test see the state earlier ones left. The queue is read back by parsing
 * the stored payload list and taking each payload's type.
 */
package app.push.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.json.wrapper.JsonArrayLike;
import app.core.util.json.value.helper.JsonValues;
import app.sdk.core.job.internal.JobContext;
import app.sdk.tracker.data.internal.DataPointManagerApi;
import app.sdk.tracker.instance.internal.InstanceState;
import app.sdk.tracker.session.internal.SessionApi;
import app.task.crash.TaskScheduler;
import app.tracker.profile.ProfileTracker;
import app.tracking.tracker.payload.data.Payload;
import app.tracking.tracker.payload.data.PayloadType;

@RunWith(RobolectricTestRunner.class)
public class PushTokenJobTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final TaskScheduler scheduler = new TaskScheduler();
    /**
     * Collects every token the job hands to the data-point manager, in the order it arrives.
     */
    private final List<String> dataPointTokens = new ArrayList<>();
    private ProfileTracker tracker;

    private SharedPreferences profile() {
        return context.getSharedPreferences("com.kochava.tracker.tracker.profile", 0);
    }

    private List<PayloadType> tokenQueue() {
        SharedPreferences queue = context.getSharedPreferences("com.kochava.tracker.tracker.profile.token_queue", 0);
        // With true, a missing payloads entry comes back as an empty array, so an empty queue
        // reads as an empty list.
        JsonArrayLike payloads = JsonValues.asJsonArray(queue.getString("payloads", null), true);
        List<PayloadType> types = new ArrayList<>();
        for (int i = 0; i < payloads.length(); i++) {
            types.add(PayloadType.valueOf(Payload.parse(payloads.getString(i, null)).toJson().getString("type", null)));
        }
        return types;
    }

    private PushTokenJob job(String token, Boolean pushEnabled) {
        if (tracker == null) {
            // Created once per test instance, so every job within a test shares this tracker.
            // JUnit makes a new instance for each test, so tests do not share it.
            tracker = new ProfileTracker(context, scheduler, 5000L);
        }
        InstanceState state = new InstanceState(context, scheduler, 5000L);
        // The data-point manager is a lambda returning a method reference that appends each token
        // to dataPointTokens.
        DataPointManagerApi dataPoints = () -> dataPointTokens::add;
        // A stub session that always reports an active state, one activation and 10 ms of uptime.
        SessionApi session = new SessionApi() {
            @Override
            public long getUptimeMillis() {
                return 10L;
            }

            @Override
            public boolean isStateActive() {
                return true;
            }

            @Override
            public int getStateActiveCount() {
                return 1;
            }
        };
        return (PushTokenJob) PushTokenJob.create(new JobContext() { }, tracker, state, dataPoints, session, token, pushEnabled);
    }

    @Test
    public void newTokenWithPushOnQueuesAnAdd() throws Exception {
        long before = System.currentTimeMillis();
        // This test uses start instead of run, so the result is awaited by polling below for up to
        // five seconds.
        job("token-1", true).start();
        long end = System.currentTimeMillis() + 5000;
        // The sent time is stamped last.
        while (profile().getLong("push.token_sent_time_millis", 0L) == 0L && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(List.of(PayloadType.PushTokenAdd), tokenQueue());
        assertEquals("token-1", profile().getString("push.token", null));
        assertEquals(List.of("token-1"), dataPointTokens);
        // The stamp is no earlier than the time read before start, so it was written by this job.
        assertTrue(profile().getLong("push.token_sent_time_millis", 0L) >= before);
    }

    @Test
    public void turningPushOffQueuesARemoveAndRepeatsQueueNothing() {
        // The second job has the same token and the null/null job carries nothing new, so both
        // queue nothing. Only the first add is queued until push is explicitly turned off.
        job("token-1", true).run();
        job("token-1", true).run();
        job(null, null).run();
        assertEquals(List.of(PayloadType.PushTokenAdd), tokenQueue());
        job(null, false).run();
        assertEquals(List.of(PayloadType.PushTokenAdd, PayloadType.PushTokenRemove), tokenQueue());
    }

    @Test
    public void pushOffForTheAppKeepsTheTokenUnsent() {
        // With push disabled by the consent flag, the new token is stored but not queued. The sent
        // time goes from 77 back to 0, marking the token as unsent.
        profile().edit().putBoolean("consent.push_enabled", false).putLong("push.token_sent_time_millis", 77L).commit();
        job("token-2", true).run();
        assertEquals(List.of(), tokenQueue());
        assertEquals("token-2", profile().getString("push.token", null));
        assertEquals(0L, profile().getLong("push.token_sent_time_millis", -1L));
    }

    @Test
    public void blockedDeviceWaitsWhilePushStaysOff() {
        profile().edit().putBoolean("push.device_blocked", true).commit();
        // With the device marked blocked and no enabled flag given, the token is stored but
        // nothing is queued.
        job("token-3", null).run();
        assertEquals(List.of(), tokenQueue());
        assertEquals("token-3", profile().getString("push.token", null));
        // A change of the enabled flag is still reported.
        job(null, true).run();
        assertEquals(List.of(PayloadType.PushTokenAdd), tokenQueue());
    }
}
