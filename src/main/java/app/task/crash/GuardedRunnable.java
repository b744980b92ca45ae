package app.task.crash;

/**
 * Runs a task and hands any throwable it raises to the scheduler's uncaught listeners.
 */
public class GuardedRunnable implements Runnable {
    /**
     * Receives every throwable the task raises, including errors, so a failing task never escapes
     * to the thread running this wrapper.
     */
    public final TaskScheduler crashListener;
    public final Runnable task;

    public GuardedRunnable(TaskScheduler crashListener, Runnable task) {
        this.crashListener = crashListener;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable throwable) {
            crashListener.dispatchUncaughtException(Thread.currentThread(), throwable);
        }
    }
}
