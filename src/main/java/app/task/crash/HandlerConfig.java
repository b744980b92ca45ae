/*
 * Starts a worker HandlerThread and a main-looper handler once, at construction, and creates the
 * cached thread pool only when it is first asked for.
 */
package app.task.crash;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The handlers and the thread pool that the scheduler's requests use.
 */
public final class HandlerConfig {
    public final Handler workerHandler;
    public final Handler mainHandler;
    public ExecutorService executor;

    public HandlerConfig() {
        HandlerThread thread = new HandlerThread("TaskScheduler");
        thread.start();
        workerHandler = new Handler(thread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so two first callers cannot each create a pool; every later call returns the
     * same executor.
     */
    public synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
