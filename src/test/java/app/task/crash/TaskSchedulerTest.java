/*
 * Tests TaskScheduler by wrapping a latch countdown in a Job, obtaining a Request for a Priority,
 * scheduling it with a delay, and then moving the worker looper's virtual clock with advance
 * before waiting on the latch in real time. The cases cover the delay boundary, cancellation,
 * delivery of a job's exception to every uncaught listener, and Sequential requests running one at
 * a time.
 */
package app.task.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.task.jobs.Job;
import app.task.requests.Priority;
import app.task.requests.Request;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {
    private final TaskScheduler scheduler = new TaskScheduler();

    /**
     * Robolectric's shadow of the worker looper idles for this much virtual time, running the
     * tasks that fall due in it; scheduled requests only become due as this clock moves.
     */
    private void advance(long millis) {
        shadowOf(scheduler.handlerConfig.workerHandler.getLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void delayedRequestRunsOnceItsDelayHasPassed() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        Request request = scheduler.obtainRequest(Priority.Worker, new Job<>(ran::countDown));
        request.schedule(1000);
        // 999 ms leaves the request 1 ms short of its 1000 ms delay, so the 100 ms real-time wait
        // must see no countdown.
        advance(999);
        assertFalse(ran.await(100, TimeUnit.MILLISECONDS));
        advance(1);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void cancelledRequestNeverRuns() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        Request request = scheduler.obtainRequest(Priority.Worker, new Job<>(ran::countDown));
        request.schedule(100);
        // Cancelling before any time passes must also leave the request not ready, as checked
        // after advancing well past the delay.
        request.cancel();
        advance(1000);
        assertFalse(ran.await(200, TimeUnit.MILLISECONDS));
        assertFalse(request.isReady());
    }

    @Test
    public void throwingJobReachesEveryUncaughtListener() throws Exception {
        RuntimeException failure = new RuntimeException("boom");
        List<Throwable> seen = new CopyOnWriteArrayList<>();
        CountDownLatch both = new CountDownLatch(2);
        // Two listeners are registered so the test proves the failure reaches each one, not only
        // the first.
        for (int i = 0; i < 2; i++) {
            scheduler.uncaughtListeners.add((thread, throwable) -> {
                seen.add(throwable);
                both.countDown();
            });
        }
        scheduler.obtainRequest(Priority.Worker, new Job<>(() -> {
            throw failure;
        })).schedule(0);
        advance(0);
        assertTrue(both.await(5, TimeUnit.SECONDS));
        // assertSame checks that the very exception thrown is delivered, not a wrapper.
        assertSame(failure, seen.get(0));
        assertSame(failure, seen.get(1));
    }

    @Test
    public void sequentialPriorityRunsOnlyItsHead() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch secondRan = new CountDownLatch(1);
        // The head job blocks for up to 5 s on release, holding the Sequential queue.
        Request first = scheduler.obtainRequest(Priority.Sequential, new Job<>(() -> {
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }));
        Request second = scheduler.obtainRequest(Priority.Sequential, new Job<>(secondRan::countDown));
        first.schedule(0);
        second.schedule(0);
        advance(0);
        assertFalse(secondRan.await(200, TimeUnit.MILLISECONDS));
        // While the head still runs, both requests remain in the Sequential queue.
        assertEquals(2, scheduler.requestsByPriority.get(Priority.Sequential).size());
        release.countDown();
        assertTrue(secondRan.await(5, TimeUnit.SECONDS));
    }
}
