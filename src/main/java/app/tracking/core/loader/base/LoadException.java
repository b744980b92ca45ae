package app.tracking.core.loader.base;

/**
 * Thrown when loading has not finished within the time a caller waits for it.
 */
public final class LoadException extends RuntimeException {
    /**
     * Unchecked, and it also ends a wait that was interrupted.
     */
    public LoadException(String message) {
        super(message);
    }
}
