package app.sdk.core.job.internal;

/**
 * start is the only call a caller needs to set a job going.
 */
public interface JobApi {
    /**
     * Schedules the job to run after its delay.
     */
    void start();
}
