package app.tracker.profile;

import app.tracking.core.loader.base.LoadException;
import app.tracking.tracker.payload.data.EventQueue;

/**
 * The profile's parts that jobs read; each getter waits for loading.
 */
public interface ProfileTrackerApi {
    ProfileConsentRecord getConsentRecord() throws LoadException;

    ConsentData getConsentData() throws LoadException;

    SessionState getSessionState() throws LoadException;

    EventQueue getTokenQueue() throws LoadException;
}
