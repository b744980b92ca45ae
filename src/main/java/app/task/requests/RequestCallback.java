package app.task.requests;

/**
 * Told on the main thread when a request has run.
 */
public interface RequestCallback {
    /**
     * Given the finished request, so one callback can serve many requests.
     */
    void onRequestComplete(Request request);
}
