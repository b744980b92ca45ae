/*
 * Tests ProfileTracker's session bookkeeping across instances built on the same application
 * context, and the timeout of waitUntilLoaded. Each tracker gets its own TaskScheduler and a start
 * time in milliseconds.
 */
package app.tracker.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

import app.task.crash.TaskScheduler;
import app.tracking.core.loader.base.LoadException;

@RunWith(RobolectricTestRunner.class)
public class ProfileTrackerTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void newSessionStartsTheBootstrapOnce() {
        ProfileTracker first = new ProfileTracker(context, new TaskScheduler(), 1000L);
        assertTrue(first.getSessionState().isNewSession());
        assertEquals(1, first.getSessionState().getStartCount());
        assertEquals(1000L, first.getNotifier().sessionStartTimeMillis);

        // The same start time of 1000 does not count as a new session, and the start count stays
        // at 1, so this state outlives a single tracker instance.
        ProfileTracker again = new ProfileTracker(context, new TaskScheduler(), 1000L);
        assertFalse(again.getSessionState().isNewSession());
        assertEquals(1, again.getSessionState().getStartCount());

        // A later start time of 2000 counts as a new session: the count rises to 2 and the
        // notifier takes the new time.
        ProfileTracker next = new ProfileTracker(context, new TaskScheduler(), 2000L);
        assertTrue(next.getSessionState().isNewSession());
        assertEquals(2, next.getSessionState().getStartCount());
        assertEquals(2000L, next.getNotifier().sessionStartTimeMillis);
    }

    @Test
    public void loadThatDoesNotFinishInTimeThrows() throws Exception {
        TaskScheduler scheduler = new TaskScheduler();
        CountDownLatch release = new CountDownLatch(1);
        // The worker handler is kept busy by a task blocked on release, which this test relies on
        // to keep loading from finishing within the 100 ms wait.
        scheduler.handlerConfig.workerHandler.post(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        ProfileTracker tracker = new ProfileTracker(context, scheduler, 1000L);
        try {
            tracker.waitUntilLoaded(100L);
            fail();
        } catch (LoadException expected) {
            assertEquals("Loading did not finish within 100 ms", expected.getMessage());
        }
        // After the timeout and the release, the tracker still returns a session state.
        release.countDown();
        assertNotNull(tracker.getSessionState());
    }
}
