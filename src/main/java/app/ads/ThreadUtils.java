/*
 * Runs a task on the main thread. It runs at once, synchronously, when already on that thread;
 * otherwise it is posted to run later, so a background caller cannot assume the task has finished.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
