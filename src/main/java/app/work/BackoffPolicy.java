/*
 * Lists two backoff policies, exponential and linear; no behavior is attached.
 */
package app.work;

public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR
}
