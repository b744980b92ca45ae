package app.task.crash;

/**
 * Marker interface implemented by {@link TaskScheduler}.
 */
public interface TaskHost {

}
