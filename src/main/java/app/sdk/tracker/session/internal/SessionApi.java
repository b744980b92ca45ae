package app.sdk.tracker.session.internal;

/**
 * The running session's state; handed in by the job's caller.
 */
public interface SessionApi {
    /**
     * In milliseconds; TimeUtil.millisToSeconds turns it into seconds.
     */
    long getUptimeMillis();

    boolean isStateActive();

    int getStateActiveCount();
}
