/*
 * Runs a job in two stages: schedule posts readyTask on the worker handler after the delay, which
 * marks the request ready and adds it to its source; execute then runs the job on the executor,
 * removes the request from the source and posts the callback on the main handler. The ready flag
 * is shared by the worker thread, execute's caller and the executor thread.
 */
package app.task.requests;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.task.crash.GuardedRunnable;
import app.task.crash.TaskScheduler;
import app.task.jobs.Job;

/**
 * A request timed on the worker handler and run on the executor; its callback is told on the main
 * handler.
 */
public final class HandlerRequest implements Request {
    public final Handler workerHandler;
    public final Handler mainHandler;
    public final Executor executor;
    public final Priority priority;
    public final RequestSource source;
    public final Job<?> job;
    public final RequestCallback callback;
    /**
     * Volatile because the worker thread sets it and other threads read it through isReady.
     */
    public volatile boolean ready = false;

    /**
     * Marks the request ready and hands it to its source once the delay has passed.
     */
    public final Runnable readyTask = new Runnable() {
        @Override
        public void run() {
            ready = true;
            source.addRequest(HandlerRequest.this);
        }
    };

    public HandlerRequest(Handler workerHandler, Handler mainHandler, Executor executor, Priority priority,
                          RequestSource source, Job<?> job, RequestCallback callback) {
        this.workerHandler = workerHandler;
        this.mainHandler = mainHandler;
        this.executor = executor;
        this.priority = priority;
        this.source = source;
        this.job = job;
        this.callback = callback;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public synchronized void execute() {
        // A request that is not yet ready, or has already started, is ignored; clearing the flag
        // under the lock means two execute calls after one readyTask run start the job only once.
        if (!ready) {
            return;
        }
        ready = false;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The source is passed as the scheduler, so it must be a TaskScheduler or this
                // cast fails on the executor thread.
                new GuardedRunnable((TaskScheduler) source, job).run();
                source.removeRequest(HandlerRequest.this);
                if (callback != null) {
                    mainHandler.post(() -> callback.onRequestComplete(HandlerRequest.this));
                }
            }
        });
    }

    @Override
    public void cancel() {
        // Only stops a readyTask that is still pending; a request that is already ready or running
        // is not affected.
        workerHandler.removeCallbacks(readyTask);
    }

    @Override
    public void schedule(long delayMillis) {
        workerHandler.postDelayed(readyTask, delayMillis);
    }
}
