package app.sdk.tracker.data.internal;

/**
 * The data points that payloads carry; handed in by the job's caller.
 */
public interface DataPointManagerApi {
    interface DataPoints {
        /**
         * Setter only; the token cannot be read back through this interface.
         */
        void setPushToken(String token);
    }

    DataPoints getDataPoints();
}
