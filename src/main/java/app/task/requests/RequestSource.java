package app.task.requests;

/**
 * Holds the requests that are waiting and runs those that are ready.
 */
public interface RequestSource {
    void addRequest(Request request);

    /**
     * HandlerRequest calls this from its executor thread after the job has run.
     */
    void removeRequest(Request request);
}
