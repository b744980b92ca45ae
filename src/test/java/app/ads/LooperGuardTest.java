package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LooperGuardTest {

    @Test
    public void unknownExceptionIsReportedAndRethrown() throws Exception {
        IllegalStateException failure = new IllegalStateException("plain failure");
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread thread = new Thread(() -> {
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
        thread.join(10_000);
        assertSame(failure, thrown.get());
        ShadowLog.LogItem report = ShadowLog.getLogsForTag("LooperGuard").get(0);
        assertEquals(Log.ERROR, report.type);
        assertSame(failure, report.throwable);
    }
}
