/*
 * Runnable that passes one activity to each listener's onActivityResumed, in list order.
 */
package app.lifecycle;

import android.app.Activity;

import java.util.List;

public class ResumeDispatcher implements Runnable {
    public final List<ForegroundListener> listeners;
    public final Activity activity;

    public ResumeDispatcher(ForegroundDetector fd, List<ForegroundListener> listeners, Activity activity) {
        this.listeners = listeners;
        this.activity = activity;
    }

    @Override
    public void run(){
        // Runs on whichever thread executes it; ForegroundDetector posts it to the main handler.
        for(final ForegroundListener listener: listeners){
            listener.onActivityResumed(activity);
        }
    }
}
