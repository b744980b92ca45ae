package app.tracker.profile;

import android.content.Context;

/**
 * The first work of a new session: it is announced from its start time.
 */
public final class SessionBootstrap {

    private SessionBootstrap() {
    }

    public static void start(Context context, long startTimeMillis, SessionState sessionState,
                             ProfileNotifier notifier, ProfileConsentRecord consentRecord) {
        // Only the notifier is used; the other arguments are not read here.
        notifier.setSessionStartTimeMillis(startTimeMillis);
    }
}
