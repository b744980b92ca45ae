package app.task.jobs;

/**
 * The work a request runs: running the job calls its callback.
 */
public class Job<T> implements Runnable {
    public final JobCallback callback;

    public Job(JobCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs the callback on whatever thread calls run; T is not used by this class.
        callback.onBackground();
    }
}
