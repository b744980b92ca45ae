/*
 * Drives ForegroundDetector through Robolectric activity lifecycles to check when it reports
 * foreground and background to its listeners. Stopping the tracked activity switches it to
 * background three seconds later, with the delay run on the TaskScheduler's worker looper. A new
 * start inside that window cancels the switch, and a UI-hidden trim switches at once. Listener
 * calls reach the events list only after the main looper is idled, so every assertion on events
 * comes after an idle.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.task.crash.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class ForegroundDetectorTest {
    /**
     * Records each listener call as text, in order, so a test can compare the whole sequence.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private TaskScheduler scheduler;
    private ForegroundDetector detector;

    @Before
    public void build() {
        Application application = RuntimeEnvironment.getApplication();
        scheduler = new TaskScheduler();
        detector = new ForegroundDetector(application, scheduler);
        // Forcing foreground off means the first activity start shows up as a "foreground true"
        // transition.
        detector.foreground = false;
        detector.listeners.add(new ForegroundListener() {
            @Override
            public void onForegroundChanged(boolean foreground) {
                events.add("foreground " + foreground);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                events.add("resumed " + activity.getClass().getSimpleName());
            }
        });
    }

    /** Lets the worker's clock run, then waits for the job and the main thread's posts. */
    private void advance(long millis) throws InterruptedException {
        // The worker's clock is advanced so any delayed job due by then runs. Because the job may
        // finish on another thread, the loop polls for up to one second for foreground to turn
        // false. When foreground is meant to stay true, the loop waits the full second.
        shadowOf(scheduler.handlerConfig.workerHandler.getLooper()).idleFor(Duration.ofMillis(millis));
        long end = System.currentTimeMillis() + 1000;
        do {
            Thread.sleep(20);
        } while (detector.foreground && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stoppingTurnsBackgroundAfterThreeSeconds() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        // Starting an activity is already enough to turn the detector foreground. Resuming it then
        // adds the resumed event after the foreground one.
        assertTrue(detector.foreground);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("foreground true", "resumed Activity"), events);

        controller.pause().stop();
        // At 2999 ms after the stop the detector is still foreground. One more millisecond reaches
        // the three-second mark and it turns background.
        advance(2999);
        assertTrue(detector.foreground);
        advance(1);
        assertFalse(detector.foreground);
        assertEquals("foreground false", events.get(events.size() - 1));
    }

    @Test
    public void startWithinThreeSecondsCancels() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        controller.stop();
        advance(1000);
        // The restart comes 1000 ms after the stop, inside the three-second window. So even 5000
        // ms later the detector stays foreground and tracks this same activity.
        controller.start();
        advance(5000);
        assertTrue(detector.foreground);
        assertSame(controller.get(), detector.activityRef.get());
    }

    @Test
    public void stoppingAnUntrackedActivitySchedulesNothing() throws Exception {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start();
        Robolectric.buildActivity(Activity.class).create().start();
        // The second started activity is now the tracked one, so stopping the first schedules no
        // switch.
        first.stop();
        advance(5000);
        assertTrue(detector.foreground);
    }

    @Test
    public void hiddenUiTurnsBackgroundAtOnce() {
        Robolectric.buildActivity(Activity.class).create().start();
        // TRIM_MEMORY_UI_HIDDEN switches to background at once, without waiting on the scheduler.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertFalse(detector.foreground);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("foreground true", "foreground false"), events);
    }
}
