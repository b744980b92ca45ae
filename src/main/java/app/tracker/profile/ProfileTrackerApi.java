package app.tracker.profile;

/**
 * Marker type with no members.
 */
public interface ProfileTrackerApi {
}
