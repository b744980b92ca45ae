/*
 * Six work states as plain constants; no transitions are defined here.
 */
package app.work;

public enum State {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED
}
