package app.task.jobs;

/**
 * Called off the main thread when its job runs.
 */
public interface JobCallback {
    /**
     * Must not touch views, because it runs off the main thread.
     */
    void onBackground();
}
