package app.task.requests;

/**
 * The queue a request waits in; a sequential queue runs one request at a time, in order.
 */
public enum Priority {
    /**
     * Not sequential, so its requests may run at the same time.
     */
    Worker(false),
    Sequential(true);

    public final boolean sequential;

    Priority(boolean sequential) {
        this.sequential = sequential;
    }
}
