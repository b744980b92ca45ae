/*
 * Runs LooperGuard on a fresh looper thread with failing messages queued beforehand. It then
 * inspects what the guard logged under the LooperGuard tag and what it threw. An unrecognised
 * exception is logged at ERROR and rethrown as the same object. An exception whose message carries
 * the value of fc23b2be703() is logged, and the loop keeps dispatching.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import chhfwioojil.yatwqeixojq.nciiojqjcoma.FqnTributary4poxjtErZqaD;

@RunWith(RobolectricTestRunner.class)
public class LooperGuardTest {

    @Test
    public void unknownExceptionIsReportedAndRethrown() throws Exception {
        IllegalStateException failure = new IllegalStateException("plain failure");
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            // The thread needs its own looper before a Handler can be bound to it, and the message
            // is queued before run() so the guard dispatches it.
            Looper.prepare();
            new Handler(Looper.myLooper()).post(() -> {
                throw failure;
            });
            try {
                new LooperGuard().run();
            } catch (Throwable throwable) {
                thrown.set(throwable);
            }
        });
        thread.start();
        // The bounded join keeps a hung looper from stalling the suite. If it times out, thrown
        // stays empty and the assertion fails.
        thread.join(10_000);
        assertSame(failure, thrown.get());
        ShadowLog.LogItem report = ShadowLog.getLogsForTag("LooperGuard").get(0);
        assertEquals(Log.ERROR, report.type);
        assertSame(failure, report.throwable);
    }

    @Test
    public void knownFailureIsLoggedAndTheLooperGoesOn() throws Exception {
        RuntimeException known = new RuntimeException("at " + FqnTributary4poxjtErZqaD.fc23b2be703());
        IllegalStateException unknown = new IllegalStateException("plain failure");
        AtomicBoolean nextRan = new AtomicBoolean();
        // Switched on only for this test and reset in finally, so it does not carry over into
        // later tests.
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        try {
            Thread thread = new Thread(() -> {
                Looper.prepare();
                Handler handler = new Handler(Looper.myLooper());
                handler.post(() -> {
                    throw known;
                });
                handler.post(() -> nextRan.set(true));
                // Ends the guard: an unknown failure is rethrown.
                handler.post(() -> {
                    throw unknown;
                });
                try {
                    new LooperGuard().run();
                } catch (Throwable ignored) {
                }
            });
            thread.start();
            thread.join(10_000);
        } finally {
            ShadowPausedLooper.setIgnoreUncaughtExceptions(false);
        }
        // The runnable posted after the known failure ran, so the guard went on looping past it.
        assertTrue(nextRan.get());
        ShadowLog.LogItem report = ShadowLog.getLogsForTag("LooperGuard").get(0);
        assertEquals(Log.ERROR, report.type);
        // The first entry is the known failure, logged before the later unknown one.
        assertSame(known, report.throwable);
    }
}
