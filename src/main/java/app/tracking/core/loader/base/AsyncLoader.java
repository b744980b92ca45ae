package app.tracking.core.loader.base;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.task.crash.TaskHost;
import app.task.crash.TaskScheduler;
import app.task.jobs.Job;
import app.task.jobs.JobCallback;
import app.task.requests.Priority;

/**
 * Loads on the task host's worker the first time a caller waits for it; callers block until
 * loading has finished.
 */
public abstract class AsyncLoader implements JobCallback {
    public final Context context;
    public final TaskHost taskHost;
    public final CountDownLatch loaded = new CountDownLatch(1);
    /**
     * Read and written only under this object's lock.
     */
    public boolean started = false;

    protected AsyncLoader(Context context, TaskHost taskHost) {
        this.context = context;
        this.taskHost = taskHost;
    }

    public abstract void load();

    @Override
    public final void onBackground() {
        // A load that throws never counts as loaded, so its waiters end in LoadException.
        load();
        loaded.countDown();
    }

    public final void waitUntilLoaded(long timeoutMillis) throws LoadException {
        synchronized (this) {
            // Only the first waiter schedules the load. Later waiters, even after a timeout, wait
            // on the same latch and never reschedule it.
            if (!started) {
                started = true;
                ((TaskScheduler) taskHost).obtainRequest(Priority.Worker, new Job<>(this)).schedule(0);
            }
        }
        try {
            // A timeout of 0 or less returns at once if loading has finished, and otherwise
            // throws.
            if (loaded.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                return;
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and the wait still ends in LoadException.
            Thread.currentThread().interrupt();
        }
        throw new LoadException("Loading did not finish within " + timeoutMillis + " ms");
    }
}
