/*
 * Records an incoming push token or push-enabled flag in the profile's consent record and, when
 * push is permitted, queues an add or remove payload on the profile's token queue. The create
 * factory builds the job, and the constructor hands Job its name, the instance's task manager and
 * worker priority. run compares the incoming values with the stored ones and saves any that
 * changed. It then stops early on a duplicate, on the consent response's push switch being off, or
 * on a device block. Otherwise it fills and queues the payload and stamps the sent time. The job
 * reports zero delay and is persistent.
 */
package app.push.job;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.core.job.internal.Job;
import app.sdk.core.job.internal.JobApi;
import app.sdk.core.job.internal.JobContext;
import app.logging.TaggedLogger;
import app.task.requests.Priority;
import app.sdk.core.util.internal.TimeUtil;
import app.sdk.tracker.data.internal.DataPointManagerApi;
import app.sdk.tracker.instance.internal.InstanceState;
import app.logging.diagnostic.Diagnostics;
import app.tracking.tracker.payload.data.Payload;
import app.tracking.tracker.payload.data.PayloadApi;
import app.tracking.tracker.payload.data.PayloadType;
import app.tracker.profile.ProfileTrackerApi;
import app.sdk.tracker.session.internal.SessionApi;

public final class PushTokenJob extends Job {
    /**
     * Built once, when the class loads, over the shared Diagnostics logger, with tag "Tracker" and
     * category "JobPush".
     */
    public static final TaggedLogger LOGGER = new TaggedLogger(Diagnostics.getLogger(), "Tracker", "JobPush");
    public final InstanceState instanceState;
    public final ProfileTrackerApi profile;
    public final String token;
    public final Boolean pushEnabled;
    public final SessionApi session;
    public final DataPointManagerApi dataPointManager;

    public PushTokenJob(@NonNull JobContext jobContext,
                        @NonNull ProfileTrackerApi profile,
                        @NonNull InstanceState instanceState,
                        @NonNull DataPointManagerApi dataPointManager,
                        @NonNull SessionApi session,
                        @Nullable String token, @Nullable Boolean pushEnabled) {
        super("JobPush", instanceState.taskManager, Priority.Worker, jobContext);
        this.profile = profile;
        this.instanceState = instanceState;
        this.session = session;
        this.dataPointManager = dataPointManager;
        this.token = token;
        this.pushEnabled = pushEnabled;
    }

    public static JobApi create(@NonNull JobContext jobContext,
                                @NonNull ProfileTrackerApi profile,
                                @NonNull InstanceState instanceState,
                                @NonNull DataPointManagerApi dataPointManager,
                                @NonNull SessionApi session,
                                @Nullable String token,
                                @Nullable Boolean pushEnabled) {
        return new PushTokenJob(jobContext, profile, instanceState, dataPointManager, session, token, pushEnabled);
    }

    @Override
    public void run() {
        LOGGER.debug("Started at " + TimeUtil.millisToSeconds(instanceState.startTimeMillis) + " seconds");

        final String lastToken = profile.getConsentRecord().getPushToken();
        final boolean lastPushEnabled = profile.getConsentRecord().isPushEnabled();

        // A token counts as changed only when one is supplied and differs from the stored token,
        // so a null token leaves the stored one as it is.
        final boolean hasToken = token != null && !token.equals(lastToken);
        // The null check must come first, because comparing the Boolean with the primitive unboxes
        // it and would throw on null.
        final boolean hasPushEnabled = pushEnabled != null && pushEnabled != lastPushEnabled;
        final boolean deviceBlockPush = profile.getConsentRecord().isPushDeviceBlocked();

        // Token is the same and push enabled status the same
        if (!hasToken && !hasPushEnabled) {
            // Writes at VERBOSE by calling the underlying logger directly with the tagged logger's
            // tag and category.
            LOGGER.logger.log(Log.VERBOSE, LOGGER.tag, LOGGER.category, "Push duplicate value, ignoring");
            return;
        }

        // Save the changed values, then queue a payload only if push is allowed

        if (hasPushEnabled) {
            // Changed values are saved before the app and device checks below, so they persist
            // even when those checks return without sending.
            profile.getConsentRecord().setPushEnabled(pushEnabled);
        }

        if (hasToken) {
            profile.getConsentRecord().setPushToken(token);
            // The token also goes into the data points of the same manager that is later passed to
            // payload.fill.
            dataPointManager.getDataPoints().setPushToken(token);
        }

        if (!profile.getConsentData().getResponse().push.enabled) {
            // Push is off for the app: reset the sent time and keep the token.
            profile.getConsentRecord().setPushTokenSentTimeMillis(0L);
            LOGGER.logger.log(Log.VERBOSE, LOGGER.tag, LOGGER.category, "Push disabled for the app, saving token until enabled");
            return;
        }

        // Example: stored flag false, no new flag supplied, device blocked, so run returns with
        // the token saved. If the caller changed the flag in either direction, this check is
        // skipped and a payload is sent.
        if (!lastPushEnabled && !hasPushEnabled && deviceBlockPush) {
            // We have to wait until we are allowed to
            LOGGER.logger.log(Log.VERBOSE, LOGGER.tag, LOGGER.category, "Push disabled for this device, saving token until enabled");
            return;
        }

        final PayloadApi payload;
        // Reads the record after the update above, so a newly saved flag decides the type: true
        // sends PushTokenAdd and false sends PushTokenRemove.
        if (profile.getConsentRecord().isPushEnabled()) {
            payload = Payload.create(PayloadType.PushTokenAdd, instanceState.startTimeMillis,
                    profile.getSessionState().getStartCount(),
                    System.currentTimeMillis(),
                    session.getUptimeMillis(),
                    session.isStateActive(),
                    session.getStateActiveCount()
            );
        } else {
            payload = Payload.create(PayloadType.PushTokenRemove, instanceState.startTimeMillis,
                    profile.getSessionState().getStartCount(),
                    System.currentTimeMillis(),
                    session.getUptimeMillis(),
                    session.isStateActive(),
                    session.getStateActiveCount()
            );
        }

        payload.fill(instanceState.context, dataPointManager);
        profile.getTokenQueue().add(payload);
        // The sent time is stamped only after the payload is queued, and it is read separately
        // from the time captured inside the payload.
        profile.getConsentRecord().setPushTokenSentTimeMillis(System.currentTimeMillis());
    }

    @Override
    public long getDelayMillis() {
        return 0;
    }

    @Override
    public boolean isPersistent() {
        return true;
    }
}
