package lib.ids.core.internal.async;

/**
 * A value that is there already.
 */
public final class ResolvedDeferred<T> implements Deferred<T> {
    private final T value;

    public ResolvedDeferred(T value) {
        this.value = value;
    }

    /**
     * Never waits. Returns the value given to the constructor, null included.
     */
    public T value() {
        return value;
    }
}
