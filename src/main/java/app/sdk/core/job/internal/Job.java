/*
 * Gives a job its name, task host, priority and context; start wraps run in a task job and queues
 * it on the host for that priority, delayed by getDelayMillis.
 */
package app.sdk.core.job.internal;

import app.task.crash.TaskHost;
import app.task.crash.TaskScheduler;
import app.task.requests.Priority;

/**
 * A named job that runs on its task manager's priority queue after its delay.
 */
public abstract class Job implements JobApi {
    public final String name;
    public final TaskHost taskManager;
    public final Priority priority;
    public final JobContext jobContext;

    protected Job(String name, TaskHost taskManager, Priority priority, JobContext jobContext) {
        this.name = name;
        this.taskManager = taskManager;
        this.priority = priority;
        this.jobContext = jobContext;
    }

    public abstract void run();

    public abstract long getDelayMillis();

    public abstract boolean isPersistent();

    /**
     * The host is cast to TaskScheduler, so any other TaskHost fails here; the delay is read once,
     * when start is called.
     */
    @Override
    public void start() {
        ((TaskScheduler) taskManager).obtainRequest(priority, new app.task.jobs.Job<>(this::run)).schedule(getDelayMillis());
    }
}
