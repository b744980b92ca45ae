package app.sdk.core.job.internal;

/**
 * What a job runs for; handed in by the job's caller.
 */
public interface JobContext {
}
