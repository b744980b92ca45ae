/*
 * Keeps the Android context, task host and start time handed in at construction; all three fields
 * are final, so the values never change afterwards.
 */
package app.sdk.tracker.instance.internal;

import android.content.Context;

import app.task.crash.TaskHost;

/**
 * What a tracker instance was started with.
 */
public final class InstanceState {
    public final Context context;
    public final TaskHost taskManager;
    public final long startTimeMillis;

    public InstanceState(Context context, TaskHost taskManager, long startTimeMillis) {
        this.context = context;
        this.taskManager = taskManager;
        this.startTimeMillis = startTimeMillis;
    }
}
