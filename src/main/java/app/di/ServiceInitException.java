package app.di;

/**
 * A module could not be made; its cause says why.
 */
public final class ServiceInitException extends RuntimeException {
    /**
     * Unchecked, so a failed module stops its caller unless it is caught.
     */
    public ServiceInitException(Throwable cause) {
        super(cause);
    }
}
