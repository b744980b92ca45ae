package lib.ids.core.internal.async;

/**
 * A value that may come later.
 */
public interface Deferred<T> {
}
