package app.task.crash;

/**
 * A listener to be notified of uncaught exceptions during background task execution.
 */
public interface UncaughtListener {

    /**
     * May run on whichever thread executed the failing task.
     */
    void onUncaughtException(Thread thread, Throwable throwable);
}
