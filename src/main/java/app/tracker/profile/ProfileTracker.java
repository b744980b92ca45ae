/*
 * Loads and holds a tracker profile. load builds one shared preference store, six named event
 * queues and six state components, then sets and initializes them under a static lock. If the
 * session is new, it also starts a session bootstrap. Each getter first waits up to 5000 ms for
 * loading to finish, then reads its field under the same lock, and a LoadException from that wait
 * goes to the caller.
 */
package app.tracker.profile;

import android.content.Context;

import androidx.annotation.NonNull;

import app.tracking.core.loader.base.AsyncLoader;
import app.tracking.core.loader.base.LoadException;
import app.tracking.core.storage.preferences.store.PreferenceStore;
import app.task.crash.TaskHost;
import app.tracking.tracker.payload.data.EventQueue;

public final class ProfileTracker extends AsyncLoader implements ProfileTrackerApi {
    /**
     * This is static, so every ProfileTracker instance shares one monitor for setting fields in
     * load and reading them in the getters.
     */
    public static final Object lock = new Object();
    /**
     * Set at construction and passed to the session state, the consent data and the payload queue
     * when load runs.
     */
    public final long startTimeMillis;
    public ConsentData consentData;
    public EventQueue eventsQueue;
    public EventQueue updatesQueue;
    public EventQueue identityLinkQueue;
    public EventQueue tokenQueue;
    public EventQueue sessionQueue;
    public EventQueue clicksQueue;
    public ProfileNotifier notifier;
    public SessionState sessionState;
    public SessionTracker sessionTracker;
    public ProfileConsentRecord consentRecord;
    public PayloadQueue payloadQueue;

    @Override
    public void load() {
        // Mode 0 is Context.MODE_PRIVATE. All six components below share this one store.
        PreferenceStore profileStore = new PreferenceStore(this.context.getSharedPreferences("com.kochava.tracker.tracker.profile", 0), this.taskHost);
        // Each queue gets its own storage name, so the six queues are stored separately.
        EventQueue eventsQueue = new EventQueue(this.context, this.taskHost, "com.kochava.tracker.tracker.profile.events_queue", 100);
        EventQueue updatesQueue = new EventQueue(this.context, this.taskHost, "com.kochava.tracker.tracker.profile.updates_queue", 100);
        EventQueue identityLinkQueue = new EventQueue(this.context, this.taskHost, "com.kochava.tracker.tracker.profile.identitylink_queue", 100);
        EventQueue tokenQueue = new EventQueue(this.context, this.taskHost, "com.kochava.tracker.tracker.profile.token_queue", 100);
        EventQueue sessionQueue = new EventQueue(this.context, this.taskHost, "com.kochava.tracker.tracker.profile.session_queue", 100);
        EventQueue clicksQueue = new EventQueue(this.context, this.taskHost, "com.kochava.tracker.tracker.profile.clicks_queue", 100);

        // The components are created outside the lock; only setting the fields and calling
        // initialize happen inside it.
        this.sessionState = new SessionStateImpl(profileStore, startTimeMillis);
        this.consentData = new ConsentData(profileStore, startTimeMillis);
        this.notifier = new ProfileNotifier(profileStore);
        this.sessionTracker = new SessionTracker(profileStore);
        this.consentRecord = new ProfileConsentRecord(profileStore);
        this.payloadQueue = new PayloadQueue(profileStore, startTimeMillis);

        // Holding the lock while setting and initializing means a getter blocked on the lock
        // cannot return a component whose initialize has not yet run.
        synchronized (lock) {
            this.eventsQueue = eventsQueue;
            this.updatesQueue = updatesQueue;
            this.identityLinkQueue = identityLinkQueue;
            this.tokenQueue = tokenQueue;
            this.sessionQueue = sessionQueue;
            this.clicksQueue = clicksQueue;

            // Session state is initialized first, and all six initialize calls finish before
            // isNewSession is checked below.
            this.sessionState.initialize();
            this.consentData.initialize();
            this.notifier.initialize();
            this.sessionTracker.initialize();
            this.consentRecord.initialize();
            this.payloadQueue.initialize();

            // The bootstrap runs only for a new session and gets the notifier and consent record,
            // which are already initialized above.
            if (this.sessionState.isNewSession()) {
                SessionBootstrap.start(this.context, this.startTimeMillis, this.sessionState, this.notifier, this.consentRecord);
            }

        }
    }

    /**
     * Like every getter here, this waits up to 5000 ms for load and then reads the field under the
     * shared lock.
     */
    public EventQueue getClicksQueue() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.clicksQueue;
        }
    }

    public ProfileConsentRecord getConsentRecord() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.consentRecord;
        }
    }

    public EventQueue getEventsQueue() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.eventsQueue;
        }
    }

    public EventQueue getIdentityLinkQueue() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.identityLinkQueue;
        }
    }

    public ConsentData getConsentData() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.consentData;
        }
    }

    public ProfileNotifier getNotifier() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.notifier;
        }
    }

    public SessionState getSessionState() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.sessionState;
        }
    }

    public PayloadQueue getPayloadQueue() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.payloadQueue;
        }
    }

    public SessionTracker getSessionTracker() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.sessionTracker;
        }
    }

    public EventQueue getSessionQueue() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.sessionQueue;
        }
    }

    public EventQueue getTokenQueue() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.tokenQueue;
        }
    }

    public EventQueue getUpdatesQueue() throws LoadException {
        waitUntilLoaded(5000L);

        synchronized (lock) {
            return this.updatesQueue;
        }
    }

    /**
     * Only stores the start time; every component field stays null until load sets it.
     */
    public ProfileTracker(@NonNull Context context, @NonNull TaskHost taskHost, long startTimeMillis) {
        super(context, taskHost);
        this.startTimeMillis = startTimeMillis;
    }

}
