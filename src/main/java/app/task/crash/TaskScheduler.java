/*
 * Queues requests in one list per Priority, guarded by a shared lock, and runs those that report
 * themselves ready. addRequest and removeRequest change a queue under the lock and then call
 * flushReady, which collects ready requests under the lock and executes them after releasing it.
 * The obtainRequest methods build HandlerRequests that take their handlers and executor from
 * HandlerConfig and use this scheduler as their source. dispatchUncaughtException passes task
 * failures, such as those caught by GuardedRunnable, to the registered listeners.
 */
package app.task.crash;

import app.task.jobs.Job;
import app.task.requests.HandlerRequest;
import app.task.requests.Priority;
import app.task.requests.Request;
import app.task.requests.RequestCallback;
import app.task.requests.RequestSource;
import common.collections.Lists;
import common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TaskScheduler implements TaskHost, RequestSource {

    public final 	Object lock;
    public final 	Map<Priority, 	List<Request>> requestsByPriority;
    public final 	List<UncaughtListener> 	uncaughtListeners;
    public final 	HandlerConfig 	handlerConfig;

    public TaskScheduler() {
        lock = new Object();
        requestsByPriority = new HashMap<>();
        uncaughtListeners = Lists.newList();
        handlerConfig = new HandlerConfig();

        // One empty list is stored for every Priority value, so lookups by priority find a list.
        synchronized (lock) {
            for (Priority priority : Priority.values()) {
                requestsByPriority.put(priority, new ArrayList<>());
            }
        }
    }

    public final void flushReady() {
        ArrayList<Request> fetch = new ArrayList<>();

        synchronized (lock) {
            // HashMap iteration order is unspecified, so ready requests from different priorities
            // are not collected in priority order.
            for (Map.Entry<Priority, List<Request>> entry : requestsByPriority.entrySet()) {
                Priority priority = entry.getKey();
                List<Request> requests = entry.getValue();
                for (Request request : requests) {
                    if (request.isReady()) {
                        fetch.add(request);
                    }
                    // Sequential priorities only look at the head of their queue.
                    if (priority.sequential) {
                        // A head that is not ready holds back every later request in a sequential
                        // queue. Fetched requests are not removed here and stay queued until
                        // removeRequest is called.
                        break;
                    }
                }
            }
        }

        // Execution happens outside the lock, so other threads can add or remove requests while
        // these run.
        for (Request request : fetch) {
            request.execute();
        }
    }

    public Request obtainRequest(Priority priority, Job<?> job) {
        return new HandlerRequest(handlerConfig.workerHandler, handlerConfig.mainHandler, handlerConfig.getExecutor(), priority, this, job, null);
    }

    public Request obtainRequestWithCallback(Priority priority, Job<?> job, RequestCallback callback) {
        return new HandlerRequest(handlerConfig.workerHandler, handlerConfig.mainHandler, handlerConfig.getExecutor(), priority, this, job, callback);
    }

    public void removeRequest(Request request) {
        synchronized (lock) {
            // Any Request that is not a HandlerRequest throws ClassCastException here.
            Priority priority = ((HandlerRequest) request).priority;
            List<Request> requests = requestsByPriority.get(priority);
            if (requests != null) {
                requests.remove(request);
            }
        }
        // Flushing after a removal lets the next head of a sequential queue run once the previous
        // head is gone.
        flushReady();
    }

    public void addRequest(Request request) {
        synchronized (lock) {
            Priority priority = ((HandlerRequest) request).priority;
            List<Request> requests = requestsByPriority.get(priority);
            if (requests != null) {
                requests.add(request);
            }
        }
        flushReady();
    }

    public void dispatchUncaughtException(Thread thread, Throwable throwable) {
        // Listeners are notified from a copy, and nothing is done when none are registered.
        ArrayList<UncaughtListener> listeners = Utils.toArrayList(uncaughtListeners);
        if (listeners.isEmpty()) {
            return;
        }

        // The try wraps the whole loop, so a listener that throws stops the listeners after it,
        // and its exception is dropped.
        try {
            for (UncaughtListener crashListener : listeners) {
                crashListener.onUncaughtException(thread, throwable);
            }
        } catch (Throwable ignored) {
            //noop
        }
    }
}
