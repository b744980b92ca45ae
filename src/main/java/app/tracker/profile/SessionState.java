package app.tracker.profile;

public interface SessionState {
    /**
     * In SessionStateImpl the getters give false and 0 until this runs.
     */
    void initialize();

    /**
     * True when this start of the app has not been counted before.
     */
    boolean isNewSession();

    int getStartCount();
}
