package app.task.requests;

public interface Request {
    /**
     * True once its delay has passed and until it starts to run.
     */
    boolean isReady();

    void execute();

    void cancel();

    /**
     * Delay in milliseconds before the request becomes ready.
     */
    void schedule(long delayMillis);
}
